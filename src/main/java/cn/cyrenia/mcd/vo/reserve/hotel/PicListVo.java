/*
 * Wraps a single picture URL, read only through getPicUrl.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

public class PicListVo {
	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}
}
