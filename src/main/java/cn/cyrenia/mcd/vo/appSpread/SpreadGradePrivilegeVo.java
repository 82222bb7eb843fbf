/*
 * Read-only holder for a privilege's picture URL and name, with no setters.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 等级特权
 */
public class SpreadGradePrivilegeVo {
	private String picUrl;
	private String privilegeName;

	public String getPicUrl() {
		return picUrl;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}
}
