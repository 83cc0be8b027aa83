package com.youku.gamesdk.widget;

/** The welfare page at extra "url", opened from the float window like the VIP page. */
public class WebViewWelfareActivity extends WebViewVipActivity {
}
