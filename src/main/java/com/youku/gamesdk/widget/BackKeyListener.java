/*
 * Back-key counterpart of the code screen's cancel button: closes it, rebuilds the account screen
 * and stops the countdown.
 */
package com.youku.gamesdk.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	
	private FindPasswordDialog outer;
	
	BackKeyListener(FindPasswordDialog outer) {
		this.outer = outer;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN) && outer.mainDialog.isShowing()) {
			outer.mainDialog.dismiss();
			outer.showFindDialog();
			outer.countDownTimer.cancel();
		}
		// Returning false leaves the event unconsumed, so the dialog's own key handling still
		// runs.
		return false;
	}
}
