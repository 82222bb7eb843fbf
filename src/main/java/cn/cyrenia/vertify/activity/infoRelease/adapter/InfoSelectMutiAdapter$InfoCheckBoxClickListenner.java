package cn.cyrenia.vertify.activity.infoRelease.adapter;

/**
 * Told the position of each option whose check image was tapped.
 */
public interface InfoSelectMutiAdapter$InfoCheckBoxClickListenner {
	void onCheckBoxClick(int position);
}
