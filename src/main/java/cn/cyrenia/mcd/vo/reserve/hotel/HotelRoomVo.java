/*
 * Read-only room type that holds its price plans as HotelRoomPriceVo rows, plus picture, area,
 * prices, bed and window types, and the recommend and sold-out flags as strings.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

public class HotelRoomVo {
	/**
	 * The getter hands back this list itself, so edits made by callers show here; it is null if
	 * never set.
	 */
	private ArrayList<HotelRoomPriceVo> roomPriceList;
	private String picUrl;
	private String name;
	private String roomArea;
	private String retailPrice;
	private String picUrlSize;
	private String defaultPrice;
	private String bedType;
	private String windowType;
	private String isRecommend;
	private String isSoldOut;

	public ArrayList<HotelRoomPriceVo> getRoomPriceList() {
		return roomPriceList;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getName() {
		return name;
	}

	public String getRoomArea() {
		return roomArea;
	}

	public String getRetailPrice() {
		return retailPrice;
	}

	public String getPicUrlSize() {
		return picUrlSize;
	}

	public String getDefaultPrice() {
		return defaultPrice;
	}

	public String getBedType() {
		return bedType;
	}

	public String getWindowType() {
		return windowType;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getIsSoldOut() {
		return isSoldOut;
	}
}
