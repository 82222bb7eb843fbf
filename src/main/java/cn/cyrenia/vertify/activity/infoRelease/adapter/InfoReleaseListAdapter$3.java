package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Appeal button of a status 3 row.
 */
public class InfoReleaseListAdapter$3 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$3(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.appealInfo(position);
	}
}
