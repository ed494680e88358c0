/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): only what this
 * project calls, the static context and a Handler on the main thread, where the engine posts UI work.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

	private static Context sContext = null;
	private static Handler sHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike the engine's onCreate, this stub builds no GL view or content.
		super.onCreate(savedInstanceState);
		sContext = this;
		sHandler = new Handler(Looper.getMainLooper());
	}

	public static Context getContext() {
		return sContext;
	}

	public static Handler getHandler() {
		return sHandler;
	}
}
