/*
 * Receives the SMS charge to send and, later, the text of that charge's result.
 */
package com.cyrivik.muyouSdk;

public interface SmsReCallBack {

	/** The server's SMS code, the number to send it to and the order; all "" when the request failed. */
	void onGetRequestSmsCode(String code, String longCode, String cpOrder);

	void onGetResultSmsCode(String result);
}
