/*
 * Builds each query from a RequestUrl base with UTF-8-encoded values and fetches it on a new
 * thread. The body goes back through a Handler on the context's main looper, where the listener's
 * type picks the callback. Calling doCancel on an instance silences every later delivery from it,
 * including requests already running, but it does not stop their downloads.
 */
package com.cyrivik.muyouSdk;

import android.content.Context;
import android.os.Handler;

import com.cyrivik.url.RequestUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the game's server (RequestUrl): an HTTP GET off the main thread; the body goes to the listener on the main
 * thread, "" on any failure, and nothing after doCancel.
 */
public class RequestLocalServer {

	private volatile boolean cancelled = false;

	public static RequestLocalServer newInstance() {
		return new RequestLocalServer();
	}

	public void doCancel() {
		// The flag is never reset, so a cancelled instance stays silent; get a new one from
		// newInstance.
		cancelled = true;
	}

	public void doMuyouPayRequest(Context context, String fee, String imsi, String gameName,
			String chargeName, String channelId, final MuYouPayRequestListener listener) {
		// Encoding keeps a value such as "a b&c" from splitting the query, because it is sent as
		// a+b%26c.
		request(context, RequestUrl.MUYOU_PAY_REQUEST + "fee=" + encode(fee) + "&imsi=" + encode(imsi)
				+ "&gameName=" + encode(gameName) + "&chargeName=" + encode(chargeName)
				+ "&channelId=" + encode(channelId), listener);
	}

	public void doMuyouPayResultRequest(Context context, String cpOrder, final MuYouPayResultListener listener) {
		request(context, RequestUrl.MUYOU_PAY_RESULT + "cpOrder=" + encode(cpOrder), listener);
	}

	private void request(Context context, final String url, final Object listener) {
		final Handler handler = new Handler(context.getMainLooper());
		new Thread() {
			public void run() {
				final String body = get(url);
				handler.post(new Runnable() {
					public void run() {
						// The flag is checked on the main thread just before delivery, so a cancel
						// that comes during the download still drops its result.
						if (cancelled)
							return;
						if (listener instanceof MuYouPayRequestListener)
							((MuYouPayRequestListener) listener).onGotPayRequest(body);
						else
							((MuYouPayResultListener) listener).onGotResultRequest(body);
					}
				});
			}
		}.start();
	}

	private static String get(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = is.read(buf)) > 0;)
				baos.write(buf, 0, n);
			is.close();
			return baos.toString("UTF-8");
		} catch (IOException e) {
			// getInputStream throws on timeouts, refused connections and HTTP error statuses, so
			// callers get "" for all of them.
			return "";
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
