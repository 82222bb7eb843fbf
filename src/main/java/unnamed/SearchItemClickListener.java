/*
 * Returns the tapped hotel's id to the screen that started the search, then closes this screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

/**
 * Hands the tapped hotel back; getItemAtPosition allows for the header row.
 */
public class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final HotelSearchHotel hotel;

	public SearchItemClickListener(HotelSearchHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HotelInfoVo vo = (HotelInfoVo) parent.getItemAtPosition(position);
		// The starting screen gets RESULT_OK and finds the id in the hotelId extra.
		hotel.setResult(Activity.RESULT_OK, new Intent().putExtra("hotelId", vo.getId()));
		hotel.finish();
	}
}
