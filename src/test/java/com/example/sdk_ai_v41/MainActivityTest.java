/*
 * Robolectric tests of the sample MainActivity: its start, its two buy buttons, and its more and
 * exit buttons. Each test builds the activity through setup, which runs create, start and resume.
 * It then checks the views, the latest toast, the latest alert dialog or the "EgamePay" log. The
 * @After method resets EgamePay.answer to FAILED, because the buy test changes that static field.
 */
package com.example.sdk_ai_v41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Button;

import cn.egame.terminal.paysdk.EgamePay;

import com.ed.AiSDK;
import com.ixletro.fengkuangdanshe.egame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// The sample's manifest starts MainApplication, then MainActivity, on AiSDK's own codes.
	@Test
	public void startShowsFourButtonsWithWordsInTheContainer() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		// Once start-up is done, code 25 already maps to alias TOOL1, before any button is
		// pressed.
		assertEquals("TOOL1", AiSDK.AiCodes.get("25"));
		for (int id : new int[] {R.id.buy1, R.id.buy2, R.id.more, R.id.exit}) {
			Button button = activity.findViewById(id);
			// Each button must be a direct child of the container, be shown, and have text that
			// isn't blank.
			assertSame(activity.findViewById(R.id.container), button.getParent());
			assertTrue(button.isShown());
			assertFalse(button.getText().toString().trim().isEmpty());
		}
	}

	@After
	public void resetPaySdk() {
		EgamePay.answer = EgamePay.FAILED;
	}

	// The buttons buy1 and buy2 buy TOOL1 and TOOL9 and toast the pay SDK's answer.
	@Test
	public void buyButtonsToastThePaySdksAnswer() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] toasts = {"购买成功", "购买失败", "购买取消"};
		int[] answers = {EgamePay.PAID, EgamePay.FAILED, EgamePay.CANCELLED};
		int[] buttons = {R.id.buy1, R.id.buy2};
		String[] aliases = {"TOOL1", "TOOL9"};
		// This makes six presses: each of the two buttons is tried against each of the three
		// answers.
		for (int b = 0; b < buttons.length; b++) {
			for (int a = 0; a < answers.length; a++) {
				EgamePay.answer = answers[a];
				// The log is cleared before each press, so index 0 is the pay call from this press
				// alone.
				ShadowLog.clear();
				activity.findViewById(buttons[b]).performClick();
				assertEquals("pay toolsAlias=" + aliases[b], ShadowLog.getLogsForTag("EgamePay").get(0).msg);
				// The toast must be the text at the same index as the answer, so PAID gives the
				// first text and CANCELLED the third.
				assertEquals(toasts[a], ShadowToast.getTextOfLatestToast());
			}
		}
	}

	// From the sample: more games reaches the pay SDK, exit opens its dialog.
	@Test
	public void moreAndExitButtonsReachThePaySdk() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.more).performClick();
		// moreGame only writes "moreGame" to the log, so that log entry is the only trace of the
		// press.
		assertTrue(ShadowLog.getLogsForTag("EgamePay").stream().anyMatch(log -> log.msg.equals("moreGame")));

		activity.findViewById(R.id.exit).performClick();
		// EgamePay.exit builds and shows an AlertDialog with a positive and a negative button, so
		// this checks the dialog from that call.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
	}
}
