/*
 * Robolectric tests of Cocos2dxCaller, the Java side that Lua calls: billing, CallEvent's named
 * events, and the log and toast helpers. A new AppActivity is started before each test. The
 * helpers read results from the log: values given to Lua and releases under
 * "Cocos2dxLuaJavaBridge", and pay SDK calls under "EgamePay". The engine view's queueEvent posts
 * to the main looper, so lua() and press() idle the looper before the results are read.
 * EgamePay.answer goes back to FAILED after each test.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.jalvazo.planewar.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxCallerTest {
	private AppActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void resetPaySdk() {
		EgamePay.answer = EgamePay.FAILED;
	}

	/** What the Lua side received, as logged by the bridge's stand-in. */
	private static List<String> lua() {
		// This runs the runnables posted by queueEvent, so the calls to Lua are logged before they
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> received = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
			received.add(log.msg);
		}
		// Clearing the log means the next lua() call sees only later calls.
		ShadowLog.clear();
		return received;
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The looper is idled after the click, so any work that the dialog button posts has run
		// before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Unlike lua(), this leaves the log as it is, so a test must clear it before the action it
	 * checks.
	 */
	private static List<String> paySdkCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EgamePay")) {
			calls.add(log.msg);
		}
		return calls;
	}

	// The confirmation dialog, then 支付 buys the item's alias and Lua hears the id.
	@Test
	public void doBillingPaidGivesTheIdToTheHandlerAndReleasesIt() {
		EgamePay.answer = EgamePay.PAID;
		// This drops the init entry from start-up, so the pay call list holds only this purchase.
		ShadowLog.clear();
		// Buying id 8 for Lua function 7 first opens a confirmation dialog, and nothing is bought
		// until a button is pressed.
		Cocos2dxCaller.DoBilling("8", 7);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("尊敬的用户", shadowOf(dialog).getTitle().toString());
		assertEquals("您即将购买:道具大豪礼,信息费6元\n    护盾道具+10\n    吸铁石道具+10\n    冲刺道具+10",
				shadowOf(dialog).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);

		assertEquals(Arrays.asList("pay toolsAlias=TOOL8"), paySdkCalls());
		// The bought id reaches function 7 as a string, and only then is the function released.
		assertEquals(Arrays.asList("call 7 8", "release 7"), lua());
	}

	@Test
	public void everyOtherOutcomeGivesZero() {
		// Each case uses a new function id, so each expected call and release pair can only come
		// from its own DoBilling.
		Cocos2dxCaller.DoBilling("1", 3);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("取消", Arrays.asList("call 3 0", "release 3"), lua());

		Cocos2dxCaller.DoBilling("1", 4);
		// answer is still FAILED here, so the purchase reaches the pay SDK and fails.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("unpaid", Arrays.asList("call 4 0", "release 4"), lua());

		EgamePay.answer = EgamePay.CANCELLED;
		Cocos2dxCaller.DoBilling("1", 5);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("cancelled in the pay SDK", Arrays.asList("call 5 0", "release 5"), lua());

		// The dialogs are reset so that a null latest dialog proves that id 99 opened none.
		ShadowAlertDialog.reset();
		Cocos2dxCaller.DoBilling("99", 6);
		assertNull("unknown id: no dialog", ShadowAlertDialog.getLatestAlertDialog());
		// Even an unknown id calls back with 0 and releases the function.
		assertEquals("unknown id", Arrays.asList("call 6 0", "release 6"), lua());
	}

	// The game's switches answer as AppActivity says.
	@Test
	public void callEventAnswersTheGamesSwitches() {
		assertEquals(AppActivity.ShowTip(), Cocos2dxCaller.CallEvent("TIPSSHOW", ""));
		assertEquals(AppActivity.BuyOrGet(), Cocos2dxCaller.CallEvent("BUYGET", ""));
		assertEquals(AppActivity.DropA(), Cocos2dxCaller.CallEvent("DROPA", ""));
		assertEquals(AppActivity.DropB(), Cocos2dxCaller.CallEvent("DROPB", ""));
		assertEquals(AppActivity.DropC(), Cocos2dxCaller.CallEvent("DROPC", ""));
		assertEquals(AppActivity.giftTipsSize(), Cocos2dxCaller.CallEvent("TIPSSIZE", ""));
		assertEquals(AppActivity.RoleSale(), Cocos2dxCaller.CallEvent("ROLESALE", ""));
		assertEquals(AppActivity.ShowActive(), Cocos2dxCaller.CallEvent("ACTIVE", ""));
		assertEquals(AppActivity.MoreGame(), Cocos2dxCaller.CallEvent("MOREGAME", ""));
		// GIFTSHOW answers by the id it is given: 16 gives "0", while 12 and 3 give "1".
		assertEquals("0", Cocos2dxCaller.CallEvent("GIFTSHOW", "16"));
		assertEquals("1", Cocos2dxCaller.CallEvent("GIFTSHOW", "12"));
		assertEquals("1", Cocos2dxCaller.CallEvent("GIFTSHOW", "3"));
		// An unknown event name answers with an empty string.
		assertEquals("", Cocos2dxCaller.CallEvent("NOSUCHEVENT", ""));
	}

	// The about text, a line a part, with the manifest's versionName.
	@Test
	public void aboutGivesEachPartOnItsOwnLine() {
		String parts = AppActivity.GameType + AppActivity.Company + AppActivity.Tele;
		assertEquals("\n\n游戏名称：飞机大战" + parts + "\n版本号：1.0" + AppActivity.mianzeshengming,
				Cocos2dxCaller.CallEvent("ABOUT", ""));

		// Once the package is removed the version can't be read, and the about text ends with
		// 1.0.0 instead of the manifest's 1.0.
		shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
		assertTrue(Cocos2dxCaller.CallEvent("ABOUT", "").endsWith(parts + "\n版本号：1.0.0" + AppActivity.mianzeshengming));
	}

	// More games reaches the pay SDK.
	@Test
	public void moreGameClickReachesThePaySdk() {
		assertEquals("", Cocos2dxCaller.CallEvent("MOREGAMECLICK", ""));
		// Idling first lets any posted work run before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(paySdkCalls().contains("moreGame"));
	}

	// The pay SDK's exit dialog offers both; cancelling leaves the game running.
	@Test
	public void exitAsksAndCancelKeepsTheGame() {
		// EXIT answers with an empty string and opens the pay SDK's exit dialog.
		assertEquals("", Cocos2dxCaller.CallEvent("EXIT", ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// The negative button calls the listener's cancel, and the activity is not finishing.
		assertFalse(activity.isFinishing());
	}

	// The Lua helpers.
	@Test
	public void luaHelpersAnswerLogAndToast() {
		assertEquals("这是Java返回的测试文本", Cocos2dxCaller.CallTest());
		Cocos2dxCaller.LuaLog("hello");
		assertEquals("hello", ShadowLog.getLogsForTag("EDLOG").get(0).msg);

		// With no activity set, ShowToast shows no toast and doesn't throw.
		Cocos2dxCaller.mActivity = null;
		Cocos2dxCaller.ShowToast("too early");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());

		// Setting the activity again lets toasts show.
		Cocos2dxCaller.init(activity);
		Cocos2dxCaller.ShowToast("你好");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}
}
