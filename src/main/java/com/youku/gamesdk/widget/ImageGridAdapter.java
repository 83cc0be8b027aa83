/*
 * Binds grid items, each an image loaded from a URL plus a name, into cells sized from a third of
 * the screen width. The constructor measures the display once. getView recycles cells through a
 * ViewHolder and requests each image from the adapter's own DrawableLoader with a fresh callback.
 * It also wraps long names onto two lines.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.gamesdk.act.AccountExpiredHandler;
import com.youku.gamesdk.data.GridItem;
import com.youku.gamesdk.http.DrawableLoader;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
	private Activity activity;
	private List<GridItem> items;
	private DrawableLoader imageLoader = new DrawableLoader();
	private int itemWidth;
	private int itemHeight;
	

	public ImageGridAdapter(Activity activity, List<GridItem> items) {
		this.activity = activity;
		this.items = items;
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080-pixel-wide display gives cells 360 wide and 360*5/8 = 225 high.
		itemWidth = dm.widthPixels / 3;
		itemHeight = itemWidth*5/8;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(BitmapCache.gridItemLayout,
					parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(MessageListDialog.gridItemImage);
			holder.nameText = (TextView) convertView.findViewById(MessageListDialog.gridItemName);
			
			// The size is applied only when a cell is inflated, since it never changes after
			// construction.
			ViewGroup.LayoutParams para = holder.imageView.getLayoutParams();
			para.width = itemWidth;
			para.height = itemHeight;
			holder.imageView.setLayoutParams(para);
			
			convertView.setTag(holder);
		} else {
    		holder = (ViewHolder) convertView.getTag();
    	}
		
		AccountExpiredHandler callback = new AccountExpiredHandler(holder.imageView);
		// The view's tag names its latest callback, so a late one for an earlier row sets nothing.
		holder.imageView.setTag(callback);
		Drawable drawable = imageLoader.loadDrawable(items.get(position).getImageUrl(), callback);
		// On null the view shows nothing until the callback sets the loaded drawable.
		if(drawable != null){
			holder.imageView.setImageDrawable(drawable);
		} else {
			holder.imageView.setImageDrawable(null);
		}
		
		String text = items.get(position).getName();
		// Names over 8 characters get one line break after the eighth; "ABCDEFGHIJ" becomes
		// "ABCDEFGH" and "IJ", and anything longer stays on the second line.
		if(text.length()>8){
			text = text.substring(0, 8)+"\n"+text.substring(8);
		}
		holder.nameText.setText(text);
		
		return convertView;
	}
	
	
	final class ViewHolder {
		ImageView imageView;
		TextView nameText;
	}
}
