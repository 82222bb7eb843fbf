/*
 * Asks the search screen to run reloadDetail without resetting the page, unlike the pull-down
 * listener, which resets the page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;

/**
 * Footer reached: loads the next page.
 */
public class FootRefreshListener implements PullDownListView.OnFootRefreshListener {
	final HotelSearchHotel hotel;

	public FootRefreshListener(HotelSearchHotel hotel) {
		this.hotel = hotel;
	}

	@Override
	public void onFootRefresh() {
		HotelSearchHotel.reloadDetail(hotel);
	}
}
