package cn.cyrenia.vertify.activity.persion;

import android.view.View;

import unnamed.BindPhoneHandler;

/**
 * Click listener that fetches the image code again with the same request code 1 used for the first
 * fetch.
 */
public class BindPhone$MyHandler$3
	implements View.OnClickListener
{

	final BindPhoneHandler handler;

	public BindPhone$MyHandler$3(BindPhoneHandler bindphonehandler)
	{
		handler = bindphonehandler;
	}

	@Override
	public void onClick(View view)
	{
		handler.bindPhone.getCode(1);
	}
}
