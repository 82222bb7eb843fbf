/*
 * Keeps one review row's avatar, texts and picture container, so a recycled row skips view
 * lookups.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

/**
 * HotelCommListAdapter row
 */
public class CommViewHolder {
	public RemoteImageView headImage;
	public TextView content, memberName, totalScore, reply, commTime;
	public LinearLayout picContainer;
}
