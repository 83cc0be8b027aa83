/*
 * Fills a list with a header row followed by one row per announcement from the banner's item list.
 * Row n (n ≥ 1) shows item n - 1. The header always reads the AnnouncementBanner singleton rather
 * than the banner passed in. Item rows show title, subtitle and description, and a click listener
 * is attached to the description.
 */
package com.youku.gamesdk.announcement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

@SuppressLint("NewApi")
public final class AnnouncementAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Supplies the item list for the count and for every item row.
	 */
	private AnnouncementBanner banner;

	public AnnouncementAdapter(Context context, AnnouncementBanner banner) {
		this.mContext = context;
		this.banner = banner;
	}

	/**
	 * A null list gives zero rows, header included. An empty list gives 1 (header only), and three
	 * items give 4.
	 */
	@Override
	public int getCount() {
		if (banner.getItems() == null)
			return 0;
		else
			return banner.getItems().size() + 1;
	}

	/**
	 * Rows carry no item or id here; callers reach entries through getAnnouncement.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	final class ViewHolder {
		TextView contentView;
		TextView linkView;
		TextView titleView;
		TextView dividerView;
	}

	/**
	 * Position must be at least 1. Position 1 maps to index 0, and position 0 would ask for index
	 * -1.
	 */
	public Announcement getAnnouncement(int position) {
		return banner.getItems().get(position - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The header is inflated fresh on every call, and convertView is ignored.
		if (position == 0) {
			convertView = LayoutInflater.from(mContext).inflate(BitmapCache.announcementHeaderLayout, null);
			LinearLayout bannerLayout = (LinearLayout) convertView.findViewById(MessageListDialog.announcementBannerLayout);

			// Without a singleton image the banner area is removed with GONE and gets no click
			// listener.
			if (AnnouncementBanner.getInstance().getImage() != null) {
				bannerLayout.setBackgroundDrawable(new BitmapDrawable(AnnouncementBanner.getInstance().getImage()));
				AnnouncementClickListener clickListener = new AnnouncementClickListener(AnnouncementBanner.getInstance(), true);
				bannerLayout.setOnClickListener(clickListener);
			} else {
				bannerLayout.setVisibility(View.GONE);
			}
		} else {
			ViewHolder holder;
			// 只有 position <= 0 时才复用，其余条目每次重新创建
			if ((convertView != null) && (position <= 0)) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(mContext).inflate(BitmapCache.announcementItemLayout, parent, false);
				holder = new ViewHolder();
				//文章标题信息标识
				holder.titleView = (TextView) convertView.findViewById(MessageListDialog.announcementTitle);
				//内容信息
				holder.contentView = (TextView) convertView.findViewById(MessageListDialog.announcementContent);
				holder.linkView = (TextView) convertView.findViewById(MessageListDialog.announcementLink);
				//分割线标识
				holder.dividerView = (TextView) convertView.findViewById(MessageListDialog.announcementDivider);
				convertView.setTag(holder);
			}

			// A null or empty title hides the title view. Otherwise the title is drawn in fake
			// bold, which is reset on every bind because the holder may be reused.
			String title = banner.getItems().get(position - 1).getTitle();
			if ((title == null) || ("".equals(title))) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(title);
				TextPaint tp = holder.titleView.getPaint();
				tp.setFakeBoldText(true);
			}

			String content = banner.getItems().get(position - 1).getSubtitle();
			holder.contentView.setText(content);

			// The description serves as the link text: underlined, with a click listener built for
			// this entry. It is hidden when null or empty.
			String link = banner.getItems().get(position - 1).getDescription();
			if ((link == null) || ("".equals(link))) {
				holder.linkView.setVisibility(View.GONE);
			} else {
				holder.linkView.setVisibility(View.VISIBLE);
				holder.linkView.setText(link);
				holder.linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				AnnouncementClickListener clickListener = new AnnouncementClickListener(
						banner.getItems().get(position - 1), true);
				holder.linkView.setOnClickListener(clickListener);
			}

			// Position 1 is the first item right after the header, so it gets no divider. Dividers
			// show from position 2.
			if (position < 2)
				holder.dividerView.setVisibility(View.GONE);
			else {
				holder.dividerView.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
