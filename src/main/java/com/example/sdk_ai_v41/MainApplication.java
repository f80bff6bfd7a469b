package com.example.sdk_ai_v41;

import android.app.Application;

public class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Loads the native library megjb once at application start, before any activity.
		System.loadLibrary("megjb");
	}
	
}
