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

import com.youku.gamesdk.act.ResultListener;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.data.GridItem;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows spend tiers in a gallery and the gifts of the selected tier in a grid. Tier status
 * strings: "-1" below the lowest tier, "0" can exchange, "1" already exchanged, "2" amount not
 * reached.
 */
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
	String status;
	LoadingDialog proDlg;
	List<GridItem> gridBeanList;
	/**
	 * Stays -1 until a tier is first selected; setSelection sets it before any server query for
	 * that tier.
	 */
	int selectedPosition = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		
	}
	
	private void initViews(){
		setContentView(BitmapCache.consumeBenefitsLayout);
		gallery = (Gallery)findViewById(MessageListDialog.consumeGalleryId);
		gridView = (GridView)findViewById(MessageListDialog.consumeGridId);
		emptyText= (TextView)findViewById(MessageListDialog.consumeEmptyTextId);
		hintText= (TextView)findViewById(MessageListDialog.consumeHintTextId);
		closeButton = (ImageView)findViewById(MessageListDialog.consumeCloseId);
		closeButton.setOnClickListener(new ConsumeBenefitsActivity$1(this));
		
		beanList = new ArrayList<BenefitItem>();
		gallery.setOnItemClickListener(new GalleryItemClickListener());
		gridView.setOnItemClickListener(new GridItemClickListener());
		
		// ConsumeBenefitsActivity$2 replaces beanList, builds the gallery and then selects a tier.
		loadBenefits();     //申请服务器返回消费信息
	}
	
	final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
		
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			setSelection(position);
		}
	}
	
final class GridItemClickListener implements AdapterView.OnItemClickListener {
		
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The second tap of a quick double tap is ignored, so one tap opens only one exchange
			// dialog.
			if( NetworkUtil.isFastDoubleClick() ) {
				return;
			}
			
			if( beanList.get(selectedPosition).getStatus().equals("0") ) {
				
				ExchangeDialog dialog = new ExchangeDialog(ConsumeBenefitsActivity.this, 
					gridBeanList.get(position).getId(), gridBeanList.get(position).getName(),
					new ResultListener() {
						
						@Override
						public void onResult(String rt) {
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
				Toast.makeText(ConsumeBenefitsActivity.this,
						"消费未达" + beanList.get(selectedPosition).getAmount() + "元，无法兑换",  2000).show();
			}
		}
	}
	
	private void loadBenefits(){
		proDlg = LoadingDialog.createAndShow(this, "努力加载中…");
        synchronized(this){
		    ConsumeBenefitsActivity$2 callBack = new ConsumeBenefitsActivity$2(this);
		    SdkApiClient.getInstance().fetchOrderHistory(callBack);//向服务器申请礼品购买信息
	    }
	}
	
	/**
	 * Records the tier, highlights it and loads its gifts. A "-1" tier has no gifts, so the view
	 * is updated at once and the loading dialog closes without a query.
	 */
	private void setSelection(final int position) {
		selectedPosition = position;
		LoadingDialog dialog = LoadingDialog.createAndShow(ConsumeBenefitsActivity.this, "努力加载中…");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		
		if(  beanList.get(position).getStatus().equals("-1") ) {
			updateStatusView(position);  //未消费金额
			
			if(dialog != null && dialog.isShowing())
				dialog.dismiss();
		}else {
		    synchronized(this){
			    ConsumeBenefitsActivity$3 callBack = new ConsumeBenefitsActivity$3(this, position, dialog);
			    SdkApiClient.getInstance().queryBalanceForAmount(callBack, beanList.get(position).getAmount());
		    }
		}
		
		// ConsumeBenefitsActivity$2 sets galleryAdapter before it first calls this method.
		galleryAdapter.setSelectedPosition(position);
	}
	
	/**
	 * The parameter hides the field of the same name; only the given index is read.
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
	 * Runs the same query as setSelection but leaves selectedPosition and the gallery highlight
	 * unchanged.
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
			    ConsumeBenefitsActivity$3 callBack = new ConsumeBenefitsActivity$3(this, selectedPosition, dialog);
			    SdkApiClient.getInstance().queryBalanceForAmount(callBack, beanList.get(selectedPosition).getAmount());
		    }
		}
	}
	
	/**
	 * Hides the grid and hint so that only msg shows.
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
}
