/*
 * Shows saved hotel search keywords, one per row, in the platform's one-line text layout, using
 * ArrayAdapter's default rendering of each string.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Search history keywords, one a row.
 */
public class HotelSearchHisAdapter extends ArrayAdapter<String> {

	public HotelSearchHisAdapter(Context context, ArrayList<String> itemList) {
		super(context, android.R.layout.simple_list_item_1, itemList);
	}
}
