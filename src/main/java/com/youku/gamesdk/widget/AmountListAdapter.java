/*
 * Renders a list of benefit rows as amount choices. Each row gets one of three icons that marks
 * its place relative to a fixed center position. Its style depends on whether it carries a name
 * and whether it is the selected row. The list and center come in through the constructor, and
 * setSelectedPosition stores the selection and triggers a redraw. getView reads both on every
 * bind, recycling views through a ViewHolder kept in each row's tag.
 */
package com.youku.gamesdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

import java.util.List;

public final class AmountListAdapter extends BaseAdapter {
	private List<BenefitItem> items;
	private Context context;
	/**
	 * Splits rows into before, current and after markers; it is fixed for the adapter's lifetime.
	 */
	private int centerPosition;

	/**
	 * Starts at 0, so the first row is drawn as selected until another position is set.
	 */
	private int selectedPosition;
	

	public AmountListAdapter(Context context, List<BenefitItem> list, int center) {
		this.context = context;
		this.items = list;
		this.centerPosition = center;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the BenefitItem, so callers look items up by this number.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Redraws only on a real change; for example, calling it with 0 on a fresh adapter does
	 * nothing, since 0 is already the default.
	 */
	public void setSelectedPosition(int position){
		if(selectedPosition != position){
			selectedPosition = position;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its child views are looked up once, then the holder is kept in
		// the tag so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					BitmapCache.amountItemLayout, parent, false);
			holder = new ViewHolder();
			holder.beforeIcon = ((ImageView) convertView
					.findViewById(MessageListDialog.amountItemBeforeIcon));
			holder.afterIcon = ((ImageView) convertView
					.findViewById(MessageListDialog.amountItemAfterIcon));
			holder.currentIcon = ((ImageView) convertView
					.findViewById(MessageListDialog.amountItemCurrentIcon));
			holder.amountBackground = ((ImageView) convertView
					.findViewById(MessageListDialog.amountItemBackground));
			holder.emptyBackground = ((ImageView) convertView
					.findViewById(MessageListDialog.amountItemEmptyBackground));
			holder.amountText = ((TextView) convertView
					.findViewById(MessageListDialog.amountItemText));
			holder.descriptionText = ((TextView) convertView
					.findViewById(MessageListDialog.amountItemDescription));
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// All three icons are set in every branch because a recycled row keeps the visibility from
		// its last binding; with a center of 2, rows 0 and 1 show the before icon, row 2 the
		// current icon and rows 3 and up the after icon.
		if (position > centerPosition) {
			holder.beforeIcon.setVisibility(View.INVISIBLE);
			holder.afterIcon.setVisibility(View.VISIBLE);
			holder.currentIcon.setVisibility(View.INVISIBLE);
		} else if (position == centerPosition) {
			holder.beforeIcon.setVisibility(View.INVISIBLE);
			holder.afterIcon.setVisibility(View.INVISIBLE);
			holder.currentIcon.setVisibility(View.VISIBLE);
		} else {
			holder.beforeIcon.setVisibility(View.VISIBLE);
			holder.afterIcon.setVisibility(View.INVISIBLE);
			holder.currentIcon.setVisibility(View.INVISIBLE);
		}
		
		// This amount stays visible only for unnamed rows; a named row overwrites it with its name
		// below.
		holder.amountText.setText(items.get(position).getAmount());
		
		// Named rows always use the highlighted style and ignore the selection; only unnamed rows
		// react to selectedPosition.
		if(!items.get(position).getName().equals("")){
			holder.amountBackground.setVisibility(View.VISIBLE);
			holder.emptyBackground.setVisibility(View.GONE);
			
			// The loaded icon replaces the background only when the URL is non-empty and the
			// loader returns a drawable at once; otherwise the default selected background is
			// used.
			if(!("".equals(items.get(position).getIconUrl()))){
				BitmapDrawable drawable = AccountManager.getDrawableLoader().loadDrawable(items.get(position).getIconUrl(), holder.amountBackground);
				if(drawable != null){
					Bitmap bm = NetworkUtil.processBitmap(drawable.getBitmap());
					Drawable backgroundDrawable = new BitmapDrawable(bm);
					holder.amountBackground.setBackgroundDrawable(backgroundDrawable);
				}else{
					holder.amountBackground.setBackgroundResource(NotifyBar.selectedBackground);
				}
			}else{
				holder.amountBackground.setBackgroundResource(NotifyBar.selectedBackground);
			}
			holder.descriptionText.setVisibility(View.VISIBLE);
			holder.descriptionText.setText(items.get(position).getDescription());
			
			String showText = items.get(position).getName();
			holder.amountText.setText(showText);
			// Size and color are set in each branch so a recycled row does not keep the 15 or 13
			// from an earlier binding.
			holder.amountText.setTextSize(16);
			holder.amountText.setTextColor(context.getResources().getColor(ResourceIds.VideoDao.highlightTextColor));
		}else{  
			// Exactly one of the two backgrounds is visible per unnamed row, chosen by whether
			// this row is the selected one.
			if(selectedPosition == position){
				holder.amountBackground.setVisibility(View.VISIBLE);
				holder.emptyBackground.setVisibility(View.GONE);
				holder.amountBackground.setBackgroundResource(NotifyBar.selectedBackground);
				holder.amountText.setTextSize(15);
				holder.amountText.setTextColor(context.getResources().getColor(ResourceIds.VideoDao.highlightTextColor));
			}else{
				holder.amountBackground.setVisibility(View.GONE);
				holder.emptyBackground.setVisibility(View.VISIBLE);
				holder.emptyBackground.setBackgroundResource(NotifyBar.emptyBackground);
				holder.amountText.setTextSize(13);
				holder.amountText.setTextColor(context.getResources().getColor(ResourceIds.VideoDao.normalTextColor));
			}
		}
		
		return convertView;
	}
	
	final class ViewHolder{
		ImageView beforeIcon;
		ImageView afterIcon;
		ImageView currentIcon;
		ImageView amountBackground;
		ImageView emptyBackground;
		TextView amountText;
		TextView descriptionText;
	}
}
