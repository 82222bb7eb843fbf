package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

/**
 * Reaching the footer loads the next page; the history keeps the page number itself.
 */
public class WithdrawFootRefreshListener implements PullDownListView.OnFootRefreshListener {
	final SpreadWithdrawHistory history;

	public WithdrawFootRefreshListener(SpreadWithdrawHistory history) {
		this.history = history;
	}

	@Override
	public void onFootRefresh() {
		// Unlike the head refresh, the page number is not reset before this reload.
		SpreadWithdrawHistory.reloadDetail(history);
	}
}
