/*
 * Shows each activation code as a list row with its expiry time, its code, and a button that
 * copies the code to the clipboard and confirms with a short toast. Rows are read from the
 * constructor's list when they are bound, so the owner's changes to that list appear after
 * notifyDataSetChanged.
 */
package com.youku.gamesdk.orderlist;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.data.ResultBean;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;

public final class ActivationCodeAdapter extends BaseAdapter {
	public Context mContext;
	/**
	 * The list is held by reference, not copied, so the owning dialog can refill the same list;
	 * the row count is its current size.
	 */
	private ArrayList<ResultBean> codeList;

	public ActivationCodeAdapter(Context context, ArrayList<ResultBean> list) {
		mContext = context;
		codeList = list;
	}

	public final int getCount() {
		return codeList.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		// A row is inflated only when no recycled view is offered; the holder in the view's tag
		// spares the three lookups on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(BitmapCache.activationCodeItemLayout, parent, false);
			viewholder = new ViewHolder();
			viewholder.expireText = ((TextView) convertView.findViewById(MessageListDialog.expireText));
			viewholder.codeText = ((TextView) convertView.findViewById(MessageListDialog.codeText));
			viewholder.copyButton = ((ImageView) convertView.findViewById(MessageListDialog.copyButton));
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.expireText.setText("失效时间：" + this.codeList.get(position).getExpireTime());
		viewholder.codeText.setText("激活码：" + this.codeList.get(position).getCode());
		// The listener is replaced on every bind, so a recycled row copies the code of the item it
		// now shows.
		viewholder.copyButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) ActivationCodeAdapter.this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(ActivationCodeAdapter.this.codeList.get(position).getCode());
				Toast.makeText(ActivationCodeAdapter.this.mContext, "复制成功！", Toast.LENGTH_SHORT).show();
			}
		});
		return convertView;
	}

	final class ViewHolder {
		TextView expireText;
		TextView codeText;
		ImageView copyButton;
	}
}
