/*
 * Keeps a selectable row's text, check mark and picture views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class InfoSelectItemHolder {
	public TextView tvContent;
	public ImageView imgCheck;
	public RemoteImageView imgPic;
}
