package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

/**
 * Reaching the footer loads the next page; the history keeps the page number itself.
 */
public class FootRefreshListener2 implements PullDownListView.OnFootRefreshListener {
	final SpreadWithdrawHistory history;

	public FootRefreshListener2(SpreadWithdrawHistory history) {
		this.history = history;
	}

	@Override
	public void onFootRefresh() {
		SpreadWithdrawHistory.reloadDetail(history, 0);
	}
}
