/*
 * Keeps one room row's picture, price, bed, window, tag and sold-out views, so its adapter can
 * refill a recycled row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * HotelDetailAdapter room row
 */
public class RoomGroupViewHolder {
	public RemoteImageView roomImage;
	public TextView roomName, area, defaultPrice, retailPrice, bedType, windowType, picCount, recommendTag, moneyLabel;
	public ImageView tagIcon, soldOutIcon;
}
