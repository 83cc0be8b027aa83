/*
 * Cancel handler on the code screen: closes it, rebuilds the account screen, and stops the resend
 * countdown.
 */
package com.youku.gamesdk.widget;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	private FindPasswordDialog outer;
	
	BackClickListener(FindPasswordDialog outer) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		outer.mainDialog.dismiss();
		outer.showFindDialog();
		outer.countDownTimer.cancel();
	}
}
