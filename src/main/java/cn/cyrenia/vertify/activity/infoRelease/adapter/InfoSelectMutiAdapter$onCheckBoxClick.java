package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;

/**
 * Flips the option's select flag and its check image, then tells the listener, if any.
 */
public class InfoSelectMutiAdapter$onCheckBoxClick implements View.OnClickListener{

	final InfoSelectMutiAdapter adapter;
	final ImageView imageView;
	final int position;

	InfoSelectMutiAdapter$onCheckBoxClick(InfoSelectMutiAdapter adapter1, ImageView img, int p) {
		adapter = adapter1;
		imageView = img;
		position = p;
	}

	@Override
	public void onClick(View v) {
		ItemOptions option = (ItemOptions) adapter.getItem(position);
		option.setSelect(!option.isSelect());
		if(option.isSelect()){
			imageView.setBackgroundResource(R.drawable.order_check_select);
		}else {
			imageView.setBackgroundResource(R.drawable.order_check_unselect);
		}
		if(adapter.clickListenner != null){
			adapter.clickListenner.onCheckBoxClick(position);
		}
	}
}
