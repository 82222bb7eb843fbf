/*
 * ListView with pull-to-refresh and load-more. It records where a downward drag starts only when
 * the list is at its top, shows the header tip once the finger is more than 60dp below that point,
 * and on release sets refreshing and calls OnRefreshListener. Reaching the last row calls
 * OnFootRefreshListener once, until onFootRefreshComplete or onFootNodata clears footLoading.
 * Callers must call onRefreshComplete after each refresh and onFootNodata after each page, because
 * load-more stays off while noMore is true, which is its starting value.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 下拉刷新、滑到底部加载更多的ListView；头部占列表的第0行
 */
public class PullDownListView extends ListView implements AbsListView.OnScrollListener {
	private TextView tv_head, tv_foot;
	private OnRefreshListener refreshListener;
	private OnFootRefreshListener footRefreshListener;
	private boolean canRefresh;
	private boolean refreshing, footLoading;
	/**
	 * Starts true, so no load-more fires until onFootNodata reports that items remain.
	 */
	private boolean noMore = true;
	/**
	 * Y of the touch start, or -1 when the list was not at its top, which turns pull detection off
	 * for that gesture.
	 */
	private float downY = -1;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnFootRefreshListener {
		void onFootRefresh();
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tv_head = createTip(context);
		tv_foot = createTip(context);
		// Each tip sits in its own LinearLayout, added as a non-selectable header or footer, so
		// the header is row 0 and the footer is the last row.
		addHeaderView((LinearLayout) tv_head.getParent(), null, false);
		addFooterView((LinearLayout) tv_foot.getParent(), null, false);
		setOnScrollListener(this);
	}

	private TextView createTip(Context context) {
		LinearLayout box = new LinearLayout(context);
		TextView tip = new TextView(context);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10));
		tip.setVisibility(GONE);
		box.addView(tip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return tip;
	}

	public void setonRefreshListener(OnRefreshListener listener, boolean canRefresh) {
		this.refreshListener = listener;
		this.canRefresh = canRefresh;
	}

	public void setonFootRefreshListener(OnFootRefreshListener listener) {
		this.footRefreshListener = listener;
	}

	/** Notes where a touch starts even when a row takes the ACTION_DOWN. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// canScrollVertically(-1) is true when rows lie above the top, so a drag from there is
			// ordinary scrolling and not a pull.
			downY = canScrollVertically(-1) ? -1 : ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (isPulled(ev)) {
				tv_head.setText("松开刷新");
				tv_head.setVisibility(VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isPulled(ev)) {
				refreshing = true;
				tv_head.setText("正在刷新...");
				// isPulled has already checked that refreshListener is non-null.
				refreshListener.onRefresh();
			}
			// Reset so that the next gesture must record a fresh start.
			downY = -1;
			break;
		}
		// Always passes the event on, so the list keeps scrolling during a pull.
		return super.onTouchEvent(ev);
	}

	private boolean isPulled(MotionEvent ev) {
		// At density 2.0 the finger must be more than 120 px below downY.
		return canRefresh && refreshListener != null && !refreshing && downY >= 0
				&& ev.getY() - downY > PublicUtil.dip2px(60);
	}

	public void onRefreshComplete() {
		refreshing = false;
		tv_head.setVisibility(GONE);
	}

	public void onFootRefreshComplete() {
		footLoading = false;
	}

	/**
	 * 已加载loaded条，共total条；加载完则提示没有更多
	 */
	public void onFootNodata(int total, int loaded) {
		// onFootNodata(20, 10) keeps load-more on with "上拉加载更多"; onFootNodata(20, 20) turns it
		// off.
		noMore = loaded >= total;
		footLoading = false;
		tv_foot.setText(noMore ? "没有更多了" : "上拉加载更多");
		tv_foot.setVisibility(VISIBLE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// footLoading stops onScroll from firing the listener again on every frame while the last
		// row stays visible.
		if (!noMore && !footLoading && footRefreshListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			footLoading = true;
			tv_foot.setText("正在加载...");
			footRefreshListener.onFootRefresh();
		}
	}
}
