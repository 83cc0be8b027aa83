/*
 * Runs each request on a shared pool of daemon threads, then posts the outcome through a Handler
 * on the caller's Looper, or on the main Looper if the caller has none. perform turns the request
 * into an HttpURLConnection call and reads the whole reply as UTF-8. Any exception, including a
 * status of 400 or above, reaches onFailed. On success the body goes into dataString just before
 * onResponse, so the listener can read it.
 */
package com.youku.gamesdk.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.NameValuePair;

/**
 * Sends an {@link HttpRequest} on a worker thread and answers the listener on the Looper of the
 * thread that sent it (the main Looper when that thread has none). The listener may be null.
 */
public class HttpClient {

	/**
	 * A cached pool reuses idle threads and makes new ones on demand; daemon threads do not keep
	 * the process alive.
	 */
	private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "yk-http");
			t.setDaemon(true);
			return t;
		}
	});

	private volatile String dataString;

	public String getDataString() {
		return dataString;
	}

	public void sendRequest(final HttpRequest request, final HttpCallback.ResponseListener listener) {
		// Must be read on the calling thread, because a worker thread would have no Looper.
		Looper looper = Looper.myLooper();
		final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
		WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String error = null;
				try {
					body = perform(request);
				} catch (Exception e) {
					// Falls back to toString so that failure is never null, since a null failure
					// would be taken as success below.
					error = e.getMessage() != null ? e.getMessage() : e.toString();
				}
				final String result = body;
				final String failure = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A null listener still sends the request; only the reply is dropped.
						if (listener == null) {
							return;
						}
						if (failure != null) {
							listener.onFailed(failure);
						} else {
							// Assigned on the Looper thread right before onResponse, so
							// getDataString inside the callback returns this reply's body.
							dataString = result;
							listener.onResponse(HttpClient.this);
						}
					}
				});
			}
		});
	}

	/** Task requests; they travel like any other request. */
	public void sendRequestWithType(HttpRequest request, HttpCallback.ResponseListener listener, String type) {
		sendRequest(request, listener);
	}

	public void execute(HttpRequest request, HttpCallback.ResponseListener listener) {
		sendRequest(request, listener);
	}

	private static String perform(HttpRequest request) throws Exception {
		String method = request.getMethod();
		String url = request.getUrl();
		byte[] body = null;
		String contentType = null;
		// Methods are matched exactly, so any other method, "POST" or null included, becomes a
		// form-encoded POST.
		if ("GET".equals(method)) {
			String query = encodeParams(request);
			if (query.length() > 0) {
				// For example, "/a?x=1" with b=2 becomes "/a?x=1&b=2", and "/a" becomes "/a?b=2".
				url += (url.indexOf('?') < 0 ? "?" : "&") + query;
			}
		} else if ("HOTWIND_POST".equals(method)) {
			String data = request.getExtra("data");
			// A missing data extra sends an empty JSON body instead of failing.
			body = (data == null ? "" : data).getBytes("UTF-8");
			contentType = "application/json; charset=UTF-8";
		} else {
			body = encodeParams(request).getBytes("UTF-8");
			contentType = "application/x-www-form-urlencoded; charset=UTF-8";
		}

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(20000);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				// The length is fixed from the encoded bytes, so Content-Length matches the body
				// sent.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			} else {
				conn.setRequestMethod("GET");
			}
			int code = conn.getResponseCode();
			// Statuses from 400 up throw, for example "HTTP 404", which sendRequest passes to
			// onFailed.
			if (code >= 400) {
				throw new java.io.IOException("HTTP " + code);
			}
			return readAll(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private static String encodeParams(HttpRequest request) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair pair : request.getParams()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			String value = pair.getValue();
			// Uses form encoding, so name "a b" with a null value gives "a+b=".
			sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		}
		return sb.toString();
	}

	private static String readAll(InputStream in) throws java.io.IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			// Decoded once at the end, so a multibyte character split across reads stays whole.
			return buf.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
