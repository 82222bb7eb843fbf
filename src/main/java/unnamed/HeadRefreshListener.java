/*
 * Handles pull-down on the hotel search list.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

/**
 * Pull down: reloads page 1.
 */
public class HeadRefreshListener implements PullDownListView.OnRefreshListener {
	final HotelSearchHotel hotel;

	public HeadRefreshListener(HotelSearchHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onRefresh() {
		// The reset comes before reloadDetail so that the reload starts from page 1 and not from
		// the current page.
		HotelSearchHotel.resetCurrPage(hotel);
		HotelSearchHotel.reloadDetail(hotel);
	}
}
