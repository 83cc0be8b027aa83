/*
 * Clears the saved token and shows a long warning toast when the account identity has expired, and
 * sets a loaded drawable on its image view.
 */
package com.youku.gamesdk.act;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.youku.gamesdk.http.DrawableLoader;

public class AccountExpiredHandler implements DrawableLoader.DrawableCallback {
	public ImageView imageView;

	public AccountExpiredHandler() {
	}

	public static void showAccountExpiredToast(Activity activity) {
		Toast.makeText(activity, "帐号身份已过期，请退出后重新登录！", Toast.LENGTH_LONG).show();
		AccountManager.getInstance().setToken("");
	}

	public AccountExpiredHandler(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		// The drawable is applied only while the view's tag still points to this handler, so a
		// load that finishes after the view was retagged leaves it untouched.
		if (imageView.getTag() == this) {
			imageView.setImageDrawable(drawable);
		}
	}
}
