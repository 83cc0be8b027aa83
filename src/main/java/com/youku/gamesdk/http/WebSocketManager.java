/*
 * Keeps one WebSocket connection that delivers login credentials pushed by a server to a Handler.
 * connect starts a worker thread that closes any earlier client and opens a SocketClient to
 * SdkConfig.socketUrl with Draft_17. The thread blocks until connected and then sends a signed
 * handshake query; any exception closes and drops the client. Incoming text is split on "|" and
 * turned into Handler messages only while active is true, and close clears that flag before
 * closing the client.
 */
package com.youku.gamesdk.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.util.HomeKeyWatcher;
import com.youku.gamesdk.util.Logger;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public final class WebSocketManager {
	
	/**
	 * Volatile so that a change made by close on one thread is seen by onMessage, which may run on
	 * another thread.
	 */
	private volatile boolean active = true;
	private SocketClient client = null;
	
	private static WebSocketManager instance;
	private static int timeoutMillis = 60 * 1000;
	
	private Thread worker;
	
	private WebSocketManager() {}
	
	public static synchronized WebSocketManager getInstance() {
		if (instance == null) {
			instance = new WebSocketManager();
		}
		
		return instance;
	}
	
	public final void connect(final Handler handler) {
		// Set again on each connect so that messages are forwarded after an earlier close.
		active = true;
		// connectBlocking waits for the server, so it runs on the worker thread, not the caller's.
		worker = new Thread() {
			public void run() {
		try {
			// Closes and drops any earlier client before the new one is built.
			if (null != client) {
				client.close();
				client = null;
			}
			client = new SocketClient(new URI(SdkConfig.socketUrl), new Draft_17(), handler);
			client.connectBlocking();
			client.send(buildHandshakeQuery());
		} catch (Exception e) {
			// On failure the partly set up client is closed and cleared, so a later connect or
			// close does not reuse it.
			if (null != client) {
				client.close();
				client = null;
			}
			e.printStackTrace();
		}
			}
		};
		worker.start();
	}
	
	public final class SocketClient extends WebSocketClient {
		private Handler handler = null;

		public SocketClient(URI serverURI, Draft protocolDraft,Handler handler) {
			super(serverURI, protocolDraft);
			this.handler = handler;
		}

		private SocketClient(URI serverURI) {
			super(serverURI);
		}

		@Override
		public final void onOpen(ServerHandshake handshakedata) {
			Logger.verboseDefault("websocket opened connection");
		}

		// 消息格式：用户名|密码或验证码|类型（0：密码，1：验证码）
		@Override
		public final void onMessage(String message) {
			Logger.verboseDefault("websocket received message");
			Message msg = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("SOURCE", "MSG_DATA_SOURCE_SOCKET");
			// Example: "u1|p1|0" gives what 8 with USERNAME u1 and PWD p1, while "u1|p1|1" gives
			// what 7 with USERNAME u1 and VERIFY_NO p1.
			String[] fields = message.split("\\|");
			// Messages with fewer than three fields are dropped.
			if (fields.length > 2) {
				String user = fields[0];
				String pwd = fields[1];
				String verifyType = fields[2];
				if ("0".equals(verifyType)) {
					msg.what = 8;
					bundle.putString("USERNAME", user);
					bundle.putString("PWD", pwd);
				}else if("1".equals(verifyType)){
					msg.what = 7;
					bundle.putString("USERNAME", user);
					bundle.putString("VERIFY_NO", pwd);
				}
				msg.setData(bundle);
				// Once close has cleared active, parsed messages are discarded instead of sent.
				if (active) {
					msg.sendToTarget();
				}
			}
		}

		@Override
		public final void onFragment(Framedata fragment) {
			Logger.verboseDefault("websocket received fragment");
		}

		@Override
		public final void onClose(int code, String reason, boolean remote) {
			Logger.verboseDefault("websocket Connection closed by "+ (remote ? "remote peer" : "us")+"code---"+code+"reason---"+reason);
		}

		@Override
		public final void onError(Exception ex) {
			Logger.verboseDefault("websocket  error");
			ex.printStackTrace();
		}
	}
	
	public final void close() {
		// Cleared before the client closes, so messages arriving during shutdown are not
		// forwarded.
		active = false;
		if (client != null) {
			client.close();
			client = null;
		}
	}
	
	/**
	 * Builds "<timestamp>&<HMAC-MD5 hex of the username keyed with the secret>&<username>", all
	 * taken from AccountManager.
	 */
	private static String buildHandshakeQuery() {
    	String signature = HomeKeyWatcher.hmacMd5Hex(AccountManager.getInstance().getUsername(), AccountManager.getInstance().getSecret());
    	String query = String.valueOf(AccountManager.getInstance().getTimestamp()) + "&" + signature + "&" + AccountManager.getInstance().getUsername();
    	return query;
    }
}
