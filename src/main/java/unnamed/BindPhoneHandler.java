/*
 * Routes the answers to the phone-binding screen's two requests. What 1 brings a picture-code URL,
 * shown in a dialog that is created once and reused. What 2 confirms the SMS was sent and opens
 * the code-entry screen with the phone the server returns. The loading dialog is dismissed first
 * for every message.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.vertify.activity.persion.BindPhone;
import cn.cyrenia.vertify.activity.persion.BindPhone2;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * BindPhone的应答处理：1 图片验证码，2 短信验证码
 */
public class BindPhoneHandler extends Handler {

	public BindPhone bindPhone;

	public BindPhoneHandler(BindPhone bindPhone) {
		this.bindPhone = bindPhone;
	}

	@Override
	public void handleMessage(Message msg) {
		// getCode显示的加载框
		BindPhone.getLoadDialog(bindPhone).dismiss();
		JsonObject answer = WebServicePool.getSuccessAnswer(msg.obj);
		DialogWithPicValidate dialog = BindPhone.getDialogWithPicValidate(bindPhone);
		if (msg.what == 1 && answer != null) {
			if (dialog == null) {
				// Created lazily and stored on the screen, so later picture codes reuse the same
				// dialog.
				dialog = BindPhone.setDialogWithPicValidate(bindPhone, new DialogWithPicValidate(this));
			}
			dialog.setPicUrl(answer.getAsJsonObject("data").get("picUrl").getAsString());
			dialog.show();
		} else if (msg.what == 2 && answer != null) {
			dialog.dismiss();
			BuyRegVo regVo = BindPhone.setRegVo(bindPhone, new Gson().fromJson(answer.get("data"), BuyRegVo.class));
			Intent intent = new Intent(bindPhone, BindPhone2.class);
			intent.putExtra("mobilePhone", regVo.getPhone());
			// Request code 1 lets the binding screen receive BindPhone2's result code 1.
			bindPhone.startActivityForResult(intent, 1);
		} else if (msg.what == 2) {
			// 图片验证码错误，换一张
			BindPhone.getCode(bindPhone, 1);
		}
	}
}
