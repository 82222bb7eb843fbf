/*
 * Helpers for density conversion, mobile-number checks and MD5 hashing; dip2px needs
 * HQCHApplication.onCreate to have set instance first.
 */
package cn.cyrenia.mcd.util;

import cn.cyrenia.ckj10746147.HQCHApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PublicUtil {

	public static int dip2px(float dpValue) {
		float scale = HQCHApplication.instance.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus 0.5 gives 11.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 11位、1[3-9]开头的手机号
	 */
	public static boolean checkMobilePhoneNew(String phone) {
		// matches must cover the whole string: "13812345678" passes, while "12812345678" and
		// ten-digit input fail.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/**
	 * 小写十六进制的MD5
	 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
