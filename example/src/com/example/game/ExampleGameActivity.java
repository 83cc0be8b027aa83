/*
 * Chains the SDK calls in the order the game must make them: init, then login only after init
 * succeeds, then pay only after login succeeds, then logout once pay answers either way. Each
 * step's callback is an Answer that prints the outcome and hands a success flag to next.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;

/** The game's side: start the SDK, log in, buy an item, log out; prints what comes back. */
public class ExampleGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YKPlatform.init(this, "1001", "example-key", "2001", "Example Game", new Answer("init") {
			void next(boolean ok) {
				if (ok) {
					YKPlatform.login(ExampleGameActivity.this, new Answer("login") {
						void next(boolean ok) {
							if (ok) {
								pay();
							}
						}
					});
				}
			}
		});
	}

	void pay() {
		YKPayBean item = new YKPayBean();
		item.setAmount("600");
		item.setProductName("60 gems");
		item.setAppOrderId("game-order-1");
		item.setNotifyUri("http://127.0.0.1/game/notify");
		// Logout runs whether the payment succeeded or failed, because this next ignores ok.
		YKPlatform.pay(this, item, new Answer("pay") {
			void next(boolean ok) {
				YKPlatform.logout(ExampleGameActivity.this);
				System.out.println("[game] logged out");
			}
		});
	}

	abstract static class Answer implements YKCallBack {
		private final String step;

		Answer(String step) {
			this.step = step;
		}

		public void onSuccess(Bean bean) {
			// A User result prints its name and uid, a null bean prints "-", and any other bean
			// prints its class name.
			String what = bean instanceof User ? "user " + ((User) bean).getUserName() + ", uid "
					+ ((User) bean).getUid() : bean == null ? "-" : bean.getClass().getSimpleName();
			System.out.println("[game] " + step + " succeeded: " + what);
			next(true);
		}

		public void onFailed(String failReason) {
			System.out.println("[game] " + step + " failed: " + failReason);
			next(false);
		}

		abstract void next(boolean ok);
	}
}
