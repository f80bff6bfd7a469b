/*
 * Runs the game's Cocos2d-x activity and keeps it in a static field, so that static methods can
 * reach it after onCreate has run. Most static methods return fixed "0"/"1" flags as strings.
 * SetAbout builds the About text from the app label, the package version and the constants. pay
 * looks up a package in mPayCode and shows a confirmation dialog on the UI thread. It then passes
 * the id to AiSDK.pay and reports every outcome through the given callback as either success or
 * faid.
 */
package com.jalvazo.planewar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ed.AiSDK;
import com.umeng.mobclickcpp.MobClickCppHelper;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Cocos2dxCaller;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Read by pay, SetAbout, MoreGameClick and ExitGame, so these need onCreate to have run first;
	 * until then it is null.
	 */
	public static Activity mActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState){
    	// Assigned before super.onCreate, so mActivity and the caller are already set while the
    	// superclass starts up.
    	mActivity = this;
    	Cocos2dxCaller.init(this);

        super.onCreate(savedInstanceState);
        MobClickCppHelper.init(this);
    	AiSDK.onCreate(mActivity);
    }
    
	/**
	 * One purchasable package: a display name, a price in yuan kept as text, and one line per item
	 * it contains.
	 */
	public static class PayCode{
	    public String name;
	    public String price;
	    public String[] items;

	    public PayCode(String tName, String tPrice, String[] tItems) {
			name = tName;
			price = tPrice;
			items = tItems;
		}
	}
	
	/**
	 * Keys are the ids passed to pay, "1" to "16"; the same id string goes unchanged to AiSDK.pay.
	 */
	public static final HashMap<String, PayCode> mPayCode = new HashMap<String, PayCode>(){
		{
											//名称				 资费		          礼包内容
			put("1", new PayCode("钻石小福袋",	"9",     new String[]{"钻石+50"}));
			put("2", new PayCode("钻石中福袋",	"15",    new String[]{"钻石+100"}));
			put("3", new PayCode("钻石大福袋",	"25",    new String[]{"钻石+180"}));
			put("4", new PayCode("钻石尊享袋",	"30",    new String[]{"钻石+220"}));
			put("5", new PayCode("金币大福袋",	"8",     new String[]{"金币+80000"}));
			put("6", new PayCode("金币尊享袋",	"10",    new String[]{"金币+140000"}));
											//名称				资费                  内容
			put("7", new PayCode("一键满级",		"10",     new String[]{"角色或宠物满级"}));
			put("8", new PayCode("道具大豪礼",	"6",	 new String[]{"护盾道具+10", "吸铁石道具+10", "冲刺道具+10"}));
			put("9", new PayCode("熊二礼盒",		"12",	 new String[]{"解锁熊二角色"}));
			put("10", new PayCode("光头强馈赠",	"20",	 new String[]{"解锁光头强角色(如未解锁)", "钻石+180"}));
			put("11", new PayCode("熊大豪礼",		"25",	 new String[]{"解锁熊二角色(如未解锁)", "解锁光头强角色(如未解锁)", "解锁幼年熊大角色(如未解锁)", "钻石+200", "冲关模式开启(如未开启)"}));
			put("12", new PayCode("通关礼盒",		"0.1",	 new String[]{"冲刺道具+2", "吸铁石道具+2", "变身道具+2"}));
			// Its single empty item makes the dialog show a line holding only indentation.
			put("13", new PayCode("角色升级",		"5",	 new String[]{""}));
			put("14", new PayCode("幼熊礼盒",		"20",	 new String[]{"解锁幼年熊大角色"}));
			put("15", new PayCode("成长豪礼",		"10",	 new String[]{"钻石+60", "金币+1000"}));
			put("16", new PayCode("新手礼盒",		"0.02",	 new String[]{"冲刺道具+1", "吸铁石道具+1"}));
		}
	};
	
	public static String Company = "\n公司名称：示例工作室";
	public static String Tele = "\n客服电话：4000000000";
	public static String GameType = "\n应用类型：休闲益智类飞行射击游戏";
	public static String mianzeshengming = "\n\n本游戏版权归示例工作室所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，炫彩互动（中国电信）对此不承担任何法律责任。";
	
	/**
	 * Example: id "8" gives "您即将购买:道具大豪礼,信息费6元" followed by three indented item lines. The method
	 * returns at once, and the result arrives later through billCallback.
	 */
	public static void pay(final String id, final Cocos2dxCaller.billCallback billCallback) {
		String itemName = null;
		String itemPrice = null;
		String[] itemItems = null;
		
		try {
			// An unknown id makes get return null, so reading the field throws; the catch reports
			// faid and no dialog is shown.
			PayCode payCode = mPayCode.get(id);
			itemName = payCode.name;
			itemPrice = payCode.price;
			itemItems = payCode.items;
		} catch (Exception e) {
			billCallback.faid();
			return;
		}
		
		// Copied into final locals so the anonymous Runnable and the listeners can capture them.
		final String fName = itemName;
		final String fPrice = itemPrice;
		final String[] fItems = itemItems;
		
		// Android dialogs must be built on the UI thread, and pay may be called from another
		// thread.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String message = "您即将购买:" + fName + ",信息费" + fPrice + "元";
				for (int i = 0; i < fItems.length; i++) {
					message += "\n    " + fItems[i]; 
				}
				
				new AlertDialog.Builder(mActivity)
			    .setTitle("尊敬的用户")
			    .setMessage(message)
			    .setPositiveButton("支付", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	// Cancelling inside the SDK is reported as faid, so the caller only ever
			        	// sees success or failure.
			        	AiSDK.pay(mActivity, id, new AiSDK.AiCallback() {
							
							@Override
							public void success() {
								billCallback.success();
							}
							
							@Override
							public void faid() {
								billCallback.faid();
							}
							
							@Override
							public void cancel() {
								billCallback.faid();
							}
						});
			        }
			    })
			    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	// Declining in the confirmation dialog also counts as failure, and the SDK
			        	// is never called.
			        	billCallback.faid();
			        }
			    })
			    .create()
			    .show();
			}
		});
		
	}
	//是否显示计费提示
	public static String ShowTip() {
		return "1";
	}
	
	//硬币的购买模式，1是购买
    public static String BuyOrGet()
    {
		return "1";
	}
    
    //0是这些物品不掉落
    public static String DropA()
    {
    	return "0";
    }
    
    public static String DropB()
    {
    	return "0";
    }
    
    public static String DropC()
    {
    	return "0";
    }
    
    //返回关于中的内容
    public static String SetAbout()
    {
    	String gameName = "游戏名称：" + mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()).toString();
    	// Fallback text, kept if the package lookup throws.
    	String versionName = "\n版本号：1.0.0";
    	try {
    		versionName = "\n版本号：" + mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	// Each constant starts with its own newline, so every field appears on a separate line
    	// after two leading blank lines.
    	String tRet = "\n\n" + gameName + GameType + Company + Tele + versionName + mianzeshengming;
    	
    	Log.i("EDLOG", "关于：" + tRet);
    	
    	return tRet;
    }
    
    //是否开启更多游戏
    public static String MoreGame()
    {
    	return "1";
    }
    
    public static void MoreGameClick()
    {
    	AiSDK.moreGame(mActivity);
    }
    
    //退出游戏
    public static void ExitGame()
    {
    	AiSDK.exit(mActivity);
    }
    
    /**
     * Returns "0" only for 16; 12 and every other code give "1".
     */
    public static String ShowGift(int payCode)
    {
    	if (payCode == 16) {
    		return "0";
		}
    	
    	if (payCode == 12) {
    		return "1";
		}
    	
    	return "1";
    }
    
    public static String giftTipsSize()
    {
    	return "2";
    }
    
	//是否限制角色或卡牌商店的售卖模式“0是想卖就卖”
    public static String RoleSale() {
		return "0";
	}
    
    //是否开启活动
    public static String ShowActive() {
		return "0";
	}
    
}
