/*
 * Activity that runs only the base onCreate and sets no layout or views of its own.
 */
package cn.cyrenia.vertify.activity.take_away;

import android.os.Bundle;

import cn.cyrenia.vertify.activity.BaseAct;

public class TakeAwayEvaluateFinish extends BaseAct{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
