/*
 * Read-only product row; the price, sold count and new-exclusive flag are strings, so any
 * comparison on them is textual unless the caller parses them.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 推广商品
 */
public class SpreadProductVo {
	private String id;
	private String productName;
	private String picPath;
	private String pointsPrice;
	private String soldCount;
	private String isNewExclusive;

	public String getId() {
		return id;
	}

	public String getProductName() {
		return productName;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getPointsPrice() {
		return pointsPrice;
	}

	public String getSoldCount() {
		return soldCount;
	}

	public String getIsNewExclusive() {
		return isNewExclusive;
	}
}
