package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Update button of a row.
 */
public class InfoReleaseListAdapter$8 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$8(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.updateInfo(position);
	}
}
