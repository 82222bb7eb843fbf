package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Revise button of a status 2 row.
 */
public class InfoReleaseListAdapter$2 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$2(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.reviseInfo(position);
	}
}
