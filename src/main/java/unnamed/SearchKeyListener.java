/*
 * Handles Enter in the hotel keyword field by updating the stored history, then starting a fresh
 * search.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Enter in the keyword field: saves it in the history and searches page 1.
 */
public class SearchKeyListener implements View.OnKeyListener {
	final HotelSearchHotel hotel;

	public SearchKeyListener(HotelSearchHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false for other keys and for key-up leaves them to the field, so each Enter
		// press searches only once.
		if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		String keyWord = HotelSearchHotel.getEtSearch(hotel).getText().toString().trim();
		if (StringUtil.isNull(keyWord)) {
			HQCHApplication.instance.initToast("请输入关键字", Toast.LENGTH_SHORT);
			return true;
		}
		ClientInitInfoHelpler helpler = new ClientInitInfoHelpler(hotel, "YOUR_APP_ID");
		// For history "a,b" and keyword "b", split gives [a, b], removing b leaves [a], and adding
		// at 0 gives [b, a], stored as "b,a". An empty history splits into one empty string, which
		// remove("") drops.
		ArrayList<String> his = new ArrayList<>(Arrays.asList(helpler.getHotelSearcgHistory().split(",")));
		his.remove(keyWord);
		his.remove("");
		his.add(0, keyWord);
		helpler.setAutoCompleteHis(TextUtils.join(",", his));
		HotelSearchHotel.setKeyWord(hotel, keyWord);
		HotelSearchHotel.getLoad(hotel).show(R.string.loading);
		// The page is reset before reloadDetail, so a new keyword starts from page 1.
		HotelSearchHotel.resetCurrPage(hotel);
		HotelSearchHotel.reloadDetail(hotel);
		return true;
	}
}
