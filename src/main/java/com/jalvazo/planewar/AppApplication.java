/*
 * Calls AiCode.init once when the application process starts.
 */
package com.jalvazo.planewar;

import android.app.Application;

import com.ed.AiCode;

public class AppApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AiCode.init();
	}
}
