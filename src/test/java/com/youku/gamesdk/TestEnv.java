package com.youku.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.GameServer;

/** Test helper: the stand-in game server, started once, and waiting on the main looper. */
public final class TestEnv {

	private static GameServer server;

	private TestEnv() {
	}

	/** Starts the stand-in server on free ports (once) and points SdkConfig at it; call before SdkConfig loads. */
	public static synchronized GameServer server() {
		if (server == null) {
			try {
				server = GameServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("yk.server", "http://127.0.0.1:" + server.getPort());
			System.setProperty("yk.socket", "ws://127.0.0.1:" + server.getSocketPort());
		}
		return server;
	}

	/** Runs the main looper until condition holds; fails after about 10 s. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 10 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
