/*
 * Base Activity that gives subclasses a Context field, toast and Gson helpers, a loading-dialog
 * factory, and the logged-in member obtained through ClientInitInfoHelpler.
 */
package cn.cyrenia.vertify.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import cn.cyrenia.mcd.vo.UserInfoVo;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 页面基类
 */
public class BaseAct extends Activity {
	protected Dialog loadDialog;
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here, so a subclass sees mContext as null until its super.onCreate call returns.
		mContext = this;
	}

	protected Dialog createLoadingDialog(int textRes) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(textRes));
		// Back press cannot cancel it; the returned dialog is not shown, so callers show and
		// dismiss it themselves.
		dialog.setCancelable(false);
		return dialog;
	}

	public void initToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	protected String map2Json(Map map) {
		return new Gson().toJson(map);
	}

	/**
	 * 已登录的会员
	 */
	protected UserInfoVo getInfo() {
		// Builds a new helper on every call.
		return new ClientInitInfoHelpler(this, "YOUR_APP_ID").getUserInfo();
	}
}
