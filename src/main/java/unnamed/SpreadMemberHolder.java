/*
 * Plain holder for one member row's views: a remote head image and five text fields.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class SpreadMemberHolder {
	public RemoteImageView riv_head;
	public TextView tv_name, tv_grade, tv_spreadNum, tv_points, tv_lastLogin;
}
