package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter$6;

/**
 * The reason dialog's button: closes the dialog.
 */
public class ReasonDialogListener implements DialogInterface.OnClickListener {

	public ReasonDialogListener(InfoReleaseListAdapter$6 listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
