/*
 * An activity that lists the member's withdrawal records page by page in a pull-down list.
 * initWidget creates a WithdrawHistoryHandler, requests the first page through getDetail (which
 * passes that handler to WebServicePool) and attaches the header and footer refresh listeners. The
 * handler and listeners act on the activity only through the static accessors: resetting the page,
 * storing the total count, passing rows to setData, reloading and calling checkResult. currPage is
 * the shared paging cursor: getDetail sends it, and setData clears the rows when it is 1 and
 * advances it only after a non-empty page.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadWithdrawHistoryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.WithdrawHeadRefreshListener;
import unnamed.WithdrawFootRefreshListener;
import unnamed.WithdrawClickListener;
import unnamed.WithdrawHistoryHandler;

/**
 * 提现记录页面
 *
 */
public class SpreadWithdrawHistory extends BaseAct implements View.OnClickListener {

	private RelativeLayout rel_topMenu;
	private Button btn_back;
	
	private LoadDataProgress load;

	private PullDownListView listView;
	private WithdrawHistoryHandler handler;
	private SpreadWithdrawHistoryAdapter adapter;
	private LinearLayout ll_empty;
	
	/**
	 * Request code that this class passes to every getDetail call.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "withdrawRecord";
	/**
	 * Total record count as text, set through setCount; checkResult converts it with
	 * FunctionPublic.str2int.
	 */
	private String count;
	/**
	 * One-based number of the next page to request.
	 */
	private int currPage = 1;
	/**
	 * This one list is passed to the adapter, so rows added here appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<SpreadWithdrawHistoryVo> itemList = new ArrayList<SpreadWithdrawHistoryVo>();

	// 供外部的handler、监听器访问
	public static void resetCurrPage(SpreadWithdrawHistory history) {
		history.currPage = 1;
	}

	public static PullDownListView getListView(SpreadWithdrawHistory history) {
		return history.listView;
	}

	public static void setCount(SpreadWithdrawHistory history, String count) {
		history.count = count;
	}

	public static void updateData(SpreadWithdrawHistory history, ArrayList<SpreadWithdrawHistoryVo> list) {
		history.setData(list);
	}

	public static LoadDataProgress getLoad(SpreadWithdrawHistory history) {
		return history.load;
	}

	public static void reloadDetail(SpreadWithdrawHistory history){
		history.getDetail(history.GETDETAIL_WHAT);
	}

	public static void showResult(SpreadWithdrawHistory history) {
		history.checkResult();
	}

	public static ArrayList<SpreadWithdrawHistoryVo> getItemList(SpreadWithdrawHistory history) {
		return history.itemList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appspread_withdraw_history);
		initWidget();
	}
	

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		listView = (PullDownListView) findViewById(R.id.listview);
		load = (LoadDataProgress) findViewById(R.id.load);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		
		handler = new WithdrawHistoryHandler(this);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		btn_back.setOnClickListener(this);
		
		// The first request goes out before the refresh listeners are attached.
		getDetail(GETDETAIL_WHAT);
		
		listView.setonRefreshListener(new WithdrawHeadRefreshListener(this),true);
		listView.setonFootRefreshListener(new WithdrawFootRefreshListener(this));
	}
	
	/**
	 * 请求提现记录
	 * @param what
	 */
	private void getDetail(int what){
		// The request body asks for page currPage of 20 records for the current user and is
		// serialized with map2Json.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("currPage", currPage);
		map.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map),
				"http://api.appservice.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	
	private void setData(ArrayList<SpreadWithdrawHistoryVo> list) {
		// Old rows are dropped on page 1 first, so a refresh that returns no rows leaves the list
		// empty.
		if (currPage == 1) {
			itemList.clear();
		}
		// Example: with currPage 1 and a 20-row reply, the list has 20 rows and currPage becomes
		// 2. A later 5-row reply gives 25 rows and currPage 3. An empty or null reply leaves
		// currPage unchanged, so the same page is requested next time.
		if (list != null && list.size() > 0) {
			currPage++;
			itemList.addAll(list);
		}
		// The adapter is created once around itemList; later calls only notify it of changes.
		if (adapter == null) {
			adapter = new SpreadWithdrawHistoryAdapter(this, itemList);
			this.listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		// A new click listener is set on every call and replaces the previous one.
		adapter.setSpreadWithdrawClickListener(new WithdrawClickListener(this));
	}
	
	/**
	 * 设置没有更多数据按钮提示语和相应内容
	 */
	private void checkResult(){
		// An empty list shows a toast and the empty view; a list with rows hides the empty view.
		if(itemList.size()==0){
			HQCHApplication.instance.initToast("暂无内容",Toast.LENGTH_SHORT);
			ll_empty.setVisibility(View.VISIBLE);
		}
		// Example: a count of "45" with 25 rows loaded calls onFootNodata(45, 25); an empty list
		// calls onFootNodata(0, 0).
		if(itemList != null && itemList.size()>0){
			ll_empty.setVisibility(View.GONE);
			listView.onFootNodata(FunctionPublic.str2int(count),itemList.size());
			
		}else{
			listView.onFootNodata(0, 0);
		}		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:// -----返回
			finish();
			break;
		default:
			break;
		}
	}
}
