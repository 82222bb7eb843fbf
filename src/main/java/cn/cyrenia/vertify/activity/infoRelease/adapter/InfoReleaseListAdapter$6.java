package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.DialogShowTxt$Builder;

import unnamed.ReasonDialogListener;

/**
 * Click handler for the reason text of one row; it looks the item up by position at click time.
 */
public class InfoReleaseListAdapter$6 implements View.OnClickListener{

	final InfoReleaseListAdapter adapter;
	final int position;

	InfoReleaseListAdapter$6(InfoReleaseListAdapter adapter1, int p) {
		adapter = adapter1;
		position = p;
	}

	@Override
	public void onClick(View v) {
		// The dialog is opened only when the reason is non-empty, so a visible but blank reason
		// does nothing on tap.
		if(StringUtil.isNotNull(adapter.itemList.get(position).getReason())){
			new DialogShowTxt$Builder(adapter.context)
			.setTitle("驳回原因")
			.setMessage(adapter.itemList.get(position).getReason()+"")
			.setPositiveButton(R.string.sure, new ReasonDialogListener(this))
			.create().show();
		}		
	}
}
