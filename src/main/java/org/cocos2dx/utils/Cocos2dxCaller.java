/*
 * Static bridge between Lua scripts and the Android activity. Lua calls CallEvent with an event
 * name and gets back the string from the matching AppActivity call, or an empty string for unknown
 * events. DoBilling stores the item id and Lua callback handle in static fields, and the pay
 * callback later sends the result to Lua on the GL thread. ShowToast does nothing until init has
 * stored an activity.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvazo.planewar.AppActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Cocos2dxCaller {
	/**
	 * Set by init; while it is null, ShowToast shows nothing.
	 */
	public static Activity mActivity = null;
	private static String goodId = null;
	/**
	 * Lua function handle from DoBilling, shared with goodId. A second DoBilling before the first
	 * result arrives overwrites both values.
	 */
	private static int mLuaFunc = 0;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	// The callback interface.
	public interface billCallback {
		void success();
		void faid();
	}

	public static String CallTest() {
		return "这是Java返回的测试文本";
	}

	public static String CallEvent( String event, String data ) {
		Log.i("EDLOG-Cocos","CallEvent:event="+ event +"  data="+data);
		String result = "";
		if ("EXIT".equals(event)) {

		AppActivity.ExitGame();

		} else if ("ABOUT".equals(event)) {
            result = AppActivity.SetAbout();
        } else if ("GIFTSHOW".equals(event)) {
            // Integer.valueOf throws NumberFormatException when data is not a decimal integer, for
            // example "abc" or null.
            result = AppActivity.ShowGift(Integer.valueOf(data));
        } else if ("MOREGAME".equals(event)) {
            result = AppActivity.MoreGame();
        } else if ("MOREGAMECLICK".equals(event)) {
			AppActivity.MoreGameClick();
		} else if ("TIPSSHOW".equals(event)) {
			result = AppActivity.ShowTip();
		} else if ("BUYGET".equals(event)) {
			result = AppActivity.BuyOrGet();
		} else if ("DROPA".equals(event)) {
			result = AppActivity.DropA();
		} else if ("DROPB".equals(event)) {
			result = AppActivity.DropB();
		} else if ("DROPC".equals(event)) {
			result = AppActivity.DropC();
		} else if ("TIPSSIZE".equals(event)) {
			result = AppActivity.giftTipsSize();
		} else if ("ROLESALE".equals(event)) {
			result = AppActivity.RoleSale();
		} else if ("ACTIVE".equals(event)) {
			result = AppActivity.ShowActive();
		}
		// 要返回到Lua的结果，应该用return  lua里面可以获取接收。
         return result;
	}

	public static void LuaLog( String msg ) {
		Log.e("EDLOG", ""+msg);
	}

	public static void ShowToast(final String text) {
		if (mActivity != null) {
			// The toast is posted to the UI thread, so ShowToast can be called from any thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
				}
			});			
		}
	}

    public static void DoBilling(String id, int nHandler)
    {
        Log.i("EDLOG","道具ID="+id);
        goodId = id;
        mLuaFunc = nHandler;
        AppActivity.pay(id,new billCallback() {
            public void success() {
                DoBillingResult(true);
            }
            public void faid() {
                DoBillingResult(false);
            }
        });
    }

    // Reports the bought item id (or "0" on failure) to the stored Lua callback on the GL thread.
    public static void DoBillingResult(boolean bResult) {
        // On failure, goodId is replaced by "0", so Lua receives "0" instead of the item id.
        if (!bResult)
            goodId = "0";
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaFunc, "" + goodId);
                // The handle is released after this one call, so it cannot be reused for a later
                // result.
                Cocos2dxLuaJavaBridge.releaseLuaFunction(mLuaFunc);
            }
        });
    }
}
