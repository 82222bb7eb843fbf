/*
 * Installs a touch listener that darkens a view's background while it is pressed, by multiplying
 * it with gray, and clears the filter on release or cancel.
 */
package cn.cyrenia.mcd.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class ButtonColorFilter {

	/**
	 * 按下时背景变暗，松开恢复
	 */
	public static void setButtonFocusChanged(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable background = v.getBackground();
				if (background != null) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
					} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						background.clearColorFilter();
					}
				}
				// Returning false leaves the event unconsumed, so the view still gets its normal
				// click handling.
				return false;
			}
		});
	}
}
