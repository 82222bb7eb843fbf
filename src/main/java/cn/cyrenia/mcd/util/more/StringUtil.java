/*
 * Blank checks in which null and whitespace-only strings both count as null.
 */
package cn.cyrenia.mcd.util.more;

public class StringUtil {

	/**
	 * null或空白
	 */
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotNull(String str) {
		return !isNull(str);
	}
}
