package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

/**
 * Pulling down reloads the withdraw history from page 1.
 */
public class HeadRefreshListener2 implements PullDownListView.OnRefreshListener {
	final SpreadWithdrawHistory history;

	public HeadRefreshListener2(SpreadWithdrawHistory history) {
		this.history = history;
	}

	@Override
	public void onRefresh() {
		SpreadWithdrawHistory.reloadDetail(history, SpreadWithdrawHistory.resetCurrPage(history, 1));
	}
}
