/*
 * Plain holder for one order row's views: a remote image, six text fields and one button.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class SpreadOrderHolder {
	public RemoteImageView riv;
	public TextView tv_productName, tv_order, tv_productnum, tv_points, tv_state, tv_createTime;
	public Button btn;
}
