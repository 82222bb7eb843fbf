/*
 * Read-only order row in which the count, points, status and time are all strings;
 * FunctionPublic.str2int turns blank or non-numeric count text into 0.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 网赚会员订单
 */
public class SpreadOrderVo {
	private String number;
	private String productCount;
	private String points;
	private String status;
	private String createTime;
	private String productName;
	private String picUrl;

	public String getNumber() {
		return number;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getPoints() {
		return points;
	}

	public String getStatus() {
		return status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getProductName() {
		return productName;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
