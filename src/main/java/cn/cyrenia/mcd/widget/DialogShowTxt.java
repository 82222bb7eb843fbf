/*
 * Fluent wrapper around AlertDialog.Builder: each setter forwards its argument and returns this so
 * calls can be chained, and create builds the dialog without showing it.
 */
package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 标题、内容、一个按钮的提示框，由Builder创建
 */
public class DialogShowTxt {

	public static class Builder {
		private AlertDialog.Builder builder;

		public Builder(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public Builder setTitle(String title) {
			builder.setTitle(title);
			return this;
		}

		public Builder setMessage(String message) {
			builder.setMessage(message);
			return this;
		}

		/**
		 * textRes is a string resource id; the listener runs when the button is tapped.
		 */
		public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(textRes, listener);
			return this;
		}

		/**
		 * The returned dialog is not yet visible; the caller must call show on it.
		 */
		public Dialog create() {
			return builder.create();
		}
	}
}
