/*
 * Holds one row's image and text views, so its adapter can reuse them.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class GradePrivilegeHolder {
	public RemoteImageView riv;
	public TextView text;
}
