package com.sdk.gudagame;

/** Stand-in for the remote billing switch's answer. */
public interface GudaPayCallback {
	void onResult(boolean isBilling, Object data);
}
