/*
 * Applies each withdraw history reply to the history screen. The loading view is hidden first.
 * When WebServicePool accepts the reply, its "count" and its "data" array are parsed into
 * SpreadWithdrawHistoryVo records, which go to updateData before showResult. Both list indicators
 * are completed on every message, whether or not it succeeded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 提现记录应答：失败时已提示，刷新照样结束
 */
public class WithdrawHistoryHandler extends Handler {
	final SpreadWithdrawHistory history;

	public WithdrawHistoryHandler(SpreadWithdrawHistory history) {
		// Bound to the main looper, so replies sent from any thread still touch views on the UI
		// thread.
		super(Looper.getMainLooper());
		this.history = history;
	}

	@Override
	public void handleMessage(Message msg) {
		SpreadWithdrawHistory.getLoad(history).hidden();
		JsonObject answer = WebServicePool.getSuccessAnswer(msg.obj);
		if (answer != null) {
			SpreadWithdrawHistory.setCount(history, answer.get("count").getAsString());
			ArrayList<SpreadWithdrawHistoryVo> list = new Gson().fromJson(answer.get("data"),
					new TypeToken<ArrayList<SpreadWithdrawHistoryVo>>(){}.getType());
			SpreadWithdrawHistory.updateData(history, list);
			SpreadWithdrawHistory.showResult(history);
		}
		PullDownListView listView = SpreadWithdrawHistory.getListView(history);
		listView.onRefreshComplete();
		listView.onFootRefreshComplete();
	}
}
