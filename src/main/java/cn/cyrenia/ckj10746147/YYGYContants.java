/*
 * Constants for request path segments and a currency sign; YYGY_USE_PROTOCOL is built from IP_CMS
 * when the class loads, and callers append the appName value.
 */
package cn.cyrenia.ckj10746147;

/**
 * 描述：接口地址与常量
 */
public class YYGYContants {
	public static final String BUY_SUBURL_MEMBER = "/member";
	public static final String BUY_SUBURL_SMS = "/sms";
	public static final String APP_SPREAD_BASE = "/appSpread";
	public static final String RESERVE_HOTEL_BASE = "/hotel";
	public static final String YYGY_USE_PROTOCOL = HQCHApplication.IP_CMS + "/cms/protocol.action?appName=";
	public static final String moneyFlag = "¥";
}
