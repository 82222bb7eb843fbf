package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Check button of a row.
 */
public class InfoReleaseListAdapter$7 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$7(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.checkAdvert(position);
	}
}
