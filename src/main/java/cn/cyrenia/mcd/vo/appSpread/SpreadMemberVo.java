/*
 * Read-only member summary: avatar, name, grade, last login, points and spread count. All are kept
 * as strings, so callers parse the numbers themselves.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 网赚会员
 */
public class SpreadMemberVo {
	private String avatarUrl;
	private String name;
	private String gradeName;
	private String lastLogin;
	private String devotePoints;
	private String spreadNumber;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getName() {
		return name;
	}

	public String getGradeName() {
		return gradeName;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public String getDevotePoints() {
		return devotePoints;
	}

	public String getSpreadNumber() {
		return spreadNumber;
	}
}
