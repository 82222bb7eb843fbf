/*
 * Read-only price plan for a room: name, price, and pay, breakfast and cancel types, all strings
 * with getters only.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

public class HotelRoomPriceVo {
	private String priceName;
	private String price;
	private String payType;
	private String breakfastType;
	private String cancelType;

	public String getPriceName() {
		return priceName;
	}

	public String getPrice() {
		return price;
	}

	public String getPayType() {
		return payType;
	}

	public String getBreakfastType() {
		return breakfastType;
	}

	public String getCancelType() {
		return cancelType;
	}
}
