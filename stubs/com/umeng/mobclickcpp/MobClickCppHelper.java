package com.umeng.mobclickcpp;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK: init only logs. */
public class MobClickCppHelper {
	public static void init(Context context) {
		Log.i("MobClickCppHelper", "init");
	}
}
