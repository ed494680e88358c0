/*
 * Gets the pay request's raw body on the main thread, or "" if the request failed.
 */
package com.cyrivik.muyouSdk;

public interface MuYouPayRequestListener {

	void onGotPayRequest(String result);
}
