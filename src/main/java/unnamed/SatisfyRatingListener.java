package unnamed;

import android.view.View;
import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

/**
 * The overall rating: shows its label and, once rated, the quality and cost bars.
 */
public class SatisfyRatingListener implements RatingBar.OnRatingBarChangeListener {

	/** Labels by number of stars; also used by the quality and cost bars. */
	public static final String[] LABELS = { "", "非常差", "差", "一般", "满意", "非常满意" };

	private TakeAwayEvaluate activity;

	public SatisfyRatingListener(TakeAwayEvaluate activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Truncated to whole stars: 4.5 gives "满意", and 0 gives the empty label.
		TakeAwayEvaluate.getTvEvaluateMsg(activity).setText(LABELS[(int) rating]);
		// Shown on every change, even a change back to 0; nothing here hides it again.
		TakeAwayEvaluate.getLlRatingBar(activity).setVisibility(View.VISIBLE);
	}
}
