package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

/**
 * Clicks on a room picture or a price plan in HotelDetailAdapter.
 */
public interface HotelChildListener {
	void onImageClick(int group);

	/**
	 * group is the room row's index; child is the price plan's index within that room.
	 */
	void onChildClick(int group, int child);
}
