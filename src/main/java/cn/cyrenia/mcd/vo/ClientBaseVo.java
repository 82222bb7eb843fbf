/*
 * Third-party login keys with getters only; nothing in this class sets them, so a fresh instance
 * returns null from each getter.
 */
package cn.cyrenia.mcd.vo;

/**
 * 客户端基础配置：第三方登录的key，未配置时为空
 */
public class ClientBaseVo {
	private String weixinAppID;
	private String qzoneAppID;
	private String sinaAppKey;

	public String getWeixinAppID() {
		return weixinAppID;
	}

	public String getQzoneAppID() {
		return qzoneAppID;
	}

	public String getSinaAppKey() {
		return sinaAppKey;
	}
}
