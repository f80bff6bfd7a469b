package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Lua side of the Cocos2d-x engine: it logs each value a Lua function receives and each release. */
public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "call " + luaFunctionId + " " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.i("Cocos2dxLuaJavaBridge", "release " + luaFunctionId);
	}
}
