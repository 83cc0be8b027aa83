/*
 * Drives ExampleGameActivity in Robolectric against a local GameServer and acts as the user in the
 * SDK's dialogs. Every wait goes through idleUntil, which drains the main looper, prints whatever
 * is new through report, and then polls a condition. report also sets floatStopped, which ends the
 * run. The server's ports reach the SDK only through the yk.server and yk.socket system
 * properties, so they must be set before the activity is built.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.widget.LoginDialog;

import standin.GameServer;

/**
 * Runs the example game in Robolectric against the stand-in game server on 127.0.0.1: plays the
 * user (types the account, closes the pay screen) and prints what the SDK showed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	/**
	 * Count of shown dialogs already printed, so report prints each dialog once.
	 */
	private int dialogsSeen;
	/**
	 * Set by report once a stopped service's class name ends in FloatService, and polled by the
	 * last wait.
	 */
	private boolean floatStopped;

	@Test
	public void run() throws Exception {
		// Port 0 lets the server pick a free port, which is read back with getPort and
		// getSocketPort.
		GameServer server = GameServer.start(0);
		server.addAccount("player1", "secret1");
		System.setProperty("yk.server", "http://127.0.0.1:" + server.getPort());
		System.setProperty("yk.socket", "ws://127.0.0.1:" + server.getSocketPort());
		System.out.println("[server] stand-in game server on 127.0.0.1:" + server.getPort());
		try {
			Robolectric.buildActivity(ExampleGameActivity.class).setup();

			Dialog login = waitFor("the login screen", LoginDialog.class);
			((TextView) login.findViewById(MessageListDialog.accountEditId)).setText("player1");
			((TextView) login.findViewById(MessageListDialog.etPwd)).setText("secret1");
			System.out.println("[user] logs in as player1");
			login.findViewById(MessageListDialog.btnLogin).performClick();

			// Waits by view id rather than by class, so it matches whichever showing dialog holds
			// that close button.
			Dialog pay = waitFor("the pay screen", MessageListDialog.idClose);
			System.out.println("[user] closes the pay screen");
			pay.findViewById(MessageListDialog.idClose).performClick();
			waitFor("the exit question", MessageListDialog.idPositiveButton)
					.findViewById(MessageListDialog.idPositiveButton).performClick();
			// The run ends only when report has seen the float service stopped, which
			// YKPlatform.logout does after pay answers.
			idleUntil("the float window to close", () -> floatStopped);
		} finally {
			// Stops the server even when a wait times out with an AssertionError.
			server.stop();
		}
	}

	private Dialog waitFor(String what, Class<?> type) throws InterruptedException {
		// Only a dialog that is still showing counts, so an older dismissed dialog of the same
		// type does not end the wait.
		idleUntil(what, () -> latest() != null && type.isInstance(latest()));
		return latest();
	}

	private Dialog waitFor(String what, int viewId) throws InterruptedException {
		idleUntil(what, () -> latest() != null && latest().findViewById(viewId) != null);
		return latest();
	}

	private static Dialog latest() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Dismissed dialogs count as none, so neither waitFor ever returns a closed dialog.
		return d != null && d.isShowing() ? d : null;
	}

	private void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
		// Gives up 15000 ms after the call, throwing an AssertionError that names what was
		// awaited.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Running queued main-thread tasks first lets SDK callbacks posted from other threads
			// run before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			report();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			// Sleeps 20 ms between polls so that background work, such as server replies, can
			// arrive.
			Thread.sleep(20);
		}
	}

	/** Prints the dialogs, activities and services the SDK opened since the last call. */
	private void report() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Starts at dialogsSeen, so dialogs printed by an earlier call are skipped.
		for (; dialogsSeen < shown.size(); dialogsSeen++) {
			Dialog d = shown.get(dialogsSeen);
			StringBuilder texts = new StringBuilder();
			collectTexts(d.getWindow().getDecorView(), texts);
			System.out.println("[sdk] dialog " + d.getClass().getSimpleName() + ":" + texts);
		}
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		// Each getNext call takes the intent off its queue, so every started activity is printed
		// once.
		while ((i = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("[sdk] activity started: " + i.getComponent().getShortClassName() + " " + i.getExtras());
		}
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			System.out.println("[sdk] service started: " + i.getComponent().getShortClassName());
		}
		while ((i = shadowOf(app).getNextStoppedService()) != null) {
			System.out.println("[sdk] service stopped: " + i.getComponent().getShortClassName());
			floatStopped |= i.getComponent().getClassName().endsWith("FloatService");
		}
	}

	private static void collectTexts(View v, StringBuilder out) {
		// A hidden view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Stops adding texts once the collected text reaches 120 chars, although one long text can
		// still carry it past that.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && out.length() < 120) {
			out.append(" [").append(((TextView) v).getText()).append(']');
		}
		if (v instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				collectTexts(((ViewGroup) v).getChildAt(k), out);
			}
		}
	}
}
