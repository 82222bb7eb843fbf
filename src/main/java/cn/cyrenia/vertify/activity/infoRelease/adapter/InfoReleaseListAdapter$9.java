package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

/**
 * Remove image of a row.
 */
public class InfoReleaseListAdapter$9 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$9(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		adapter.releaseInterface.removeInfo(position);
	}
}
