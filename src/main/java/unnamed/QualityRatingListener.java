/*
 * Shows the quality bar's label.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

/**
 * The quality rating: shows its label.
 */
public class QualityRatingListener implements RatingBar.OnRatingBarChangeListener {

	private TakeAwayEvaluate activity;

	public QualityRatingListener(TakeAwayEvaluate activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Whole stars index the shared labels: 4.5 truncates to 4, which is "满意", and 0 stars
		// gives the empty label.
		TakeAwayEvaluate.getTvQuality(activity).setText(SatisfyRatingListener.LABELS[(int) rating]);
	}
}
