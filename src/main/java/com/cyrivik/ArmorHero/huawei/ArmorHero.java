/*
 * Runs the game activity: onCreate builds the analytics and toast helpers, and the lifecycle calls
 * are passed on to the analytics helper. As the SMS callback, it texts the server's code to the
 * given number, then asks for that order's result and shows it in a toast.
 */
package com.cyrivik.ArmorHero.huawei;

import android.os.Bundle;
import android.telephony.SmsManager;

import com.cyrivik.muyouSdk.MuYouSdkPay;
import com.cyrivik.muyouSdk.SmsReCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;

import custom.lib.MyToast;
import custom.lib.TalkingGame;

public class ArmorHero extends Cocos2dxActivity implements SmsReCallBack {

	private TalkingGame talkingGame;
	MyToast myToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		talkingGame = new TalkingGame();
		talkingGame.init(this);
		myToast = new MyToast(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		talkingGame.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		talkingGame.onResume();
	}

	@Override
	protected void onDestroy() {
		talkingGame.onDestory();
		super.onDestroy();
	}

	@Override
	public void onGetRequestSmsCode(String code, String longCode, String cpOrder) {
		if (code.equals("")) {
			myToast.ShowToasText("Pay request failed");
			return;
		}
		// The null intents ask SmsManager for no sent or delivery reports, so the result request
		// below goes out without waiting for delivery.
		SmsManager.getDefault().sendTextMessage(longCode, null, code, null, null);
		MuYouSdkPay.getInstance().doMuYouPayResult(cpOrder, this);
	}

	@Override
	public void onGetResultSmsCode(String result) {
		myToast.ShowToasText(result);
	}
}
