/*
 * Plain holder for a row of two product cells side by side. Each cell has a layout, a remote
 * image, an image view and three text fields, and the second cell's fields end in _2.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class SpreadProductHolder {
	public LinearLayout ll_1, ll_2;
	public RemoteImageView riv, riv_2;
	public ImageView iv_new, iv_new_2;
	public TextView tv_name, tv_price, tv_sellnum, tv_name_2, tv_price_2, tv_sellnum_2;
}
