/*
 * Read-only hotel review: reviewer head image and name, time, room type, score, text, reply, and a
 * list of PicListVo pictures.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

public class HotelCommDetailVo {
	/**
	 * The getter returns this same list object, so a caller that changes it changes this review;
	 * it is null if never set.
	 */
	private ArrayList<PicListVo> picList;
	private String memberHeadUrl;
	private String memberName;
	private String commTime;
	private String roomTypeName;
	private String totalScore;
	private String content;
	private String replyContent;

	public ArrayList<PicListVo> getPicList() {
		return picList;
	}

	public String getMemberHeadUrl() {
		return memberHeadUrl;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getCommTime() {
		return commTime;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public String getContent() {
		return content;
	}

	public String getReplyContent() {
		return replyContent;
	}
}
