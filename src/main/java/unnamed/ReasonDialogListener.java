/*
 * Closes whichever dialog it is set on when any of its buttons is pressed, whatever the button
 * index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter;

/**
 * The reason dialog's button: closes the dialog.
 */
public class ReasonDialogListener implements DialogInterface.OnClickListener {

	public ReasonDialogListener(InfoReleaseListAdapter.ReasonClick listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
