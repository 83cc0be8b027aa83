/*
 * Click handler that AnnouncementDialog puts on the popup picture. It reads the link from the
 * AnnouncementInfo only when a click happens, so a URL set after the listener was built still
 * applies.
 */
package com.youku.gamesdk.announcement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.youku.gamesdk.widget.WebViewActivity;

/**
 * Opens the announcement's link: in the SDK's web page (inSdk) or in the system browser.
 */
public final class AnnouncementClickListener implements View.OnClickListener {
	private final AnnouncementInfo info;
	private final boolean inSdk;

	public AnnouncementClickListener(AnnouncementInfo info, boolean inSdk) {
		this.info = info;
		this.inSdk = inSdk;
	}

	@Override
	public void onClick(View v) {
		String url = info.getUrl();
		// A null or empty URL makes the click do nothing.
		if (url == null || url.length() == 0) {
			return;
		}
		Context context = v.getContext();
		// The SDK page receives the URL as the "url" extra, while the browser path uses an
		// ACTION_VIEW intent on the parsed URI.
		Intent intent = inSdk ? new Intent(context, WebViewActivity.class).putExtra("url", url)
				: new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
