/*
 * Turns a shared list of orders into list rows: getView inflates a row once, caches its five text
 * views in a ViewHolder stored as the row's tag, and then fills them from the order at that
 * position on every call.
 */
package com.youku.gamesdk.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.youku.gamesdk.data.OrderBean;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;

/**
 * Pay or recharge history rows. Reads the list it was given, so the dialog's in-place edits show
 * after notifyDataSetChanged.
 */
public final class OrderListAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<OrderBean> orders;

	public OrderListAdapter(Context context, ArrayList<OrderBean> orders) {
		mContext = context;
		this.orders = orders;
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return orders.get(position);
	}

	/**
	 * The position doubles as the id, so an id follows the slot, not the order, when rows are
	 * inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a freshly inflated row looks up its views; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(BitmapCache.orderDetailItemLayout, parent, false);
			holder = new ViewHolder();
			holder.orderId = (TextView) convertView.findViewById(MessageListDialog.orderIdText);
			holder.price = (TextView) convertView.findViewById(MessageListDialog.orderPriceText);
			holder.goodsName = (TextView) convertView.findViewById(MessageListDialog.orderGoodsText);
			holder.status = (TextView) convertView.findViewById(MessageListDialog.orderStatusText);
			holder.time = (TextView) convertView.findViewById(MessageListDialog.orderTimeText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is rewritten on each call, because a recycled row still shows its previous
		// order. A price of "1250" shows as 12.5元, and a non-numeric price makes parseFloat throw.
		OrderBean order = orders.get(position);
		holder.orderId.setText("订单号：" + order.getOrderId());
		// the server counts in fen, shown in yuan as the pay screen does
		holder.price.setText(Float.parseFloat(order.getPrice()) / 100F + "元");
		holder.goodsName.setText(order.getGoodsName());
		// status "1" is a paid order
		holder.status.setText("1".equals(order.getStatus()) ? "成功" : "未成功");
		holder.time.setText(order.getTime());
		return convertView;
	}

	final class ViewHolder {
		TextView orderId, price, goodsName, status, time;
	}
}
