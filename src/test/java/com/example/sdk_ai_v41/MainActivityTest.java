package com.example.sdk_ai_v41;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.ed.AiSDK;
import com.ixletro.fengkuangdanshe.egame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// S1: the sample's manifest starts MainApplication, then MainActivity, on AiSDK's own codes.
	@Test
	public void startShowsFourButtonsWithWordsInTheContainer() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		assertEquals("TOOL1", AiSDK.AiCodes.get("25"));
		for (int id : new int[] {R.id.buy1, R.id.buy2, R.id.more, R.id.exit}) {
			Button button = activity.findViewById(id);
			assertSame(activity.findViewById(R.id.container), button.getParent());
			assertTrue(button.isShown());
			assertFalse(button.getText().toString().trim().isEmpty());
		}
	}
}
