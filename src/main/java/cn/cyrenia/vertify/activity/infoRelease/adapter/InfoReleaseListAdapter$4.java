package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Revise button of a status 4 row.
 */
public class InfoReleaseListAdapter$4 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$4(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.reviseInfo(position);
	}
}
