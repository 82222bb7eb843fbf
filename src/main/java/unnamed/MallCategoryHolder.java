/*
 * Holds a category cell's image and text views for reuse.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class MallCategoryHolder {
	public RemoteImageView riv;
	public TextView text;
}
