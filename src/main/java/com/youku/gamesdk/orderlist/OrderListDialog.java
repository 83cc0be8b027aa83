/*
 * Shows the player's paid and recharge order history in two swipeable tabs, each a list that
 * fetches 20 rows at a time from SdkApiClient.fetchPayHistory. show() builds the views, keeps the
 * TabHost and ViewPager in step, and requests the first page of the current tab. Every response
 * goes through loadOrders, which replaces or appends rows in paidOrders or rechargeOrders and
 * advances paidPage or rechargePage. Those counters set the next request window. Closing runs
 * dismissDialog, which hides the dialog and reports to the caller's callback.
 */
package com.youku.gamesdk.orderlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.OrderBean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.util.JsonUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.SafeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows its own content in a separate SafeDialog (orderDialog) built in show(). This class is
 * the refresh and load listener for both lists and routes each event by currentTab.
 */
public final class OrderListDialog extends Dialog implements
		AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
	/**
	 * With only two pages, a limit of 2 keeps both list pages attached, so neither AutoListView is
	 * torn down when swiping and their listeners and rows stay in place.
	 */
	private static final int OFFSCREEN_PAGE_LIMIT = 2;
	/** 0-paidListView, 1-rechargeListView */
	int currentTab = 0;
	private Activity activity;
	/** 关闭时的回调 */
	private YKCallBack callback;
	private LinearLayout contentView;
	/**
	 * Only exists after show() has run, which is why dismissDialog checks it for null.
	 */
	private SafeDialog orderDialog;
	TabHost tabHost;
	ViewPager viewPager;
	/** 每页拉取到的数据 */
	ArrayList<OrderBean> pageOrders = new ArrayList<OrderBean>();
	/** 总的付费信息 */
	ArrayList<OrderBean> paidOrders = new ArrayList<OrderBean>();
	/** 总的充值信息 */
	ArrayList<OrderBean> rechargeOrders = new ArrayList<OrderBean>();
	/** 付费列表 */
	AutoListView paidListView;
	/** 充值列表 */
	AutoListView rechargeListView;
	/** 付费适配器 */
	OrderListAdapter paidAdapter;
	/** 充值适配器 */
	OrderListAdapter rechargeAdapter;
	/** 付费页码 */
	private int paidPage = 0;
	/** 充值页码 */
	private int rechargePage = 0;
	private String tabTitleA, tabTitleB;

	/**
	 * Without a callback, closing only dismisses the dialog.
	 */
	public OrderListDialog(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * The callback receives onSuccess(null) each time dismissDialog runs.
	 */
	public OrderListDialog(Activity activity, YKCallBack callback) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void show() {
		// Each call inflates a fresh layout and a new SafeDialog and overwrites contentView and
		// orderDialog, but it reuses the same order lists and page counters.
		contentView = (LinearLayout) getLayoutInflater().inflate(
				BitmapCache.orderDialogLayout, null);

		// 构造对话框，设置样式，并显示
		orderDialog = new SafeDialog(activity,
				ResourceIds.StyleIds.payDialogStyle);
		// Outside touches are ignored, so the close button and the back key are the ways out here,
		// and both go through dismissDialog.
		orderDialog.setCanceledOnTouchOutside(false);
		orderDialog.setContentView(contentView);

		// 页头关闭按钮
		ImageView closeButton = (ImageView) contentView
				.findViewById(MessageListDialog.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		orderDialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {
				// Only ACTION_DOWN reacts, so one back press dismisses once rather than again on
				// ACTION_UP; returning false still passes the key on to the dialog's default
				// handling.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					dismissDialog();
				}
				return false;
			}
		});

		// 设置TabHost和ViewPager
		getLayoutInflater();
		/* TabHost */
		LayoutInflater inflater = LayoutInflater.from(activity);
		View tabIndicatorA = inflater.inflate(
				BitmapCache.tabIndicatorLayout, null);
		TextView tvA = (TextView) tabIndicatorA
				.findViewById(MessageListDialog.tabTitle);
		tvA.setText("支付");
		View tabIndicatorB = inflater.inflate(
				BitmapCache.tabIndicatorLayout, null);
		TextView tvB = (TextView) tabIndicatorB
				.findViewById(MessageListDialog.tabTitle);
		tvB.setText("充值");
		tabHost = (TabHost) contentView.findViewById(MessageListDialog.tabhost);
		tabHost.setup();
		// Both tabs name android.R.id.tabcontent as content; the TabHost only supplies the tab
		// strip, while the ViewPager holds the real pages.
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicatorA)
				.setContent(android.R.id.tabcontent));
		tabHost.addTab(tabHost.newTabSpec("B").setIndicator(tabIndicatorB)
				.setContent(android.R.id.tabcontent));
		/* ViewPager */
		viewPager = (ViewPager) contentView.findViewById(MessageListDialog.viewPager);
		getLayoutInflater();
		View view1 = LayoutInflater.from(activity).inflate(
				BitmapCache.orderPageLayout, null);
		View view2 = LayoutInflater.from(activity).inflate(
				BitmapCache.orderPageLayout, null);

		// 设置Adapter
		List<View> pageViews = new ArrayList<View>();
		// Page order matters: index 0 becomes the paid list and index 1 the recharge list,
		// matching the tab indices and the values of currentTab.
		pageViews.add(view1);
		pageViews.add(view2);
		OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);

		// 设置列表及刷新、加载监听
		paidListView = (AutoListView) view1.findViewById(MessageListDialog.orderListView);
		rechargeListView = (AutoListView) view2.findViewById(MessageListDialog.orderListView);
		// The adapters hold paidOrders and rechargeOrders themselves, so loadOrders must change
		// those lists in place with clear and addAll, never reassign them.
		paidAdapter = new OrderListAdapter(activity, paidOrders);
		rechargeAdapter = new OrderListAdapter(activity, rechargeOrders);
		paidListView.setAdapter(paidAdapter);
		rechargeListView.setAdapter(rechargeAdapter);
		paidListView.setOnRefreshListener(this);
		rechargeListView.setOnRefreshListener(this);
		paidListView.setOnLoadListener(this);
		rechargeListView.setOnLoadListener(this);

		// 事件监听
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String arg0) {
				// The two listeners feed each other: a tab click moves the pager, and the pager's
				// onPageSelected sets the tab to the same index, so both stay in step whichever
				// one the user touches.
				int index = tabHost.getCurrentTab();
				viewPager.setCurrentItem(index);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				currentTab = index;
				tabHost.setCurrentTab(currentTab);
				switch (currentTab) {
				case 0:
					// A tab is fetched on selection only while its list is empty; a tab that
					// already has rows keeps them until the user pulls to refresh. A page view is
					// reported on every selection.
					if (paidOrders.size() == 0) {
						loadOrders(currentTab, "onFresh");
					}
					SdkApiClient.getInstance().reportPageView("3");
					break;
				case 1:
					if (rechargeOrders.size() == 0) {
						loadOrders(currentTab, "onFresh");
					}
					SdkApiClient.getInstance().reportPageView("4");
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// The dialog appears before the first request, so the list stays empty until the response
		// callback fills it.
		orderDialog.show();

		// 加载初始数据
		loadOrders(currentTab, "onFresh");
		SdkApiClient.getInstance().reportPageView("3");
	}

	/** 显示Dialog */
	private void showDialog() {
		// Builds the same header, close button and back-key handling as show(), then delegates the
		// rest to the three setup methods.
		contentView = (LinearLayout) getLayoutInflater().inflate(
				BitmapCache.orderDialogLayout, null);

		// 构造对话框，设置样式，并显示
		orderDialog = new SafeDialog(activity,
				ResourceIds.StyleIds.payDialogStyle);
		orderDialog.setCanceledOnTouchOutside(false);
		orderDialog.setContentView(contentView);

		// 页头关闭按钮
		ImageView closeButton = (ImageView) contentView
				.findViewById(MessageListDialog.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		orderDialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					dismissDialog();
				}
				return false;
			}
		});

		// 设置TabHost和ViewPager
		setupTabs();
		setupViewPager();
		setupListeners();

		orderDialog.show();

		// 加载初始数据
		loadOrders(currentTab, "onFresh");
		SdkApiClient.getInstance().reportPageView("3");
	}

	public void dismissDialog() {
		// The callback runs on every call, whether or not the dialog was showing.
		if (orderDialog != null && orderDialog.isShowing()) {
			orderDialog.dismiss();
		}
		if (callback != null) {
			callback.onSuccess(null);
		}
	}

	private void setupTabs() {
		// Needs contentView already inflated, since the TabHost is looked up in it; setup() must
		// precede addTab for a TabHost found by id.
		getLayoutInflater();
		/* TabHost */
		LayoutInflater inflater = LayoutInflater.from(activity);
		View tabIndicatorA = inflater.inflate(
				BitmapCache.tabIndicatorLayout, null);
		TextView tvA = (TextView) tabIndicatorA
				.findViewById(MessageListDialog.tabTitle);
		tvA.setText("支付");
		View tabIndicatorB = inflater.inflate(
				BitmapCache.tabIndicatorLayout, null);
		TextView tvB = (TextView) tabIndicatorB
				.findViewById(MessageListDialog.tabTitle);
		tvB.setText("充值");
		tabHost = (TabHost) contentView.findViewById(MessageListDialog.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicatorA)
				.setContent(android.R.id.tabcontent));
		tabHost.addTab(tabHost.newTabSpec("B").setIndicator(tabIndicatorB)
				.setContent(android.R.id.tabcontent));
	}

	private void setupViewPager() {
		// Re-running this replaces both list views and adapters, but the new adapters wrap the
		// same order lists.
		viewPager = (ViewPager) contentView.findViewById(MessageListDialog.viewPager);
		getLayoutInflater();
		View view1 = LayoutInflater.from(activity).inflate(
				BitmapCache.orderPageLayout, null);
		View view2 = LayoutInflater.from(activity).inflate(
				BitmapCache.orderPageLayout, null);

		// 设置Adapter
		List<View> pageViews = new ArrayList<View>();
		pageViews.add(view1);
		pageViews.add(view2);
		OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);

		// 设置列表及刷新、加载监听
		paidListView = (AutoListView) view1.findViewById(MessageListDialog.orderListView);
		rechargeListView = (AutoListView) view2.findViewById(MessageListDialog.orderListView);
		paidAdapter = new OrderListAdapter(activity, paidOrders);
		rechargeAdapter = new OrderListAdapter(activity, rechargeOrders);
		paidListView.setAdapter(paidAdapter);
		rechargeListView.setAdapter(rechargeAdapter);
		paidListView.setOnRefreshListener(this);
		rechargeListView.setOnRefreshListener(this);
		paidListView.setOnLoadListener(this);
		rechargeListView.setOnLoadListener(this);
	}

	private void setupListeners() {
		// Requires tabHost and viewPager to be set by setupTabs and setupViewPager first.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String arg0) {
				int index = tabHost.getCurrentTab();
				viewPager.setCurrentItem(index);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				currentTab = index;
				tabHost.setCurrentTab(currentTab);
				switch (currentTab) {
				case 0:
					if (paidOrders.size() == 0) {
						loadOrders(currentTab, "onFresh");
					}
					SdkApiClient.getInstance().reportPageView("3");
					break;
				case 1:
					if (rechargeOrders.size() == 0) {
						loadOrders(currentTab, "onFresh");
					}
					SdkApiClient.getInstance().reportPageView("4");
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 加载页码数据
	 * 
	 * @param tab
	 *            0-付费列表，1-充值列表
	 * @param loadMode
	 *            "onLoad" - 滚动加载，"onFresh" - 下拉刷新
	 */
	synchronized void loadOrders(final int tab, final String loadMode) {
		// A tab other than 0 or 1 falls through with the paid type and page 0.
		String type = SdkConfig.ORDER_TYPE_PAID;
		int page = 0;
		switch (tab) {
		case 0:
			type = SdkConfig.ORDER_TYPE_PAID;
			// A refresh always restarts at page 0; a scroll load uses the number of pages already
			// received, so right after a refresh (paidPage = 1) the next load asks for page 1.
			page = (loadMode == "onFresh") ? 0 : paidPage;
			break;
		case 1:
			type = SdkConfig.ORDER_TYPE_RECHARGE;
			page = (loadMode == "onFresh") ? 0 : rechargePage;
			break;
		}
		// 请求数据成功的回调函数
		YKCallBack callback = new YKCallBack() {

			@Override
			public void onSuccess(Bean response) {
				// 解析返回OrderBean
				TokenBean token = (TokenBean) response;
				// The token must be JSON that parses to a map with an Integer "total" and an
				// "orderBeanList"; if "total" is missing, unboxing it throws.
				String orderToken = token.getToken();
				HashMap<String, Object> orderMap = JsonUtil
						.parseMap(orderToken);
				int total = (Integer) orderMap.get("total");
				// pageOrders is replaced on each response, so it holds only the latest page, not
				// the running list.
				pageOrders = (ArrayList<OrderBean>) orderMap.get("orderBeanList");

				switch (tab) {
				case 0:
					if (loadMode == "onFresh") {
						// After a refresh the counter is 1 because page 0 is now loaded, and each
						// scroll load adds one. Example: refresh gives 1, two loads give 3, and
						// the next load requests rows 60 to 80.
						paidPage = 1;
						paidListView.onRefreshComplete();
						paidOrders.clear();
						paidOrders.addAll(pageOrders);
					} else if (loadMode == "onLoad") {
						paidPage++;
						paidListView.onLoadComplete();
						paidOrders.addAll(pageOrders);
					}
					// setResultSize gets the row count of this page alone, such as 20 or fewer,
					// not the total shown.
					paidListView.setResultSize(pageOrders.size());
					// Needed because the adapter's list was changed in place rather than handed
					// over anew.
					paidAdapter.notifyDataSetChanged();
					break;
				case 1:
					// Mirrors the paid branch using the recharge list, counter and adapter.
					if (loadMode == "onFresh") {
						rechargePage = 1;
						rechargeListView.onRefreshComplete();
						rechargeOrders.clear();
						rechargeOrders.addAll(pageOrders);
					} else if (loadMode == "onLoad") {
						rechargePage++;
						rechargeListView.onLoadComplete();
						rechargeOrders.addAll(pageOrders);
					}
					rechargeListView.setResultSize(pageOrders.size());
					rechargeAdapter.notifyDataSetChanged();
					break;
				}
			}

			// 请求数据失败的回调函数
			@Override
			public void onFailed(String reason) {
				// 更新列表
				switch (tab) {
				case 0:
					if (loadMode == "onFresh") {
						paidListView.onRefreshComplete();
					} else if (loadMode == "onLoad") {
						paidListView.onLoadComplete();
					}
					// On failure, -1 is passed in place of the page's row count. Loaded rows and the
					// page counter stay as they were, so the next scroll load repeats the same
					// window.
					paidListView.setResultSize(-1);
					paidAdapter.notifyDataSetChanged();
					break;
				case 1:
					// Same failure handling as the paid tab.
					if (loadMode == "onFresh") {
						rechargeListView.onRefreshComplete();
					} else if (loadMode == "onLoad") {
						rechargeListView.onLoadComplete();
					}
					rechargeListView.setResultSize(-1);
					rechargeAdapter.notifyDataSetChanged();
					break;
				}

			}
		};

		// The window is sent as strings from page × 20 to (page + 1) × 20. Example: page 2 sends
		// "40" and "60"; a refresh sends "0" and "20".
		SdkApiClient.getInstance().fetchPayHistory(callback, type,
				page * 20 + "", (page + 1) * 20 + "");
	}

	/** OnRefreshListener - 下拉刷新 */
	@Override
	public void onRefresh() {
		// A pull on either list reloads page 0 of whichever tab is current.
		loadOrders(currentTab, "onFresh");
	}

	/** OnLoadListener - 滚动加载 */
	@Override
	public void onLoad() {
		// Appends the next page using the current tab's page counter.
		loadOrders(currentTab, "onLoad");
	}

}
