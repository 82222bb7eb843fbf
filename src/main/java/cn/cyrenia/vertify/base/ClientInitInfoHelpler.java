/*
 * Reads and writes client state in a private SharedPreferences file named after the app id. The
 * state holds the stored member id and the comma-separated hotel search history. A static helper
 * passes a phone number joined with the app id to PublicUtil.getMD5Str.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.UserInfoVo;

/**
 * 描述：保存在本地的客户端信息
 */
public class ClientInitInfoHelpler {
	private static final String KEY_USER_ID = "userId";
	private static final String KEY_HOTEL_HISTORY = "hotelSearchHistory";
	private SharedPreferences sp;

	public ClientInitInfoHelpler(Context context, String appId) {
		sp = context.getSharedPreferences(appId, Context.MODE_PRIVATE);
	}

	/**
	 * 登录页写入的会员
	 */
	public UserInfoVo getUserInfo() {
		UserInfoVo vo = new UserInfoVo();
		// Null when no member id has been stored.
		vo.setUserId(sp.getString(KEY_USER_ID, null));
		return vo;
	}

	/**
	 * 酒店搜索历史，逗号分隔
	 */
	public String getHotelSearcgHistory() {
		return sp.getString(KEY_HOTEL_HISTORY, "");
	}

	public void setAutoCompleteHis(String history) {
		sp.edit().putString(KEY_HOTEL_HISTORY, history).commit();
	}

	public static String encryptByMD5(String phone, String appId) {
		return PublicUtil.getMD5Str(phone + appId);
	}
}
