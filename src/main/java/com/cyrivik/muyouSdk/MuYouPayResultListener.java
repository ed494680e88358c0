/*
 * Gets the result request's raw body on the main thread, or "" if the request failed.
 */
package com.cyrivik.muyouSdk;

public interface MuYouPayResultListener {

	void onGotResultRequest(String result);
}
