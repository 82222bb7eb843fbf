/*
 * Holds only the phone string, which is exposed read-only through getPhone.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 短信验证码发送结果
 */
public class BuyRegVo {
	private String phone;

	public String getPhone() {
		return phone;
	}
}
