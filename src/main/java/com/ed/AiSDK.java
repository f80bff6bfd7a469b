/*
 * Wraps the Egame payment SDK for a game. onCreate initialises the SDK from the entry activity.
 * pay asks GudaPayUtils whether billing is on, checks the SIM card and airplane mode, and either
 * fails, grants the item, or turns the game code into an item alias through AiCodes and starts an
 * SMS-first purchase. payByAiyouxiCode starts that purchase straight from an alias. The payment,
 * more-games and exit calls are posted to the activity's UI thread, and purchase results reach the
 * caller only through AiCallback.
 */
package com.ed;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.sdk.gudagame.GudaPayCallback;
import com.sdk.gudagame.GudaPayUtils;

import java.util.HashMap;
import java.util.Map;

public class AiSDK{
	/**
	 * pay and payByAiyouxiCode report each attempt through one of these methods.
	 */
	public interface AiCallback{
		public void success();
		public void faid();
		public void cancel();
	}
	/**
	 * Default map from game pay codes to Egame item aliases, read by pay. AiCode.init can replace
	 * it wholesale. Code "12" maps to an empty alias, and an unknown code yields a null alias.
	 */
	public static Map<String , String> AiCodes = new HashMap<String , String>() {
		{
			put("25", "TOOL1");
			put("12", "");
			put("13", "TOOL2");
			put("14", "TOOL3");
			put("15", "TOOL4");
			put("1", "TOOL5");
			put("19", "TOOL6");
			put("17", "TOOL7");
			put("18", "TOOL8");
			put("21", "TOOL9");
			put("23", "TOOL10");
			put("22", "TOOL11");
			put("24", "TOOL12");
			put("8", "TOOL13");
			put("9", "TOOL14");
			put("10", "TOOL15");
			put("26", "TOOL16");
		}
	};

	/**
	 * @param activity
	 *            入口主Activity
	 */
	public static void onCreate(Activity activity) {
		EgamePay.init(activity);
		Log.i("EDLOG-Ai", "onCreate-init");
	}
	//付费函数
	/**
	 * @param PayCode
	 *            计费代码，通过AiCodes映射为爱游戏的道具别名。
	 * @param callback
	 *            通过其中的success、cancel、faid接口来回调不同的回调事件并处理不同分支。
	 */
	public static void pay( final Activity activity , final String PayCode , final AiCallback callback){
		// Everything below runs in the result callback of isBilling, so pay returns before any
		// AiCallback method fires.
		GudaPayUtils.isBilling(activity.getApplicationContext(), new GudaPayCallback() {

			@Override
			public void onResult(boolean isBilling, Object data) {
				Log.i("EDLOG-GD", "iBing-"+isBilling);

				Log.i("EDLOG-NET", "是否有SIM卡：" +  ED_NetWork.isSimExist(activity));
				Log.i("EDLOG-NET", "SIM卡是否可用：" +  ED_NetWork.getSimUsable(activity));
				Log.i("EDLOG-NET", "是否飞行模式：" + ED_NetWork.IsAirModeOn(activity));

				// Checks run in order: no SIM, unusable SIM, airplane mode. The first that fails
				// shows a dialog on the UI thread, reports faid and skips the rest.
				if (!ED_NetWork.isSimExist(activity)){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(activity).setMessage("请插入手机卡").setPositiveButton("确定", null).create()
									.show();
						}
					});
					// faid runs on the callback's thread right after posting the dialog, so it can
					// run before the dialog appears.
					callback.faid();
				}
				else if (!ED_NetWork.getSimUsable(activity)) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(activity).setMessage("当前手机卡无效").setPositiveButton("确定", null).create()
									.show();
						}
					});
					callback.faid();

				}
				else if (ED_NetWork.IsAirModeOn(activity)){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(activity).setMessage("请关闭飞行模式").setPositiveButton("确定", null).create()
									.show();
						}
					});
					callback.faid();
				}
				// 通过返回值来判断短代支付是否开启。
				else if (ED_NetWork.isNetworkAvailable(activity) && !isBilling){
					Log.i("EDLOG-GD", "isBilling="+isBilling);
					// 短代已经关闭
					callback.success();
				}
				else {
					final HashMap<String , String> payParams = new HashMap<String , String>();
					// With the default table, "25" becomes "TOOL1". The "priority" value asks the
					// SDK to prefer SMS.
					payParams.put("toolsAlias", AiCodes.get(PayCode));
					payParams.put("priority", "sms");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.i("EDLOG-AYX", "AiCode="+payParams.get("toolsAlias"));
							EgamePay.pay(activity, payParams, new EgamePayListener() {
								//付款成功
								@Override
								public void paySuccess(Map<String , String> params) {
									Log.i("EDLOG-Ai", "paySuccess");
									callback.success();
								}
								//付款失败
								@Override
								public void payFailed(Map<String , String> params , int errorInt) {
									Log.i("EDLOG-Ai", "payFailed");
									callback.faid();
								}
								//付款取消
								@Override
								public void payCancel(Map<String , String> params) {
									Log.i("EDLOG-Ai", "payCancel");
									callback.cancel();
								}
							});
						}
					});
				}

			}
		});
	}
	/**
	 * Does the same SDK payment as the last branch of pay, but PayCode is used as the item alias
	 * as is. It skips the AiCodes lookup and the SIM, airplane and billing checks.
	 */
	public static void payByAiyouxiCode( final Activity activity , String PayCode , final AiCallback callback){
		final HashMap<String , String> payParams = new HashMap<String , String>();
		payParams.put("toolsAlias", PayCode);
		payParams.put("priority", "sms");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.pay(activity, payParams, new EgamePayListener() {
					@Override
					public void paySuccess(Map<String , String> params) {
						// 支付成功代码
						Log.i("EDLOG-Ai", "paySuccess");
						callback.success();
					}

					@Override
					public void payFailed(Map<String , String> params , int errorInt) {
						// 支付失败代码
						Log.i("EDLOG-Ai", "payFailed");
						callback.faid();
					}

					@Override
					public void payCancel(Map<String , String> params) {
						// 支付取消代码
						Log.i("EDLOG-Ai", "payCancel");
						callback.cancel();
					}
				});
			}
		});
	}
	//调用更多游戏
	public static void moreGame( final Activity activity){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(activity);
			}
		});
	}
	//调用退出函数
	/**
	 * @param activity
	 *            主Activity
	 */
	public static void exit( final Activity activity){
		// The SDK's exit dialog decides. On confirm the activity is finished and the process ends.
		// On cancel nothing happens.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(activity , new EgameExitListener() {
					@Override
					public void exit() {
						// 应用退出代码
						activity.finish();
						// Ends the whole process right after finish, so later lifecycle callbacks
						// cannot be relied on.
						System.exit(0);
					}

					@Override
					public void cancel() {

					}
				});
			}
		});

	}

}
