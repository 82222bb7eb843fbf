package cn.cyrenia.vertify.activity.infoRelease.adapter;

/**
 * Actions on one release, set by the screen that shows the list; each takes the row position.
 */
public interface InfoReleaseListAdapter$MyReleaseInterface {
	void refreshInfo(int position);

	void reviseInfo(int position);

	void appealInfo(int position);

	void checkAdvert(int position);

	void updateInfo(int position);

	void removeInfo(int position);
}
