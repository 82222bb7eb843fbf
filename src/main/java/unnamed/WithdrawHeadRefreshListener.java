/*
 * Handles a pull-down on the history list. The page counter is reset before reloadDetail runs, so
 * the reload starts from the first page and does not continue after the last page loaded.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

/**
 * Pulling down reloads the withdraw history from page 1.
 */
public class WithdrawHeadRefreshListener implements PullDownListView.OnRefreshListener {
	final SpreadWithdrawHistory history;

	public WithdrawHeadRefreshListener(SpreadWithdrawHistory history) {
		this.history = history;
	}

	@Override
	public void onRefresh() {
		SpreadWithdrawHistory.resetCurrPage(history);
		SpreadWithdrawHistory.reloadDetail(history);
	}
}
