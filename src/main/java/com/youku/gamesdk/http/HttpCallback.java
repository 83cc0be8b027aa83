package com.youku.gamesdk.http;

/**
 * Callbacks of {@link HttpClient}. Both methods run on the Looper of the thread that sent the request.
 */
public final class HttpCallback {

	private HttpCallback() {
	}

	public interface ResponseListener {
		/** The server answered; the body is in {@code client.getDataString()}. */
		void onResponse(HttpClient client);

		/** The request did not reach the server or the server answered with an HTTP error. */
		void onFailed(String message);
	}
}
