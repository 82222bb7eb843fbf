/*
 * Read-only release row with picture, title, reason, audit status and publish time, each held as a
 * string.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * One of the member's own releases.
 */
public class InfoMyReleaseVo {
	private String picUrl;
	private String title;
	private String reason;
	private String auditStatus;
	private String publishTime;

	public String getPicUrl() {
		return picUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getReason() {
		return reason;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getPublishTime() {
		return publishTime;
	}
}
