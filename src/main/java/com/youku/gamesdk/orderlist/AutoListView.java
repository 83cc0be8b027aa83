/*
 * Drives pull-to-refresh and load-more from a single state field. onTouchEvent turns the drag
 * distance into header padding and a state, and setState keeps the arrow, spinner, tip and padding
 * in line with that state. onScrollStateChanged starts a load when the list is idle at the bottom.
 * The host must call onRefreshComplete after each refresh and onLoadComplete after each load, or
 * further pulls or loads stay blocked, and setResultSize updates the footer.
 */
package com.youku.gamesdk.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;
import com.youku.gamesdk.widget.PayAmountView;

/**
 * ListView with a pull-to-refresh header and a load-more footer. A pull past the header's height
 * calls OnRefreshListener; scrolling to the footer calls OnLoadListener while more rows may follow.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * NONE hides the header with negative padding, PULL and RELEASE follow the finger, and
	 * REFRESHING shows it at full height.
	 */
	private static final int NONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	private View header, footer;
	private TextView tip, lastUpdate, more, loadFull, noData;
	private View arrow, refreshing, loading;
	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;
	private int headerHeight, startY, state = NONE;
	/**
	 * recorded is true only when the gesture began with the first row visible, so a drag from the
	 * middle of the list never pulls the header.
	 */
	private boolean recorded, isLoading, isLoadFull;
	/**
	 * A page shorter than pageSize marks the list as fully loaded. With the default 20, a page of
	 * 12 rows stops further loads.
	 */
	private int pageSize = 20;

	public AutoListView(Context context) {
		super(context);
		init(context);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(BitmapCache.refreshHeaderLayout, null);
		tip = (TextView) header.findViewById(MessageListDialog.refreshTip);
		lastUpdate = (TextView) header.findViewById(MessageListDialog.refreshLastUpdate);
		arrow = header.findViewById(MessageListDialog.refreshArrow);
		refreshing = header.findViewById(MessageListDialog.refreshProgress);
		footer = inflater.inflate(BitmapCache.orderListFooterLayout, null);
		more = (TextView) footer.findViewById(MessageListDialog.footerMore);
		loading = footer.findViewById(MessageListDialog.footerLoading);
		loadFull = (TextView) footer.findViewById(MessageListDialog.footerLoadFull);
		noData = (TextView) footer.findViewById(MessageListDialog.footerNoData);
		loadFull.setText(PayAmountView.loadFullText);
		// measure(0, 0) gives the header's natural height before layout, which the padding offsets
		// depend on.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		addHeaderView(header);
		addFooterView(footer);
		setState(NONE);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		onLoadListener = listener;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public View getHeader() {
		return header;
	}

	public TextView getNoData() {
		return noData;
	}

	public void onRefreshComplete() {
		// This is the only way out of REFRESHING. Until it is called, pulls are ignored and loads
		// do not start.
		lastUpdate.setText(getContext().getString(PayAmountView.lastUpdateTimeText, NetworkUtil.getCurrentTime()));
		setState(NONE);
	}

	public void onLoadComplete() {
		// Without this call isLoading stays true and onScrollStateChanged never loads again.
		isLoading = false;
	}

	/**
	 * Rows the last page returned: fewer than a page means all are loaded, 0 with no rows shown
	 * shows noData, -1 (failed) leaves "more" so the next scroll tries again.
	 */
	public void setResultSize(int resultSize) {
		// Only data rows are counted, so the header and footer views are excluded.
		int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		// A resultSize of -1 is not full, so "more" stays visible. With pageSize 20, a result of
		// 20 keeps loading and a result of 5 ends it.
		isLoadFull = resultSize >= 0 && resultSize < pageSize;
		more.setVisibility(isLoadFull ? View.GONE : View.VISIBLE);
		loading.setVisibility(View.GONE);
		noData.setVisibility(resultSize == 0 && rows == 0 ? View.VISIBLE : View.GONE);
		// The load-full text is hidden while noData is shown, so the footer never shows both.
		loadFull.setVisibility(isLoadFull && noData.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The last visible position equal to the last index means the footer is on screen.
		// getCount above the header and footer count requires at least one data row.
		if (scrollState == SCROLL_STATE_IDLE && !isLoading && !isLoadFull && state != REFRESHING
				&& onLoadListener != null && getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			isLoading = true;
			more.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			onLoadListener.onLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			recorded = getFirstVisiblePosition() == 0;
			startY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Halving the drag gives resistance. With headerHeight 60, a 200px drag gives space
			// 100, padding 40 and state RELEASE.
			int space = ((int) ev.getY() - startY) / 2;
			// Only downward drags count. REFRESHING ignores moves so the header stays pinned at
			// full height.
			if (recorded && state != REFRESHING && space > 0) {
				header.setPadding(0, space - headerHeight, 0, 0);
				setState(space > headerHeight ? RELEASE : PULL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			recorded = false;
			// Releasing past the threshold starts a refresh, while a short pull snaps back through
			// NONE.
			if (state == RELEASE) {
				setState(REFRESHING);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			} else if (state == PULL) {
				setState(NONE);
			}
			break;
		}
		// The event is still passed to super so normal scrolling and clicks keep working during a
		// pull.
		return super.onTouchEvent(ev);
	}

	private void setState(int newState) {
		state = newState;
		arrow.setVisibility(state == PULL || state == RELEASE ? View.VISIBLE : View.GONE);
		refreshing.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		// The tip text changes only for PULL and RELEASE, and REFRESHING keeps the last tip.
		if (state == PULL) {
			tip.setText(PayAmountView.pullToRefreshText);
		} else if (state == RELEASE) {
			tip.setText(PayAmountView.releaseToRefreshText);
		}
		// Padding is set here only for NONE and REFRESHING, because onTouchEvent sets it directly
		// while pulling.
		if (state == NONE) {
			header.setPadding(0, -headerHeight, 0, 0);
		} else if (state == REFRESHING) {
			header.setPadding(0, 0, 0, 0);
		}
	}
}
