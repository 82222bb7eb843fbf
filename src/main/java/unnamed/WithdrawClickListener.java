/*
 * Handles a tap on a withdraw history row. It reads that row's record from the history screen's
 * item list and starts SpreadExchangeProduct, passing the record's product id as the "productId"
 * extra. The history activity is both the source of the data and the context that starts the new
 * screen.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadExchangeProduct;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadWithdrawHistoryAdapter;

/**
 * Tapping a record opens the exchange screen for its product again.
 */
public class WithdrawClickListener implements SpreadWithdrawHistoryAdapter.OnWithdrawClickListener {
	final SpreadWithdrawHistory history;

	public WithdrawClickListener(SpreadWithdrawHistory history) {
		this.history = history;
	}

	@Override
	public void onWithdrawClick(int position) {
		// The position indexes the item list directly, so it must lie inside the list.
		SpreadWithdrawHistoryVo vo = SpreadWithdrawHistory.getItemList(history).get(position);
		Intent it = new Intent(history, SpreadExchangeProduct.class);
		it.putExtra("productId", vo.getProductId());
		history.startActivity(it);
	}
}
