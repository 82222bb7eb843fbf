/*
 * Centered loading row made of a spinner and a text view built in code; show swaps the text and
 * makes the row visible, and hidden removes it from the layout.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;

/**
 * 加载中视图：进度圈与文字
 */
public class LoadDataProgress extends LinearLayout {
	private TextView tv_msg;

	public LoadDataProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		addView(new ProgressBar(context));
		tv_msg = new TextView(context);
		// Default text, used until show supplies another resource.
		tv_msg.setText(R.string.loading);
		addView(tv_msg);
	}

	public void show(int textRes) {
		tv_msg.setText(textRes);
		setVisibility(VISIBLE);
	}

	public void hidden() {
		// GONE rather than INVISIBLE, so the row gives up its space in the layout.
		setVisibility(GONE);
	}
}
