/*
 * Holds only a member's userId, with a getter and a setter.
 */
package cn.cyrenia.mcd.vo;

/**
 * 已登录会员
 */
public class UserInfoVo {
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
