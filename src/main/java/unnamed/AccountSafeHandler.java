/*
 * Handles the binding query of the account-safety screen (what 1). On a good answer it stores the
 * parsed BindingMsgVo on the screen and shows the bound phone. It also sets three icons visible or
 * gone by their flags. The loading view is hidden after every what-1 message, whether it succeeded
 * or not.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.vertify.activity.persion.AccountSafeSetting;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * AccountSafeSetting的应答处理：显示绑定的手机号与第三方账号
 */
public class AccountSafeHandler extends Handler {

	private AccountSafeSetting setting;

	public AccountSafeHandler(AccountSafeSetting setting) {
		this.setting = setting;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			JsonObject answer = WebServicePool.getSuccessAnswer(msg.obj);
			if (answer != null) {
				// 未绑定任何账号时data为空
				BindingMsgVo vo = AccountSafeSetting.setBindingMsgVo(setting, new Gson().fromJson(answer.get("data"), BindingMsgVo.class));
				if (vo != null) {
					AccountSafeSetting.getPhoneView(setting).setText(vo.getMobilePhone());
					// The order must match getBindingIcons: flag i drives icon i, and only "1"
					// makes the icon visible.
					String[] flags = { vo.getQqBinding(), vo.getWechatBinding(), vo.getWeiboBinding() };
					ImageView[] icons = AccountSafeSetting.getBindingIcons(setting);
					for (int i = 0; i < icons.length; i++) {
						icons[i].setVisibility("1".equals(flags[i]) ? View.VISIBLE : View.GONE);
					}
				}
			}
			AccountSafeSetting.getLoad(setting).hidden();
		}
	}
}
