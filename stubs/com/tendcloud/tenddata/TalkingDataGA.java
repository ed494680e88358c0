/*
 * Stand-in for TalkingData's Game Analytics SDK (a closed jar that no registry serves): only the
 * members TalkingGame calls. Each call writes one line to Android's log under the tag
 * "TalkingDataGA", naming the call and its arguments; that is what a run or a test sees recorded.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {

	static void log(String call, Object... args) {
		// This stub only writes a log line, whereas the real SDK sends these calls to
		// TalkingData's analytics service.
		Log.i("TalkingDataGA", call + Arrays.toString(args));
	}

	public static void init(Context context, String appId, String channelId) {
		log("init", appId, channelId);
	}

	/** An id made once per install and kept in the app's SharedPreferences. */
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("TalkingDataGA", Context.MODE_PRIVATE);
		String id = prefs.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("deviceId", id).commit();
		}
		return id;
	}

	public static void onPause(Activity activity) {
		log("onPause", activity.getLocalClassName());
	}

	public static void onResume(Activity activity) {
		log("onResume", activity.getLocalClassName());
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		log("onEvent", eventId, eventData);
	}
}
