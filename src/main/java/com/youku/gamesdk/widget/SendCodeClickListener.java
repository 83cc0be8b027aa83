/*
 * Resend button handler: requests a new SMS code for the account stored from the first screen.
 */
package com.youku.gamesdk.widget;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
	
	private FindPasswordDialog outer;
	
	SendCodeClickListener(FindPasswordDialog outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		outer.sendCode(outer.userName);
	}
}
