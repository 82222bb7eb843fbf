/*
 * Second step of phone binding. The user types the SMS code sent to mobilePhone, and confirm sends
 * the member id, phone and code to the binding method. The buy login layout is reused, with its
 * phone field holding the code and its agreement line hidden. A successful answer sets result code
 * 1 and closes the screen. A failed answer leaves the screen open after the toast from
 * getSuccessAnswer.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.MyEditText2;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：绑定手机第二步，输入短信验证码（沿用buy_login布局，手机号输入框用来输入验证码）
 */
public class BindPhone2 extends BaseAct implements View.OnClickListener {

	private MyEditText2 et_code;
	/**
	 * Taken from the intent's mobilePhone extra; it is shown in the message line and sent as the
	 * phone to bind.
	 */
	private String mobilePhone;

	private String METHOD_BINDING = "bindingPhone";

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (WebServicePool.getSuccessAnswer(msg.obj) != null) {
				// Result code 1 tells the starting screen that binding succeeded. BindPhoneHandler
				// starts this screen with request code 1.
				setResult(1);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_login);
		mobilePhone = getIntent().getStringExtra("mobilePhone");

		et_code = (MyEditText2) findViewById(R.id.buyLogin_et_phone);
		Button btn_login = (Button) findViewById(R.id.buyLogin_btn_login);
		((TextView) findViewById(R.id.buyLogin_tv_msg)).setText("验证码已发送至" + mobilePhone);
		findViewById(R.id.buyLogin_tv_agreement).setVisibility(View.GONE);
		et_code.setHint("请输入短信验证码");
		btn_login.setText(R.string.sure);

		btn_login.setOnClickListener(this);
		findViewById(R.id.buyLogin_btn_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.buyLogin_btn_back:
			finish();
			break;
		//确定绑定
		case R.id.buyLogin_btn_login:
			// Blank or whitespace-only input stops here with a toast, and no request is sent.
			if (StringUtil.isNull(et_code.getText().toString().trim())) {
				initToast("请输入短信验证码");
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("appId", "YOUR_APP_ID");
				map.put("memberId", getInfo().getUserId());
				map.put("phone", mobilePhone);
				map.put("smsCode", et_code.getText().toString().trim());
				WebServicePool webServicePool = new WebServicePool(1, handler, "json", map2Json(map), "http://ws.backend.example",
						YYGYContants.BUY_SUBURL_MEMBER, METHOD_BINDING);
				webServicePool.doRequest(webServicePool);
			}
			break;
		}
	}
}
