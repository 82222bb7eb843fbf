/*
 * Shows the cost bar's label from the labels shared with the overall rating.
 */
package unnamed;

import android.widget.RatingBar;

import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

/**
 * The cost rating: shows its label.
 */
public class CostRatingListener implements RatingBar.OnRatingBarChangeListener {

	private TakeAwayEvaluate activity;

	public CostRatingListener(TakeAwayEvaluate activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The cast truncates: 2.5 stars gives index 2, which is "差"; 0 stars gives the empty
		// label.
		TakeAwayEvaluate.getTvCost(activity).setText(SatisfyRatingListener.LABELS[(int) rating]);
	}
}
