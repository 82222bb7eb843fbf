/*
 * Runs the spread screens end to end against the stub backend, and checks their list adapters on
 * hand-made JSON. Network-backed steps poll with waitFor, because replies arrive later and are
 * applied on the main looper. Exchanges made through SpreadExchangeProduct come back as records in
 * the withdraw history. This lets tests chain an exchange, history paging and pull-to-refresh.
 * Adapter tests build value objects with Gson from lenient JSON, then check each row's text,
 * visibility and callbacks.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.AppTestBase;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.appSpread.*;
import cn.cyrenia.vertify.activity.appSpread.adapter.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppSpreadTest extends AppTestBase {

	/**
	 * TypeToken.getParameterized builds ArrayList of c at run time, so one helper serves every
	 * value class.
	 */
	private static <T> ArrayList<T> list(String json, Class<T> c) {
		return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, c).getType());
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static SpreadExchangeProduct exchange(String productId) {
		return Robolectric.buildActivity(SpreadExchangeProduct.class, new Intent().putExtra("productId", productId)).setup().get();
	}

	@Test
	public void exchangesFillTwoPagesOfHistory() throws Exception {
		SpreadExchangeProduct ex = exchange("101");
		View s = ex.getWindow().getDecorView();
		// Waits for the product reply to fill the name before reading it.
		waitFor(() -> text(s, R.id.tv_name).length() > 0);
		assertEquals("话费充值卡100积分", text(s, R.id.tv_name) + text(s, R.id.tv_price));
		// Twenty-one exchanges are one more than the first page shows. The first count of 22 is
		// the header, 20 records and the footer.
		for (int i = 0; i < 21; i++) {
			ex.findViewById(R.id.btn).performClick();
		}
		waitFor(() -> ShadowToast.shownToastCount() == 21);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertTrue(ex.isFinishing());

		SpreadWithdrawHistory h = open("提现记录", SpreadWithdrawHistory.class);
		ListView lv = h.findViewById(R.id.listview);
		waitFor(() -> lv.getCount() == 22);
		// Laying the list out 20000 px tall brings the footer into view. The test then waits for
		// the second page, which adds the last record.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 20000);
		waitFor(() -> lv.getCount() == 23);
		// Position 22 is now the footer, and it reports that there are no more records.
		assertEquals("没有更多了", ((TextView) ((ViewGroup) lv.getAdapter().getView(22, null, lv)).getChildAt(0)).getText().toString());
		View first = lv.getAdapter().getView(1, null, lv);
		// Position 1 holds the first record.
		assertTrue(((TextView) first).getText().toString().startsWith("话费充值卡  100积分"));
		first.performClick();
		// Clicking a record reopens the exchange screen for that record's product.
		assertEquals("101", next(h, SpreadExchangeProduct.class).getIntent().getStringExtra("productId"));
	}

	@Test
	public void emptyHistoryShowsEmptyViewAndPullsShowNewRecords() throws Exception {
		SpreadWithdrawHistory h = open("提现记录", SpreadWithdrawHistory.class);
		// With no records, the first reply shows a toast and the empty view, and hides the loading
		// view.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, h.findViewById(R.id.ll_empty).getVisibility());
		assertEquals(View.GONE, h.findViewById(R.id.load).getVisibility());
		ListView lv = h.findViewById(R.id.listview);
		// An exchange made on another screen only shows in the history after a pull-down reload.
		exchange("101").findViewById(R.id.btn).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		pullDown(h, lv);
		// Three items: the header, the one record and the footer.
		waitFor(() -> lv.getCount() == 3);
		assertEquals(View.GONE, h.findViewById(R.id.ll_empty).getVisibility());
		exchange("101").findViewById(R.id.btn).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 3);
		waitFor(() -> lv.getChildCount() > 1);
		pullDown(h, lv.getChildAt(1)); // from a record row
		// A pull that starts on a record row must refresh too, which gives two records.
		waitFor(() -> lv.getCount() == 4);
	}

	@Test
	public void tooFewPointsToastsAndStays() throws Exception {
		// The stub member has too few points for product 103, so the exchange is refused and the
		// screen stays open.
		SpreadExchangeProduct ex = exchange("103");
		ex.findViewById(R.id.btn).performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertFalse(ex.isFinishing());
	}

	@Test
	public void productCellOpensDetailWhoseButtonOpensExchange() throws Exception {
		// Three products fill two rows of two cells. The second row's empty right cell is
		// INVISIBLE, so it keeps its space.
		SpreadProductListAdapter a = new SpreadProductListAdapter(main, list("[{id:'101'},{id:'102'},{id:'103'}]", SpreadProductVo.class));
		assertEquals(2, a.getCount());
		View row = a.getView(1, null, null);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.ll_2).getVisibility());
		// The left cell of row 1 is the third product, 103, which the detail screen's button
		// passes on.
		row.findViewById(R.id.ll_1).performClick();
		SpreadProductDetail d = next(main, SpreadProductDetail.class);
		View s = d.getWindow().getDecorView();
		waitFor(() -> text(s, R.id.tv_sellnum).length() > 0);
		assertEquals("平板电脑100000积分已售:0", text(s, R.id.tv_name) + text(s, R.id.tv_price) + text(s, R.id.tv_sellnum));
		d.findViewById(R.id.btn).performClick();
		assertEquals("103", next(d, SpreadExchangeProduct.class).getIntent().getStringExtra("productId"));
	}

	@Test
	public void orderStatusesGiveLabelsAndButtons() {
		// Statuses -1 to 3 each give a label and, for most, a button. Row 1 shows no button.
		SpreadOrderListAdapter a = new SpreadOrderListAdapter(main,
				list("[{status:'-1'},{status:'0'},{status:'1'},{status:'2'},{status:'3'}]", SpreadOrderVo.class));
		StringBuilder calls = new StringBuilder();
		a.setSpreadOrderInterface(new SpreadOrderListAdapter.MySpreadOrderInterface() {
			public void deleteOrder(int p) { calls.append("d" + p); }
			public void cancelOrder(int p) { calls.append("c" + p); }
			public void confirmTake(int p) { calls.append("t" + p); }
		});
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			View row = a.getView(i, null, null);
			View btn = row.findViewById(R.id.btn);
			shown.append(text(row, R.id.tv_state) + (btn.getVisibility() == View.VISIBLE ? text(row, R.id.btn) : "-") + ",");
			btn.performClick();
		}
		// Clicking row 1's hidden button adds no call. The other rows give delete 0, cancel 2,
		// confirm 3 and delete 4.
		assertEquals("已取消删除订单,等待审核-,等待发货取消订单,已发货确认收货,已完成删除订单,", shown.toString());
		assertEquals("d0c2t3d4", calls.toString());
	}

	@Test
	public void spreadRowsShowTheirItems() {
		View g = new GradePrivilegeAdapter(main, list("[{privilegeName:'a'}]", SpreadGradePrivilegeVo.class)).getView(0, null, null);
		View c = new SpreadMallCategtoryAdapter(main, list("[{className:'b'}]", SpreadMallCategoryVo.class)).getView(0, null, null);
		View m = new SpreadMemberAdapter(main, list("[{name:'c',spreadNumber:'3'}]", SpreadMemberVo.class)).getView(0, null, null);
		// Three adapters are checked in one string. The member's spread count is shown after a
		// fixed label.
		assertEquals("ab c一级会员：3", text(g, R.id.text) + text(c, R.id.text) + " " + text(m, R.id.tv_name) + text(m, R.id.tv_spreadNum));
		// A member with no grade in the JSON has its grade view hidden.
		assertEquals(View.GONE, m.findViewById(R.id.tv_grade).getVisibility());
	}
}
