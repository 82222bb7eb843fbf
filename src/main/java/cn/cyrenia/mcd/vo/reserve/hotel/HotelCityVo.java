/*
 * Holds a letter flag, a letter and a city name, with getters and no setters.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

public class HotelCityVo {
	private boolean isLetter;
	private String letter;
	private String cityName;

	public boolean isLetter() {
		return isLetter;
	}

	public String getLetter() {
		return letter;
	}

	public String getCityName() {
		return cityName;
	}
}
