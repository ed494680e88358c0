package com.cyrivik.ArmorHero.huawei;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrivik.muyouSdk.MuYouSdkPay;
import com.cyrivik.muyouSdk.SmsReCallBack;
import com.cyrivik.server.SdkAppService;

import java.io.IOException;
import java.net.ServerSocket;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The start, MyToast and the SMS pay through the billing server's stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ArmorHeroTest {

	/**
	 * Starts at 0 so the first server takes any free port; later servers reuse that port, and the
	 * cancel test reopens it with a plain socket.
	 */
	private static int port = 0;
	private SdkAppService server;
	private ArmorHero game;

	@Before
	public void startGame() throws IOException {
		server = new SdkAppService(port);
		port = server.getPort();
		System.setProperty("com.cyrivik.url.ip", "http://127.0.0.1:" + port + "/");
		game = Robolectric.setupActivity(ArmorHero.class);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Asks for an SMS charge as the engine does, through the activity that it finds. */
	private static void payRequest() {
		MuYouSdkPay.getInstance().doMuYouPayRequset("460001234567890", "ArmorHero", "600", "gems", "huawei",
				(SmsReCallBack) Cocos2dxActivity.getContext());
		shadowOf(getMainLooper()).idle();
	}

	private static void waitForToast() throws InterruptedException {
		// Runs up to 500 rounds of 20 ms, about 10 s, and idles the main looper each round so that
		// replies posted from the request thread get to run.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
	}

	private static String toastText() {
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.TextViewInfo);
		return text.getText().toString();
	}

	@Test
	public void theLauncherActivityStartsAsTheEnginesContext() {
		assertSame(game, Cocos2dxActivity.getContext());
	}

	@Test
	public void toastShowsTheTextCentredAndANewOneCancelsTheOneBefore() throws InterruptedException {
		// Shows the toast from a thread other than the main one, as the engine would, and the
		// toast appears only once the main looper is idled.
		Thread engine = new Thread(() -> game.myToast.ShowToasText("first"));
		engine.start();
		engine.join();
		shadowOf(getMainLooper()).idle();
		Toast first = ShadowToast.getLatestToast();
		assertEquals("first", toastText());
		assertEquals(Gravity.CENTER, first.getGravity());
		game.myToast.ShowToasText("second");
		shadowOf(getMainLooper()).idle();
		assertTrue(shadowOf(first).isCancelled());
		assertEquals("second", toastText());
	}

	@Test
	public void payRequestSendsTheServersCodeToItsLongCodeAndShowsTheResultUnpaid() throws InterruptedException {
		payRequest();
		waitForToast();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// SdkAppService sends longCode as "10690" plus the fee, so "600" gives "10690600", and
		// sends the code as MY#fee#chargeName#order; this holds only if the third argument reached
		// it as fee and the fourth as chargeName.
		assertEquals("10690600", sms.getDestinationAddress());
		assertTrue(sms.getText().matches("MY#600#gems#MY\\d+"));
		assertEquals("unpaid", toastText());
		// There is one progress dialog per request, one for pay and one for the result, and each
		// is cancelable and already dismissed.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		for (Dialog progress : ShadowDialog.getShownDialogs()) {
			assertTrue(shadowOf(progress).isCancelable());
			assertFalse(progress.isShowing());
		}
	}

	@Test
	public void payRequestWithTheServerDownShowsTheFailure() throws InterruptedException {
		server.stop();
		payRequest();
		waitForToast();
		assertEquals("Pay request failed", toastText());
	}

	@Test
	public void cancelledPayRequestCallsNothing() throws IOException, InterruptedException {
		server.stop();
		// This socket queues connections but never answers them, so the GET hangs instead of
		// failing at once, which leaves time to cancel first.
		try (ServerSocket silent = new ServerSocket(port)) {
			payRequest();
			ShadowDialog.getLatestDialog().cancel();
			shadowOf(getMainLooper()).idle();
		}
		// Closing the socket made the read fail; after this wait its "" reply has been posted and
		// idling runs it, so a toast would show if the cancel had not held.
		Thread.sleep(1000);
		shadowOf(getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
	}
}
