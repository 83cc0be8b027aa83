/*
 * Shows the user's spending-reward tiers in a gallery and the gifts of the chosen tier in a grid,
 * where a gift can be opened for exchange. Startup requests the tier list, and BenefitListCallback
 * selects the highest tier the user's spending reaches. Each selection asks the server for that
 * tier's gifts through GiftListCallback, which also stores the tier's status string. That status
 * drives both the visible views and grid taps: "-1" marks the entry for spending below every tier,
 * "0" exchangeable, "1" already exchanged and "2" amount not reached. The listeners and callbacks
 * share beanList and selectedPosition.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.ResultListener;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.data.GridItem;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.JsonUtil;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsumeBenefitsActivity extends Activity{
	
	private ImageView closeButton;
	Gallery gallery ;
	GridView gridView;
	TextView emptyText ;  //数据为空的样式
	TextView hintText ;   //提示用户如何兑换奖品信息
	List<BenefitItem> beanList;   //购买金额列表
	AmountListAdapter galleryAdapter;
	ImageGridAdapter gridAdapter;
	String userAmount ; //用户消费金额
	/**
	 * Status string from the latest gift reply; it is copied onto the queried tier in beanList.
	 */
	String status;
	/**
	 * Loading dialog of the tier-list request; BenefitListCallback dismisses it on both success
	 * and failure.
	 */
	LoadingDialog proDlg;
	/**
	 * Gifts of the loaded tier, indexed by grid position when a gift is tapped.
	 */
	List<GridItem> gridBeanList;
	/**
	 * Index in beanList of the tier the grid belongs to; -1 until the first selection.
	 */
	int selectedPosition = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		
	}
	
	private void initViews(){
		// The layout and view ids are read from static fields of BitmapCache and
		// MessageListDialog.
		setContentView(BitmapCache.consumeBenefitsLayout);
		gallery = (Gallery)findViewById(MessageListDialog.consumeGalleryId);
		gridView = (GridView)findViewById(MessageListDialog.consumeGridId);
		emptyText= (TextView)findViewById(MessageListDialog.consumeEmptyTextId);
		hintText= (TextView)findViewById(MessageListDialog.consumeHintTextId);
		closeButton = (ImageView)findViewById(MessageListDialog.consumeCloseId);
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// Empty placeholder until the benefit callback assigns the server's list.
		beanList = new ArrayList<BenefitItem>();
		gallery.setOnItemClickListener(new GalleryItemClickListener());
		gridView.setOnItemClickListener(new GridItemClickListener());
		
		// BenefitListCallback replaces beanList, builds the gallery and then selects a tier.
		loadBenefits();     //申请服务器返回消费信息
	}
	
	final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
		
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A gallery tap makes that tier current and reloads its gifts.
			setSelection(position);
		}
	}
	
final class GridItemClickListener implements AdapterView.OnItemClickListener {
		
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// Drops a tap that NetworkUtil.isFastDoubleClick reports as too close to the previous
			// one, so one gesture does not open two exchange dialogs.
			if( NetworkUtil.isFastDoubleClick() ) {
				return;
			}
			
			// Only an exchangeable tier opens the dialog, with the id and name of the tapped gift;
			// status "-1" or any unlisted value gets no response.
			if( beanList.get(selectedPosition).getStatus().equals("0") ) {
				
				ExchangeDialog dialog = new ExchangeDialog(ConsumeBenefitsActivity.this, 
					gridBeanList.get(position).getId(), gridBeanList.get(position).getName(),
					new ResultListener() {
						
						@Override
						public void onResult(String rt) {
							// Only result "0000" counts as success; any other result leaves the
							// tier's status as it was.
							if( rt.equals("0000") ) {
								// The tier's gift is taken: later taps are judged as exchanged.
								beanList.get(selectedPosition).setStatus("1");
								updateStatusView(selectedPosition);
							}
						}
					});
				
				dialog.show();
				
			}else if( beanList.get(selectedPosition).getStatus().equals("1")){      //此档位礼品已兑换过
				Toast.makeText(ConsumeBenefitsActivity.this, "已经兑换过该档位奖品", 2000).show();
			}else if( beanList.get(selectedPosition).getStatus().equals("2")){      //未满礼品需求金额
				// The toast quotes the tier's threshold, so a tier of 50 reads "消费未达50元，无法兑换".
				Toast.makeText(ConsumeBenefitsActivity.this,
						"消费未达" + beanList.get(selectedPosition).getAmount() + "元，无法兑换",  2000).show();
			}
		}
	}
	
	private void loadBenefits(){
		// Shown before the request so the callback can dismiss it when the reply arrives.
		proDlg = LoadingDialog.createAndShow(this, "努力加载中…");
        synchronized(this){
		    BenefitListCallback callBack = new BenefitListCallback(this);
		    SdkApiClient.getInstance().fetchOrderHistory(callBack);//向服务器申请礼品购买信息
	    }
	}
	
	private void setSelection(final int position) {
		// Stored first because the grid listener and the exchange result read selectedPosition.
		selectedPosition = position;
		LoadingDialog dialog = LoadingDialog.createAndShow(ConsumeBenefitsActivity.this, "努力加载中…");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		
		// A "-1" entry has no gifts, so the view is updated and the dialog closed at once;
		// otherwise GiftListCallback, given this position and dialog, fills the grid and closes
		// the dialog.
		if(  beanList.get(position).getStatus().equals("-1") ) {
			updateStatusView(position);  //未消费金额
			
			if(dialog != null && dialog.isShowing())
				dialog.dismiss();
		}else {
		    synchronized(this){
			    GiftListCallback callBack = new GiftListCallback(this, position, dialog);
			    SdkApiClient.getInstance().queryBalanceForAmount(callBack, beanList.get(position).getAmount());
		    }
		}
		
		// BenefitListCallback sets galleryAdapter before it first calls this method.
		galleryAdapter.setSelectedPosition(position);
	}
	
	/**
	 * The parameter, not the field, picks the tier. "0" and "1" both show the grid and differ only
	 * in the hint; any other status shows the tier amount in the hint, so amount 100 gives
	 * "100可以兑换的宝贝".
	 */
	final void updateStatusView(int selectedPosition) {
		//显示用户当前状态，如：消费是否满足够礼品
		if(  beanList.get(selectedPosition).getStatus().equals("-1") ) {
			hintText.setVisibility(View.GONE);
    		gridView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("消费金额不足\n无奖品可以兑换...");
		}else if( beanList.get(selectedPosition).getStatus().equals("0")) {
			//按照GridView显示
			hintText.setVisibility(View.VISIBLE);
    		gridView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			hintText.setText("我可以兑换的宝贝");
			
		}else if( beanList.get(selectedPosition).getStatus().equals("1")) {     //此档位奖品已兑换
			hintText.setVisibility(View.VISIBLE);
    		gridView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			hintText.setText("已经兑换过该档位奖品");
			
		}else {    //未到达消费额
			hintText.setVisibility(View.VISIBLE);
    		gridView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			hintText.setText(beanList.get(selectedPosition).getAmount() + "可以兑换的宝贝");
		}
	}
	
	/**
	 * Runs the same loading and gift query as setSelection but leaves selectedPosition and the
	 * gallery highlight unchanged.
	 */
	private void handleSelection(final int selectedPosition) {
		LoadingDialog dialog = LoadingDialog.createAndShow(ConsumeBenefitsActivity.this, "努力加载中…");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		
		if(  beanList.get(selectedPosition).getStatus().equals("-1") ) {
			updateStatusView(selectedPosition);  //未消费金额
			if(dialog != null && dialog.isShowing())
				dialog.dismiss();
		}else {
		    synchronized(this){
			    GiftListCallback callBack = new GiftListCallback(this, selectedPosition, dialog);
			    SdkApiClient.getInstance().queryBalanceForAmount(callBack, beanList.get(selectedPosition).getAmount());
		    }
		}
	}
	
	/**
	 * Hides the grid and hint so the message stands alone; used for failed gift queries.
	 */
	private void showMessage(String msg) {
		hintText.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(msg);
	}
	
	//供回调类选中档位
	static void selectItem(ConsumeBenefitsActivity activity, int position) {
		activity.setSelection(position);
	}
	
	//供回调类显示提示信息
	static void displayMessage(ConsumeBenefitsActivity activity, String msg) {
		activity.showMessage(msg);
	}

	/**
	 * Finishes the activity it was built with when the close button is tapped.
	 */
	static final class CloseClickListener
		implements View.OnClickListener
	{
		private ConsumeBenefitsActivity activity;

		CloseClickListener(ConsumeBenefitsActivity activity)
		{
			this.activity = activity;
		}

		public final void onClick(View view)
		{
			this.activity.finish();
		}
	}

	/**
	 * Handles the tier-list reply: any failure shows a toast and finishes the activity, while
	 * success rebuilds the gallery.
	 */
	static final class BenefitListCallback
		implements YKCallBack
	{
		private ConsumeBenefitsActivity activity;

		BenefitListCallback(ConsumeBenefitsActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onSuccess(Bean bean)
		{
			if ((this.activity.proDlg != null) && (this.activity.proDlg.isShowing()))
				this.activity.proDlg.dismiss();
			// The JSON is the token string of the TokenBean; a null map means the reply could not
			// be parsed.
			HashMap reply = JsonUtil.parseBenefitList(((TokenBean)bean).getToken());
			if (reply != null)
			{
				if (((String)reply.get("isSuccess")).equals("true"))
				{
					this.activity.beanList = ((List)reply.get("beanList"));
					this.activity.userAmount = ((String)reply.get("userAmount"));
					// Holds the user's own name, avatar and amount; it becomes a gallery entry
					// only when the amount is below the lowest tier.
					BenefitItem userItem = new BenefitItem();
					UserInfo userInfo = AccountManager.getInstance().getUserInfo();
					userItem.setName(userInfo.getUserName());
					userItem.setAvatarUrl(userInfo.getAvatarUrl());
					userItem.setUserAmount(this.activity.userAmount);
					int selected = 0;
					// Amounts are compared as floats, with index 0 taken as the lowest tier. For
					// example, amount 5 against a lowest tier of 10 inserts userItem at index 0
					// and shifts every tier up by one.
					if (Float.valueOf(this.activity.userAmount).floatValue() < Float.valueOf(this.activity.beanList.get(0).getAmount()).floatValue())
					{
						//最小金额节点时，不赠送，不显示文字信息
						userItem.setStatus("-1");
						this.activity.beanList.add(0, userItem);
						selected = 0;
						// The selected entry is the user's own, which has no gifts to describe.
						this.activity.hintText.setVisibility(View.GONE);
					}
					else
					{
						// Scans from the top for the highest tier not above the user amount. For example, tiers
						// 10, 50, 100 with amount 60 give selected = 1.
						for (int j = this.activity.beanList.size() - 1; j >= 0; j--)
						{
							if (Float.valueOf(this.activity.userAmount).floatValue() >= Float.valueOf(this.activity.beanList.get(j).getAmount()).floatValue())
							{
								// The reached tier gets the user's amount, avatar and name so the
								// gallery shows the user at that tier.
								this.activity.beanList.get(j).setUserAmount(this.activity.userAmount);
								this.activity.beanList.get(j).setAvatarUrl(userInfo.getAvatarUrl());
								this.activity.beanList.get(j).setName(userInfo.getUserName());
								selected = j;
								break;
							}
						}
					}
					// selected is passed so the adapter's highlight starts on the same tier as the
					// gallery selection.
					this.activity.galleryAdapter = new AmountListAdapter(this.activity, this.activity.beanList, selected);
					this.activity.gallery.setAdapter(this.activity.galleryAdapter);
					this.activity.gallery.setSelection(selected);
					// Selecting the tier loads its gifts through GiftListCallback.
					ConsumeBenefitsActivity.selectItem(this.activity, selected);
					return;
				}
				// The server reported failure: its failReason is shown and the screen closes.
				Toast.makeText(this.activity, (String)reply.get("failReason"), Toast.LENGTH_LONG).show();
				this.activity.finish();
				return;
			}
			Toast.makeText(this.activity, "数据获取错误，请稍后再试", Toast.LENGTH_LONG).show();
			this.activity.finish();
		}

		@Override
		public final void onFailed(String failReason)
		{
			// Finishes first, then closes the loading dialog if it is still showing.
			Toast.makeText(this.activity, failReason, Toast.LENGTH_LONG).show();
			this.activity.finish();
			if ((this.activity.proDlg != null) && (this.activity.proDlg.isShowing()))
				this.activity.proDlg.dismiss();
		}
	}

	/**
	 * Carries the position and loading dialog of one selection, so the reply sets the status of
	 * the tier that was queried.
	 */
	static final class GiftListCallback
		implements YKCallBack
	{
		private ConsumeBenefitsActivity activity;
		private final LoadingDialog dialog;
		private final int position;

		GiftListCallback(ConsumeBenefitsActivity activity, int position, LoadingDialog dialog)
		{
			this.activity = activity;
			this.position = position;
			this.dialog = dialog;
		}

		@Override
		public final void onSuccess(Bean bean)
		{
			// The gift JSON also arrives as the TokenBean's token string.
			HashMap reply = JsonUtil.parseGiftList(((TokenBean)bean).getToken());
			if (reply.get("code").equals("0000"))
			{
				this.activity.status = (String)reply.get("status");
				this.activity.gridBeanList = ((List)reply.get("gridBeanList"));
				// A missing list leaves the previous grid adapter in place; an empty one empties the grid.
				if (this.activity.gridBeanList != null)
				{
					this.activity.gridAdapter = new ImageGridAdapter(this.activity, this.activity.gridBeanList);
					this.activity.gridView.setAdapter(this.activity.gridAdapter);
				}
				// The server's status decides the hint shown and how later grid taps on this tier
				// are handled.
				this.activity.beanList.get(this.position).setStatus(this.activity.status);
				this.activity.updateStatusView(this.position);
			}
			else
			{
				// Any code other than "0000" shows the reply's error text in place of the grid.
				ConsumeBenefitsActivity.displayMessage(this.activity, (String)reply.get("error"));
			}
			// The dialog is dismissed on both branches.
			if ((this.dialog != null) && (this.dialog.isShowing()))
				this.dialog.dismiss();
		}

		@Override
		public final void onFailed(String failReason)
		{
			// A failed request shows its reason in place of the grid and closes the dialog.
			ConsumeBenefitsActivity.displayMessage(this.activity, failReason);
			if ((this.dialog != null) && (this.dialog.isShowing()))
				this.dialog.dismiss();
		}
	}
}
