/*
 * Binds a list of GoodsBean to rows showing the item name and one of two status icons, reusing row
 * views through a ViewHolder kept as the view tag. The list is held by reference, so the caller
 * changes it and then calls notifyDataSetChanged.
 */
package com.youku.gamesdk.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.gamesdk.data.GoodsBean;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;

public final class TaskListAdapter extends BaseAdapter {
	private ArrayList<GoodsBean> items;
	private Context mContext;
	private GoodsBean boundItem = null;

	/**
	 * 
	 * @param context
	 *            ListView所在的Activity环境
	 * @param items
	 *            列表数据
	 */
	public TaskListAdapter(Context context, ArrayList<GoodsBean> items) {
		mContext = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** 列表项视图的具体实现 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing the parent with false gives the row the parent's layout params without
			// attaching it; the ListView attaches it itself.
			convertView = LayoutInflater.from(mContext).inflate(
					BitmapCache.taskItemLayout, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(MessageListDialog.itemTitle);
			holder.iconView = (ImageView) convertView.findViewById(MessageListDialog.itemIcon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Overwritten on every getView, so it only holds the most recently bound row.
		boundItem = items.get(position);
		holder.titleView.setText(boundItem.getName());
		// Status must be a numeric string: "0" picks ICON_STATUS_ZERO and any other number, such
		// as "2", picks ICON_STATUS_OTHER. A null or non-numeric status throws
		// NumberFormatException.
		if (Integer.parseInt(boundItem.getStatus()) == 0) {
			holder.iconView.setBackgroundResource(NotifyBar.ICON_STATUS_ZERO);
		} else {
			holder.iconView.setBackgroundResource(NotifyBar.ICON_STATUS_OTHER);
		}
		return convertView;
	}

	/**
	 * Caches both view lookups so findViewById runs only when a row is first inflated.
	 */
	final class ViewHolder {
		TextView titleView;
		ImageView iconView;
		private TaskListAdapter outerAdapter;
	}

}
