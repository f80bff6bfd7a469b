/*
 * Demo screen that wires four buttons to AiSDK. The two buy buttons call pay with codes "25" and
 * "21", which the default table turns into TOOL1 and TOOL9, and each outcome is shown as a toast.
 * The other two buttons open more games and the exit flow. AiSDK.onCreate runs before any listener
 * is set, so the SDK is initialised before a button can be pressed.
 */
package com.example.sdk_ai_v41;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixletro.fengkuangdanshe.egame.R;
import com.ed.AiSDK;

public class MainActivity extends Activity {
	/**
	 * Lets the anonymous listeners pass this activity to AiSDK.
	 */
	Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mActivity = this;
		AiSDK.onCreate(mActivity);

		findViewById(R.id.buy1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				AiSDK.pay(mActivity, "25", new AiSDK.AiCallback() {

					@Override
					public void success() {
						// These toasts run on whatever thread AiSDK reports from.
						Toast.makeText(mActivity, "购买成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void faid() {
						Toast.makeText(mActivity, "购买失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void cancel() {
						Toast.makeText(mActivity, "购买取消", Toast.LENGTH_SHORT).show();
					}
				});

			}
		});
		findViewById(R.id.buy2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				AiSDK.pay(mActivity, "21", new AiSDK.AiCallback() {

					@Override
					public void success() {
						Toast.makeText(mActivity, "购买成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void faid() {
						Toast.makeText(mActivity, "购买失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void cancel() {
						Toast.makeText(mActivity, "购买取消", Toast.LENGTH_SHORT).show();
					}
				});

			}
		});
		findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.i("EDLOG-Ai", "more");
				AiSDK.moreGame(mActivity);
			}
		});
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				AiSDK.exit(mActivity);

			}
		});

	}
}
