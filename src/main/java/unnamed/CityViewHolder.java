/*
 * Keeps a city row's letter and name views for reuse.
 */
package unnamed;

import android.widget.TextView;

/**
 * HotelCityListAdapter row
 */
public class CityViewHolder {
	public TextView tvLetter, tvCityName;
}
