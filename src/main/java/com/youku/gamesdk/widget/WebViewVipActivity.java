package com.youku.gamesdk.widget;

import com.youku.gamesdk.util.NetworkUtil;

/**
 * The VIP (or forum) page at extra "url". Opened from the float window (extra "fromForum"), which
 * hid itself meanwhile: leaving the page shows the float again.
 */
public class WebViewVipActivity extends WebViewActivity {

	@Override
	public void finish() {
		if (getIntent().getBooleanExtra("fromForum", false)) {
			NetworkUtil.showFloatButton(this);
		}
		super.finish();
	}
}
