/*
 * Shows whether each of three third-party account types is bound, using the BindingMsgVo passed in
 * the starting intent. Nothing is sent or changed here.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 描述：第三方账号的绑定状态（绑定由第三方登录服务完成，这里只显示）
 */
public class BindAccount extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_account);
		// 未绑定任何账号时为null
		BindingMsgVo vo = (BindingMsgVo) getIntent().getSerializableExtra("bindingMsgVo");
		// A null vo passes null to every row, and null reads as unbound.
		showState(R.id.bindAccount_tv_qq, "QQ", vo == null ? null : vo.getQqBinding());
		showState(R.id.bindAccount_tv_wechat, "微信", vo == null ? null : vo.getWechatBinding());
		showState(R.id.bindAccount_tv_weibo, "微博", vo == null ? null : vo.getWeiboBinding());

		findViewById(R.id.bindAccount_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Only the flag "1" counts as bound. For name "A" and flag "1" the row reads "A：已绑定"; any
	 * other flag, or null, gives "A：未绑定".
	 */
	private void showState(int id, String name, String flag) {
		((TextView) findViewById(id)).setText(name + ("1".equals(flag) ? "：已绑定" : "：未绑定"));
	}
}
