/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding a page's view when the pager
 * asks for that position and removing it when destroyed. Each page's key object is the view
 * itself.
 */
package com.youku.gamesdk.orderlist;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 支付信息的Adapter
 */
public final class OrderPagerAdapter extends PagerAdapter {

	private List<View> pages;

	public OrderPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) {
		// Removes the stored view at this position, which is the same object the pager passes as
		// obj.
		container.removeView(pages.get(position));
	}

	@Override
	public int getItemPosition(Object obj) {
		return super.getItemPosition(obj);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	private List<View> getPages() {
		return pages;
	}
}
