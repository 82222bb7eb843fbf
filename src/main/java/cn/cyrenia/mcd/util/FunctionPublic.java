/*
 * Helpers for parsing colour strings and integers.
 */
package cn.cyrenia.mcd.util;

import android.graphics.Color;
import android.view.View;

public class FunctionPublic {

	/**
	 * "666666" 或 "#FD8F33" 转为颜色值
	 */
	public static int convertColor(String color) {
		// "666666" becomes "#666666"; an invalid string makes Color.parseColor throw.
		return Color.parseColor(color.startsWith("#") ? color : "#" + color);
	}

	public static void setBackgroundColor(String color, View view) {
		view.setBackgroundColor(convertColor(color));
	}

	/**
	 * 不是数字时返回0
	 */
	public static int str2int(String str) {
		try {
			// " 42 " gives 42; null, "abc" or a value beyond int range all reach the catch and
			// give 0.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
