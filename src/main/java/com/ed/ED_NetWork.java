/*
 * Static checks of the phone's state: whether a SIM is present or ready through TelephonyManager,
 * whether airplane mode is on through the global setting, and whether an active network is
 * connected through ConnectivityManager.
 */
package com.ed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

//手机状态检查，付费前由AiSDK.pay调用
public class ED_NetWork{
	//是否插入了手机卡
	public static boolean isSimExist(Context context){
		// Every state but ABSENT counts as present, so a SIM in UNKNOWN or PIN_REQUIRED state
		// still gives true.
		return getSimState(context) != TelephonyManager.SIM_STATE_ABSENT;
	}
	//手机卡是否可用
	public static boolean getSimUsable(Context context){
		// Only READY counts as usable, so a SIM that needs its PIN is present but not usable.
		return getSimState(context) == TelephonyManager.SIM_STATE_READY;
	}
	//是否开启了飞行模式
	public static boolean IsAirModeOn(Context context){
		// A missing setting reads as 0, which means off.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}
	//是否有可用的网络连接
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, and this returns false instead of throwing.
		return info != null && info.isConnected();
	}
	private static int getSimState(Context context){
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
	}
}
