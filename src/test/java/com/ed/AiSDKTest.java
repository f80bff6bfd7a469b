/*
 * Robolectric tests of AiSDK's purchase calls, run against a started MainActivity. Each test hands
 * AiSDK.pay or payByAiyouxiCode a callback that appends each answer to answers in order, and reads
 * which purchases reached the pay SDK from the "EgamePay" log. The @After method puts
 * EgamePay.answer and GudaPayUtils.billing back to FAILED and true, because both are static and
 * would otherwise carry into the next test.
 */
package com.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.example.sdk_ai_v41.MainActivity;
import com.sdk.gudagame.GudaPayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AiSDKTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own activity, already
	 * taken through create, start and resume.
	 */
	private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final List<String> answers = new ArrayList<>();
	private final AiSDK.AiCallback callback = new AiSDK.AiCallback() {
		@Override
		public void success() {
			answers.add("success");
		}

		@Override
		public void faid() {
			answers.add("faid");
		}

		@Override
		public void cancel() {
			answers.add("cancel");
		}
	};

	@After
	public void resetStandIns() {
		EgamePay.answer = EgamePay.FAILED;
		GudaPayUtils.billing = true;
	}

	/**
	 * Keeps only messages that start with "pay", so the init and moreGame entries are ignored. It
	 * then clears the log, so the next call sees only what happened after this one.
	 */
	private List<String> paySdkCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EgamePay")) {
			if (log.msg.startsWith("pay")) {
				calls.add(log.msg);
			}
		}
		ShadowLog.clear();
		return calls;
	}

	/**
	 * Reads the message of the most recent alert dialog, so each check sees the refusal that the
	 * pay call just before it showed.
	 */
	private String refusal() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	// A phone that can't pay is told why, and the purchase fails without the pay SDK.
	@Test
	public void phoneThatCannotPayIsToldWhyAndFails() {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Each of the three refusals changes one condition: no SIM, then a SIM that is present but
		// not ready, then a ready SIM with airplane mode on.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		AiSDK.pay(activity, "25", callback);
		assertEquals("请插入手机卡", refusal());

		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
		AiSDK.pay(activity, "25", callback);
		assertEquals("当前手机卡无效", refusal());

		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		AiSDK.pay(activity, "25", callback);
		assertEquals("请关闭飞行模式", refusal());

		// Each refusal also gives one failure to the callback.
		assertEquals(Arrays.asList("faid", "faid", "faid"), answers);
		// No refusal reached the pay SDK.
		assertTrue(paySdkCalls().isEmpty());
	}

	@Test
	public void billingSwitchedOffSucceedsWithoutThePaySdkOnlyWhileOnline() {
		// With billing switched off and Robolectric's default connected network, pay succeeds
		// without logging any pay call.
		GudaPayUtils.billing = false;
		AiSDK.pay(activity, "25", callback);
		assertEquals(Arrays.asList("success"), answers);
		assertTrue(paySdkCalls().isEmpty());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the same call fails, and the log shows a purchase of TOOL1, the
		// alias that code 25 maps to.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AiSDK.pay(activity, "25", callback);
		assertEquals(Arrays.asList("success", "faid"), answers);
		assertEquals(Arrays.asList("pay toolsAlias=TOOL1"), paySdkCalls());
	}

	// The pay SDK is asked for the alias itself, and its answer reaches the callback.
	@Test
	public void payByAiyouxiCodeAsksForTheAliasAndHandsOnEachAnswer() {
		// EgamePay.pay turns PAID, FAILED and CANCELLED into paySuccess, payFailed and payCancel.
		// The callback records these as success, faid and cancel, one answer per pass of the loop.
		for (int answer : new int[] {EgamePay.PAID, EgamePay.FAILED, EgamePay.CANCELLED}) {
			EgamePay.answer = answer;
			AiSDK.payByAiyouxiCode(activity, "TOOL5", callback);
			assertEquals(Arrays.asList("pay toolsAlias=TOOL5"), paySdkCalls());
		}
		assertEquals(Arrays.asList("success", "faid", "cancel"), answers);
	}
}
