/*
 * Serializable, so it can be passed as an Intent extra; the binding flags are strings rather than
 * booleans and read null until they are set from outside.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 手机号与第三方账号的绑定状态（"1"为已绑定）
 */
public class BindingMsgVo implements Serializable {
	private String mobilePhone;
	private String qqBinding;
	private String wechatBinding;
	private String weiboBinding;

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getQqBinding() {
		return qqBinding;
	}

	public String getWechatBinding() {
		return wechatBinding;
	}

	public String getWeiboBinding() {
		return weiboBinding;
	}
}
