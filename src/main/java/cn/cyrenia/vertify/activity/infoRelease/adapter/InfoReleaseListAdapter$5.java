package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Refresh button of a status 5 row (hidden there).
 */
public class InfoReleaseListAdapter$5 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$5(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.refreshInfo(position);
	}
}
