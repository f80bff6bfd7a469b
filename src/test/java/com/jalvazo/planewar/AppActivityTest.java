/*
 * Checks that starting AppActivity under Robolectric wires the game up. The application must be
 * AppApplication, and AiSDK must use AiCode's own code map. Cocos2dxCaller and the engine view
 * must both hold this activity, the view must be shown, and both EgamePay and MobClickCppHelper
 * must have logged "init".
 */
package com.jalvazo.planewar;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ed.AiCode;
import com.ed.AiSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.utils.Cocos2dxCaller;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	// The game's manifest starts AppApplication, then AppActivity.
	@Test
	public void startShowsTheEngineViewWithTheGameCodesAndTheSdksReady() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
		// assertSame needs the very same map object, so an equal copy would fail this check.
		assertSame(AiCode.theAiCodes, AiSDK.AiCodes);
		assertSame(activity, Cocos2dxCaller.mActivity);
		assertSame(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
		assertTrue(ShadowLog.getLogsForTag("EgamePay").stream().anyMatch(log -> log.msg.equals("init")));
		assertTrue(ShadowLog.getLogsForTag("MobClickCppHelper").stream().anyMatch(log -> log.msg.equals("init")));
	}
}
