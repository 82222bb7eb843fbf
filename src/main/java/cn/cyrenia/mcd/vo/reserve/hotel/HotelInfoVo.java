/*
 * Read-only hotel summary with id, name, address, score, description, lowest price and picture;
 * score and price are strings and need parsing before any arithmetic.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

public class HotelInfoVo {
	private String id;
	private String name;
	private String address;
	private String score;
	private String description;
	private String lowestPrice;
	private String picUrl;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getScore() {
		return score;
	}

	public String getDescription() {
		return description;
	}

	public String getLowestPrice() {
		return lowestPrice;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
