/*
 * Dialog that belongs to the activity in handler.bindPhone and shows a remote captcha image above
 * a code field. The refresh label hands control to BindPhone.PicCodeRefreshClick. The sure button
 * checks the trimmed code and passes it to BindPhone.getSmsCode.
 */
package cn.cyrenia.mcd.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.persion.BindPhone;

import unnamed.BindPhoneHandler;

/**
 * 图片验证码对话框：输入图片中的验证码后发送短信验证码
 */
public class DialogWithPicValidate extends Dialog implements View.OnClickListener {

	private BindPhoneHandler handler;
	private RemoteImageView iv_pic;
	private EditText et_code;

	public DialogWithPicValidate(BindPhoneHandler handler) {
		// handler.bindPhone serves as this dialog's Context, so it must be set before
		// construction.
		super(handler.bindPhone);
		this.handler = handler;
		setContentView(R.layout.dialog_pic_validate);
		iv_pic = (RemoteImageView) findViewById(R.id.picValidate_iv_pic);
		et_code = (EditText) findViewById(R.id.picValidate_et_code);
		findViewById(R.id.picValidate_tv_refresh).setOnClickListener(new BindPhone.PicCodeRefreshClick(handler));
		findViewById(R.id.picValidate_btn_sure).setOnClickListener(this);
	}

	public void setPicUrl(String picUrl) {
		iv_pic.setImageUrl(picUrl);
	}

	@Override
	public void onClick(View v) {
		String code = et_code.getText().toString().trim();
		if (StringUtil.isNull(code)) {
			// Blank input only shows a toast and sends no request.
			handler.bindPhone.initToast("请输入图片验证码");
		} else {
			// onClick does not dismiss the dialog after asking for the code.
			BindPhone.getSmsCode(handler.bindPhone, 2, code);
		}
	}
}
