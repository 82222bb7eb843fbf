/*
 * Robolectric tests for the hotel keyword search screen and for three hotel list adapters.
 * search() opens HotelSearchHotel, types a keyword and sends ENTER to start the query. It then
 * waits for the load view to go, so callers see the answered list. The search history outlives one
 * screen, as historyIsKeptOnceUntilCleared shows by reopening the screen. The adapter tests build
 * each adapter on main with value objects parsed from inline JSON, without the backend.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.AppTestBase;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.reserve.hotel.*;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

public class HotelSearchHotelTest extends AppTestBase {

	/** Opens the search, types the keyword, presses enter and waits for the answer. */
	private HotelSearchHotel search(String keyWord) throws Exception {
		HotelSearchHotel hotel = open("搜索酒店", HotelSearchHotel.class);
		((EditText) hotel.findViewById(R.id.et_keyword)).setText(keyWord);
		// Only an ACTION_DOWN ENTER event is sent, and that alone must start the search.
		hotel.findViewById(R.id.et_keyword).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// GONE on the load view marks the reply as handled.
		waitFor(() -> hotel.findViewById(R.id.load).getVisibility() == View.GONE);
		return hotel;
	}

	private static <T> ArrayList<T> list(String json, Class<T> c) {
		// T is erased at run time, so getParameterized builds the ArrayList-of-c type that Gson
		// needs to create c elements.
		return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, c).getType());
	}

	@Test
	public void pullDownReloadsAndFooterLoadsThePageAfter() throws Exception {
		HotelSearchHotel act = search("酒店");
		ListView list = act.findViewById(R.id.listview);
		assertEquals(22, list.getCount()); // 20 hotels, header and footer
		// Kept to detect the reload by identity: after the pull a new object sits at position 1.
		Object hotel = list.getItemAtPosition(1);
		pullDown(act, list.getChildAt(1)); // from a hotel row
		waitFor(() -> list.getItemAtPosition(1) != hotel); // page 1 again
		// A 9000-pixel-tall layout puts every row, the footer included, on screen, which must load
		// the next page. 28 rows minus header and footer is 26 hotels, that is 20 plus 6 more.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 9000);
		waitFor(() -> list.getCount() == 28);
		// The first hotel of page one again, after the reload.
		assertEquals("北京大酒店1号", ((HotelInfoVo) list.getItemAtPosition(1)).getName());
	}

	@Test
	public void noResultAndEmptyKeywordToast() throws Exception {
		// "xyz" matches no hotel, so the no-content toast appears.
		search("xyz");
		assertEquals("\u6682\u65e0\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
		HotelSearchHotel hotel = open("搜索酒店", HotelSearchHotel.class);
		// ENTER on an empty field only toasts a prompt.
		hotel.findViewById(R.id.et_keyword).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historyIsKeptOnceUntilCleared() throws Exception {
		search("大酒店");
		search("酒店");
		search("大酒店");
		HotelSearchHotel hotel = open("搜索酒店", HotelSearchHotel.class);
		ListView his = hotel.findViewById(R.id.listview_search);
		// Three searches over two distinct keywords give 4 rows, so the repeated "大酒店" is kept
		// once.
		assertEquals(4, his.getCount());
		assertEquals("酒店", his.getItemAtPosition(2));
		// Tapping a history row fills in the keyword and runs the search, giving the same 22 rows
		// as the first test.
		his.performItemClick(null, 2, 0);
		assertEquals("酒店", ((TextView) hotel.findViewById(R.id.et_keyword)).getText().toString());
		ListView list = hotel.findViewById(R.id.listview);
		waitFor(() -> list.getCount() == 22);
		// Clearing hides the clear row, and a newly opened screen has no history adapter at all.
		hotel.findViewById(R.id.tv_clear_history).performClick();
		assertEquals(View.GONE, hotel.findViewById(R.id.ll_clear_history).getVisibility());
		assertNull(((ListView) open("搜索酒店", HotelSearchHotel.class).findViewById(R.id.listview_search)).getAdapter());
	}

	@Test
	public void tappedHotelIsHandedBack() throws Exception {
		HotelSearchHotel hotel = search("大酒店");
		((ListView) hotel.findViewById(R.id.listview)).performItemClick(null, 1, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(hotel).getResultCode());
		// Position 1 is the first hotel because position 0 is the header; its id goes back in the
		// result as hotelId.
		assertEquals("1", shadowOf(hotel).getResultIntent().getStringExtra("hotelId"));
		assertTrue(hotel.isFinishing());
	}

	@Test
	public void keyboardShowsAfterOneSecond() throws Exception {
		Thread.sleep(1000); // lets the screens of earlier tests show it first
		waitFor(() -> true);
		// Clears keyboard state left by earlier screens, so visibility reflects only this screen.
		ShadowInputMethodManager.reset();
		ShadowInputMethodManager imm = shadowOf(main.getSystemService(InputMethodManager.class));
		open("搜索酒店", HotelSearchHotel.class);
		// The keyboard is hidden right after opening and must appear later.
		assertFalse(imm.isSoftInputVisible());
		waitFor(imm::isSoftInputVisible);
	}

	@Test
	public void cancelFinishesWithAnimations() {
		HotelSearchHotel hotel = open("搜索酒店", HotelSearchHotel.class);
		hotel.findViewById(R.id.btn_cancel).performClick();
		assertTrue(hotel.isFinishing());
		// Cancel finishes with mcd_hold as the enter animation and mcd_shop_out as the exit
		// animation.
		assertEquals(R.anim.mcd_hold, shadowOf(hotel).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.mcd_shop_out, shadowOf(hotel).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void cityRowsShowTheirLetter() {
		HotelCityListAdapter adapter = new HotelCityListAdapter(main,
				list("[{isLetter:true,letter:'A',cityName:'安庆'},{letter:'A',cityName:'鞍山'}]", HotelCityVo.class));
		// Row 0 has isLetter true, so its letter header is visible.
		View row = adapter.getView(0, null, null);
		TextView letter = row.findViewById(R.id.tv_hot_city_title);
		assertEquals("A", letter.getText().toString());
		assertEquals(View.VISIBLE, letter.getVisibility());
		// Row 1 reuses row 0's view; the header must be hidden again on the recycled view.
		assertEquals(View.GONE, adapter.getView(1, row, null).findViewById(R.id.tv_hot_city_title).getVisibility());
	}

	@Test
	public void sevenPicturesInRowsOfThreeAndTapEnlarges() {
		HotelCommListAdapter adapter = new HotelCommListAdapter(main,
				list("[{picList:[{},{},{},{},{},{},{}]}]", HotelCommDetailVo.class));
		ViewGroup pics = adapter.getView(0, null, null).findViewById(R.id.hotel_picContainer);
		// Seven empty pictures fill rows of three: 3 + 3 + 1, so three rows.
		assertEquals(3, pics.getChildCount());
		assertArrayEquals(new int[] {3, 3, 1}, new int[] {((ViewGroup) pics.getChildAt(0)).getChildCount(),
				((ViewGroup) pics.getChildAt(1)).getChildCount(), ((ViewGroup) pics.getChildAt(2)).getChildCount()});
		((ViewGroup) pics.getChildAt(2)).getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void detailClicksGoToTheListener() {
		HotelDetailAdapter adapter = new HotelDetailAdapter(main,
				list("[{isSoldOut:'0',roomPriceList:[{payType:'1'}]}]", HotelRoomVo.class));
		StringBuilder calls = new StringBuilder();
		adapter.setChildListener(new HotelChildListener() {
			public void onImageClick(int group) {
				calls.append("image" + group);
			}

			public void onChildClick(int group, int child) {
				calls.append(" child" + group + child);
			}
		});
		// The room image reports onImageClick with the group index 0.
		adapter.getGroupView(0, false, null, null).findViewById(R.id.riv_room_image).performClick();
		View child = adapter.getChildView(0, 0, true, null, null);
		child.findViewById(R.id.ll_price_image).performClick();
		// Both the price image and rl_ report onChildClick(0, 0), hence "child00" twice in the
		// expected string.
		child.findViewById(R.id.rl_).performClick();
		assertEquals("image0 child00 child00", calls.toString());
	}
}
