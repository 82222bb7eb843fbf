/*
 * Turns a tapped history row into a search by using the keyword field's Enter handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

/**
 * Tapped history keyword: put into the keyword field and searched.
 */
public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HotelSearchHotel hotel;

	public HistoryItemClickListener(HotelSearchHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HotelSearchHotel.getEtSearch(hotel).setText((String) parent.getItemAtPosition(position));
		// A key-down Enter event is dispatched to the field, so the field's own Enter handling
		// runs just as it does for a typed keyword.
		HotelSearchHotel.getEtSearch(hotel).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}
}
