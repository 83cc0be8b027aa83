/*
 * Pages through activation codes in a pull-to-refresh list inside its own dialog. showDialog
 * builds the dialog, gives the adapter the same codeList this class fills, and starts a refresh.
 * After that, the list view's refresh and load-more events go through loadData, which requests one
 * page and, in the callback, replaces or extends codeList. pageIndex is shared between each
 * request and its callback. The close button and back key both call exit.
 */
package com.youku.gamesdk.orderlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.ResultBean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.util.JsonUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.SafeDialog;

import java.util.ArrayList;

public final class ActivationCodeListDialog extends Dialog implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
	private ActivationCodeAdapter adapter;
	private String refreshTag = "onFresh";
	private String loadTag = "onLoad";
	private int pageIndex = 1;
	private LinearLayout contentView;
	private SafeDialog dialog;
	private Context context;
	/**
	 * The adapter shares this list, so it is changed in place and never reassigned.
	 */
	private ArrayList<ResultBean> codeList = new ArrayList<ResultBean>();
	private ArrayList<ResultBean> newPageList = new ArrayList<ResultBean>();
	private YKCallBack callback;
	private AutoListView listView;

	private ActivationCodeListDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ActivationCodeListDialog(Context context, YKCallBack callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * This must run before onLoad or onRefresh, because listView is only found here and loadData
	 * reads its header.
	 */
	public final void showDialog() {
		contentView = (LinearLayout)this.getLayoutInflater().inflate(BitmapCache.activationCodeListLayout, null);
		dialog = new SafeDialog(context, ResourceIds.StyleIds.payDialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(contentView);

		ImageView closeView = (ImageView) contentView.findViewById(MessageListDialog.listCloseButton);
		this.listView = ((AutoListView) contentView.findViewById(MessageListDialog.codeListView));
		// The adapter is made before initView because initView installs it on the list.
		this.adapter = new ActivationCodeAdapter(context, codeList);
		initView();
		closeView.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
			    exit();
			}
		});
		// Only ACTION_DOWN of the back key is handled, so one press calls exit once; returning
		// false leaves the event unconsumed.
		dialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					exit();
				}
				return false;
			}
		});

		dialog.show();

		SdkApiClient.getInstance();
		SdkApiClient.reportPageView("8");

		loadData(refreshTag);
	}

	/**
	 * The dialog is dismissed only if it is showing, but the callback gets onSuccess(null) in
	 * every case.
	 */
	public final void exit() {
		if ((null != this.dialog) && (this.dialog.isShowing())) {
			this.dialog.dismiss();
		}
		if (this.callback != null) {
			this.callback.onSuccess(null);
		}
	}

	private void initView() {
		this.listView.setPageSize(10);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnRefreshListener(this);
		this.listView.setOnLoadListener(this);
	}

	/**
	 * Refresh sets pageIndex to 1, and any other tag advances it by one before the request is
	 * sent (a failed load steps it back). The callback picks refresh-complete or load-complete by the tag's string value.
	 */
	private void loadData(final String tag) {
		synchronized (this) {
			// The header is shown at the start of every request; only a "failed" reply hides it
			// again.
			this.listView.getHeader().setVisibility(View.VISIBLE);
			if (tag == this.refreshTag) {
				this.pageIndex = 1;
			} else {
				this.pageIndex += 1;
			}
			final YKCallBack listCallback = new YKCallBack() {
				@Override
				public final void onSuccess(Bean bean) {
					newPageList = JsonUtil.parseActivationCodes(((TokenBean)bean).getToken());

					if ("onFresh".equals(tag)) {
						listView.onRefreshComplete();
						// Emptying codeList in place, instead of assigning a new list, keeps the
						// adapter pointing at the list it displays.
						while (0 < codeList.size()) {
							codeList.remove(0);
						}
						codeList.addAll(newPageList);
					} else if ("onLoad".equals(tag)) {
						listView.onLoadComplete();
						codeList.addAll(newPageList);
					}
					listView.setResultSize(newPageList.size());
					adapter.notifyDataSetChanged();
				}

                @Override
				public final void onFailed(String failReason) {
					if ("onFresh".equals(tag)) {
						listView.onRefreshComplete();
					} else if ("onLoad".equals(tag)) {
						listView.onLoadComplete();
					}
					
					// A reply of exactly "failed" sets result size 0 and, on page 1, sets the
					// empty-list text; any other reason sets -1. Example: a load-more from page 1
					// raises pageIndex to 2, so on "failed" this check sees 2 and leaves the text
					// alone, then pageIndex drops back to 1.
					if ("failed".equals(failReason)) {
						listView.setResultSize(0);
						if (pageIndex == 1) {
							listView.getNoData().setText("开通会员才会有激活码哦!");
						}
						listView.getHeader().setVisibility(View.GONE);
					} else {
						listView.setResultSize(-1);
					}
					// the page that failed is asked for again by the next load
					if ("onLoad".equals(tag)) {
						pageIndex -= 1;
					}
					adapter.notifyDataSetChanged();
				}
			};

			SdkApiClient.getInstance().fetchRecordPage(listCallback, String.valueOf(this.pageIndex));
		}
	}

	@Override
	public final void onLoad() {
		loadData(loadTag);
	}

	@Override
	public final void onRefresh() {
		loadData(refreshTag);
	}

}
