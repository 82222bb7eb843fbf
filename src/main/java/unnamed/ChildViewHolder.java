/*
 * Keeps one price plan row's views, so a reused row needs no new lookups.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * HotelDetailAdapter price plan row
 */
public class ChildViewHolder {
	public TextView priceName, breakfast, cancel, price, payButton, payButtonRight, moneyLabel;
	public LinearLayout leftLayout;
	public RelativeLayout rightLayout;
}
