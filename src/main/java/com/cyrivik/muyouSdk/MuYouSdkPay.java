/*
 * Runs two server round trips for an SMS payment on the Cocos2dx handler: a request step that
 * yields an SMS code, long code and order id, and a result step that queries by order id. Each
 * public method stores its arguments in static fields, then posts a Runnable that shows a
 * cancellable progress dialog and starts a RequestLocalServer task. When the task replies, the
 * dialog is dismissed and the reply goes to the SmsReCallBack. The Runnable reads the static
 * fields when it runs, not when posted, so the latest call's values are the ones sent.
 */
package com.cyrivik.muyouSdk;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class MuYouSdkPay {
	
	private static MuYouSdkPay instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static MuYouSdkPay getInstance(){
		if(instance == null){
			instance = new MuYouSdkPay();
		}
		return instance;
	}
	//保存计费金额，游戏名称[RESS]，计费点，cp计费订单，渠道号
	private static String cpOrder = "";
	private static String payfee = "";
	private static String payimsi = "";
	private static String paygameName = "";
	private static String paychargeName = "";
	private static String payChannelid = "";
	
	public void doMuYouPayRequset(String imsi, String gamename , String fee , String chargeName , String extra,final SmsReCallBack callBack){
		
		payfee = fee;
		payimsi = imsi;
		paygameName = gamename;
		paychargeName = chargeName;
		payChannelid = extra;
		
		Cocos2dxActivity.getHandler().post(new Runnable() {	
			public void run() {
				final RequestLocalServer mRequestTask = RequestLocalServer.newInstance();
				final ProgressDialog progress = ProgressUtil.show(Cocos2dxActivity.getContext(), new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog, for example with the back key, stops the running
						// request task.
						if (mRequestTask != null) {
							mRequestTask.doCancel();
						}
					}
				}) ;
				
				mRequestTask.doMuyouPayRequest(Cocos2dxActivity.getContext(), payfee, payimsi, paygameName, paychargeName, payChannelid, new MuYouPayRequestListener() {			
					@Override
					public void onGotPayRequest(String result) {
						progress.dismiss();
						// An empty reply still reaches the callback, as three empty strings.
						if(result.equals("")){
							callBack.onGetRequestSmsCode("","","");
						}else{
							// If the reply is not JSON or lacks code, longCode or cpOrder, get
							// throws JSONException and the callback is never called.
							try {
								JSONObject obj = new JSONObject(result);
								String code = obj.get("code").toString();
								String longCode = obj.get("longCode").toString();
								String cpOrderID = obj.get("cpOrder").toString();
								callBack.onGetRequestSmsCode(code,longCode,cpOrderID);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});	
			}
		});
		
	}
	
	public void doMuYouPayResult(String order,final SmsReCallBack callBack){
		
		// Kept in a static field and read inside the Runnable, so a later call before this one
		// runs replaces the order sent.
		cpOrder = order;
		Cocos2dxActivity.getHandler().post(new Runnable() {	
			public void run() {
				final RequestLocalServer mRequestTask = RequestLocalServer.newInstance();
				final ProgressDialog progress = ProgressUtil.show(Cocos2dxActivity.getContext(), new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (mRequestTask != null) {
							mRequestTask.doCancel();
						}
					}
				}) ;
				
				mRequestTask.doMuyouPayResultRequest(Cocos2dxActivity.getContext(), cpOrder, new MuYouPayResultListener() {			
					@Override
					public void onGotResultRequest(String result) {
						progress.dismiss();
						// The reply is passed through unparsed, including an empty string.
						callBack.onGetResultSmsCode(result);
					}
				});	
			}
		});
	}

}
