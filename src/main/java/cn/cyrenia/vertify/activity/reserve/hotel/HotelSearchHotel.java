/*
 * Runs a hotel keyword search with paged results and a stored list of earlier keywords. onCreate
 * inflates the screen, wires the list, key and click listeners, and fills the history list from a
 * comma-separated string read through ClientInitInfoHelpler. A search goes through getDetail,
 * which posts page currPage of 20 hotels as JSON to the web service, with handler receiving the
 * response. The separate handler and listener classes drive the rest through the static accessors:
 * they set the keyword, reset the page, store the total count, pass results to setData and call
 * checkResult. currPage and isComplete are shared state: page 1 replaces the results, later pages
 * append, and only one request is in flight at a time.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelFilterListAdapter;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelSearchHisAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.DelayedInitTask;
import unnamed.SearchItemClickListener;
import unnamed.SearchKeyListener;
import unnamed.HeadRefreshListener;
import unnamed.FootRefreshListener;
import unnamed.HistoryItemClickListener;
import unnamed.HotelSearchHandler;

/**
 * Hotel search screen with keyword search and search history.
 */
public class HotelSearchHotel extends BaseAct {

    /**
     * Request code passed with handler to WebServicePool; reloadDetail always requests with this
     * value.
     */
    private final int GETDETAIL_WHAT = 1;

    /**
     * API method name sent to the web service.
     */
    private final String METHOD_GETDETAIL = "getFliterHotelList";

    private RelativeLayout ll_background;
    private PullDownListView listView;
    private PullDownListView listView_history;

    /**
     * Page to request next.
     */
    private int currPage = 1;

    /**
     * Hotels shown in the search results.
     */
    private ArrayList<HotelInfoVo> itemList = new ArrayList<>();

    /**
     * Previous search keywords.
     */
    private ArrayList<String> itemList_history = new ArrayList<>();

    private HotelFilterListAdapter adapter;

    private ClientInitInfoHelpler infoHelpler;

    String hotelSearcgHistory;

    HotelSearchHisAdapter adapter_history;

    private String keyWord;

    private EditText et_search;
    private Button btn_cancle;
    private LinearLayout ll_historyRoot;
    private TextView tv_clear;

    private HotelSearchHandler handler;

    /**
     * Total number of results reported by the server.
     */
    private String count;

    private LoadDataProgress load;
    /**
     * Cleared by getDetail before a request is sent and set again only at the end of setData, so
     * every getDetail call in between is ignored; starting as true lets the first search go out.
     */
    private boolean isComplete = true;

    // for the handler and listeners
    public static void resetCurrPage(HotelSearchHotel hotel) {
        // Going back to 1 makes the next setData clear the current results before adding, so the
        // next page delivered replaces the list instead of extending it.
        hotel.currPage = 1;
    }

    public static PullDownListView getListView(HotelSearchHotel hotel) {
        return hotel.listView;
    }

    public static void setCount(HotelSearchHotel hotel, String count) {
        // Kept as a string here; checkResult parses it with FunctionPublic.str2int.
        hotel.count = count;
    }

    public static void updateData(HotelSearchHotel hotel, ArrayList<HotelInfoVo> list) {
        hotel.setData(list);
    }

    public static LoadDataProgress getLoad(HotelSearchHotel hotel) {
        return hotel.load;
    }

    public static void reloadDetail(HotelSearchHotel hotel) {
        // Goes through getDetail, so nothing is sent while an earlier request has not yet reached
        // setData.
        hotel.getDetail(hotel.GETDETAIL_WHAT);
    }

    public static void showResult(HotelSearchHotel hotel) {
        hotel.checkResult();
    }

    public static EditText getEtSearch(HotelSearchHotel hotel) {
        return hotel.et_search;
    }

    public static void setKeyWord(HotelSearchHotel hotel, String keyWord) {
        hotel.keyWord = keyWord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_search_hotel);
        initWidget();
    }

    private void initWidget(){
        ll_background = (RelativeLayout)this.findViewById(R.id.ll_background);
        listView = (PullDownListView)findViewById(R.id.listview);
        listView_history = (PullDownListView)findViewById(R.id.listview_search);

        et_search = (EditText)findViewById(R.id.et_keyword);
        btn_cancle = (Button)findViewById(R.id.btn_cancel);
        ll_historyRoot = (LinearLayout)findViewById(R.id.ll_clear_history);
        tv_clear = (TextView)findViewById(R.id.tv_clear_history);
        et_search.requestFocus();

        load = (LoadDataProgress)findViewById(R.id.load);
        load.hidden();

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,ll_background);

        // Built before the history is read at the end of this method, and reused by the
        // clear-history listener, which writes through it.
        infoHelpler = new ClientInitInfoHelpler(this, "YOUR_APP_ID");

        et_search.requestFocus();

        // Created before any getDetail call can run, since every request hands it to
        // WebServicePool.
        handler = new HotelSearchHandler(this,null);
        // run the delayed task after one second; the task then cancels its timer
        Timer timer = new Timer();
        timer.schedule(new DelayedInitTask(this, timer), 1000);

        et_search.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                et_search.requestFocus();
                // make the field focusable so the keyboard can be shown
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();

            }
        });

        // click on a search result
        listView.setOnItemClickListener(new SearchItemClickListener(this));

        // listen for the enter key
        et_search.setOnKeyListener(new SearchKeyListener(this));

        // clear the search history
        tv_clear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                itemList_history.clear();
                // The stored string is overwritten too, not only the in-memory list, and the
                // history block is then hidden as a whole.
                infoHelpler.setAutoCompleteHis("");
                ll_historyRoot.setVisibility(View.GONE);
            }
        });

        // pull-down refresh
        listView.setonRefreshListener(new HeadRefreshListener(this), true);
        // pull-up load more
        listView.setonFootRefreshListener(new FootRefreshListener(this));
        btn_cancle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow finish() directly to replace the default
                // exit animation with the given pair.
                HotelSearchHotel.this.finish();
                overridePendingTransition(R.anim.mcd_hold, R.anim.mcd_shop_out);
            }
        });

        hotelSearcgHistory = infoHelpler.getHotelSearcgHistory();
        // String.split drops trailing empty strings, so a stored "a,b," yields the entries a and
        // b, while "a,,b" still yields an empty middle entry; nothing below runs when no history
        // is stored.
        if(StringUtil.isNotNull(hotelSearcgHistory)){
            // fill the history list from the stored comma-separated keywords
            for(int i = 0;i < hotelSearcgHistory.split(",").length;i++){
                itemList_history.add(hotelSearcgHistory.split(",")[i]);
            }

            adapter_history = new HotelSearchHisAdapter(this,itemList_history);
            listView_history.setAdapter(adapter_history);

            // no more data to load
            listView_history.onFootRefreshComplete();
            // The whole history is loaded at once, so the footer is given zero for both the total
            // and the loaded count.
            listView_history.onFootNodata(0,0);

            load.hidden();

            listView_history.setOnItemClickListener(new HistoryItemClickListener(this));
        }
    }

    /**
     * Requests one page of hotels matching the current keyword.
     * @param what
     */
    private void getDetail(int what) {
        if (isComplete) {
            isComplete = false;
            // Request body: appId, the user id from getInfo(), the keyword set through setKeyWord,
            // the page to fetch and a fixed page size of 20.
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "YOUR_APP_ID");
            map.put("memberId", getInfo().getUserId());
            map.put("keyWord", keyWord);
            map.put("currPage", currPage);
            map.put("pageSize", 20);
            WebServicePool webServicePool = new WebServicePool(what, handler,
                    "json", map2Json(map), "http://ws.service.example",
                    YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
            webServicePool.doRequest(webServicePool);
        }
    }

    /**
     * Shows a page of results returned by the server.
     * @param itemList
     */
    private void setData(ArrayList<HotelInfoVo> itemList){
        // currPage is still 1 for the first page or after resetCurrPage, so the old results are
        // dropped before the new ones are added.
        if(currPage == 1){
            this.itemList.clear();
        }

        // Only a non-empty page advances currPage: after a first page of 20 it becomes 2, while a
        // null or empty page leaves it unchanged, so the next request asks for the same page
        // again.
        if(itemList!=null && itemList.size()>0){
            this.itemList.addAll(itemList);
            currPage++;
        }

        // The adapter is made on the first delivery and only notified after that.
        if(adapter == null){
            adapter = new HotelFilterListAdapter(this.itemList,this);
            listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

        // Reopens getDetail for the next request, also when the delivered page was empty.
        isComplete = true;
    }

    private void checkResult() {
        // An empty result list shows a short toast before the footer is updated.
        if(itemList.size() == 0){
            HQCHApplication.instance.initToast("\u6682\u65e0\u5185\u5bb9", Toast.LENGTH_SHORT);
        }

        if (itemList != null && itemList.size() > 0) {
            // With results, the footer gets the server total and the loaded count; for example,
            // count "45" with 40 hotels loaded gives onFootNodata(45, 40). With no results it gets
            // 0 and 0.
            listView.onFootNodata(FunctionPublic.str2int(count),itemList.size());
        } else {
            listView.onFootNodata(0,0);
        }

    }

}
