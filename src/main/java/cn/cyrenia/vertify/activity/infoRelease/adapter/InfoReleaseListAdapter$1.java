package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Refresh button of a status 1 row.
 */
public class InfoReleaseListAdapter$1 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$1(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.refreshInfo(position);
	}
}
