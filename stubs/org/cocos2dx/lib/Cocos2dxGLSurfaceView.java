package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's view: a black view in place of the renderer. No GL thread runs
 * here, so queued events run later on the UI thread.
 */
public class Cocos2dxGLSurfaceView extends View {
	private static Cocos2dxGLSurfaceView mInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		mInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return mInstance;
	}

	/**
	 * The real view runs queued events on its GL thread; this stub posts them to the main looper.
	 */
	public void queueEvent(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
