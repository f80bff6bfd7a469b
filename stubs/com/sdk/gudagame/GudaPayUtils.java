package com.sdk.gudagame;

import android.content.Context;

/** Stand-in for the remote switch that says whether billing is on: on, unless a test turns it off. */
public class GudaPayUtils {
	/** Only a test sets it. */
	public static boolean billing = true;

	public static void isBilling(Context context, GudaPayCallback callback) {
		callback.onResult(billing, null);
	}
}
