/*
 * Keeps one row's picture, title, status, reason, time and action views, so its adapter can refill
 * a reused row without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public class InfoReleaseItemHolder {
	public RemoteImageView imgPic;
	public TextView tvTitle;
	public ImageView imgStatus;
	public TextView tvReason;
	public TextView tvTime;
	public TextView tvCheckAdvert;
	public TextView tvUpdate;
	public TextView tvRevise;
	public ImageView imgRemove;
}
