/*
 * Read-only withdrawal record with product id and name, points, time and status, each a string
 * with a getter and no setter.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 提现记录
 */
public class SpreadWithdrawHistoryVo {
	private String productId;
	private String productName;
	private String points;
	private String createTime;
	private String status;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getPoints() {
		return points;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getStatus() {
		return status;
	}
}
