/*
 * Collects a phone number for binding, reusing the login layout with its title, button text and
 * hint changed and the password and third-party sections hidden. Tapping the main button checks
 * the number and, if it passes, calls getCode to fetch a picture code, whose reply goes to
 * BindPhoneHandler. getSmsCode, reached through its static accessor, sends the phone, an image
 * code and a digest of the phone to the SMS service. The static accessors and PicCodeRefreshClick
 * let the handler and its dialog reach private state and ask for a new picture code.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.mcd.widget.MyEditText2;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyWebView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindPhoneHandler;

/**
 * 描述：绑定手机界面
 */
public class BindPhone extends BaseAct implements View.OnClickListener {

	private RelativeLayout rel_topMenu;
	private Button btn_back,btn_qq,btn_wechat,btn_weibo,btn_login;
	private TextView tv_secretLogin,tv_title,tv_phoneIcon,tv_agreement,tv_agreement2,tv_msg;
	private MyEditText2 et_phone;

	private BindPhoneHandler handler;
	private LinearLayout ll_thirdLogin;
	private DialogWithPicValidate dialogWithPicValidate;

	private BuyRegVo regVo;

	private String  METHOD_CODE = "getCode";
	private String  METHOD_SMSCODE = "getLoginSmsCode";

	private String type ="1";
	/**
	 * Request codes given to WebServicePool with the handler. PicCodeRefreshClick also uses 1 when
	 * it asks for a fresh picture code.
	 */
	private final int WHAT_CODE = 1; 
	private final int WHAT_SMSCODE = 2; 

	private String openId;
	private String bindingType;

	// 供外部的handler、对话框访问
	public static Dialog getLoadDialog(BindPhone bindPhone) {
		return bindPhone.loadDialog;
	}

	public static DialogWithPicValidate getDialogWithPicValidate(BindPhone bindPhone) {
		return bindPhone.dialogWithPicValidate;
	}

	public static DialogWithPicValidate setDialogWithPicValidate(BindPhone bindPhone, DialogWithPicValidate dialog) {
		bindPhone.dialogWithPicValidate = dialog;
		return dialog;
	}

	public static BuyRegVo setRegVo(BindPhone bindPhone, BuyRegVo regVo) {
		bindPhone.regVo = regVo;
		return regVo;
	}

	public static void getCode(BindPhone bindPhone, int requestCode) {
		bindPhone.getCode(requestCode);
	}

	public static void getSmsCode(BindPhone bindPhone, int requestCode, String imageCode) {
		bindPhone.getSmsCode(requestCode, imageCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.buy_login);
		openId = getIntent().getStringExtra("openId");
		bindingType = getIntent().getStringExtra("bindingType");

		initWidget();
	}	

	private void initWidget() {

		rel_topMenu = (RelativeLayout) findViewById(R.id.buyLogin_rel_topmenu);
		btn_back = (Button) findViewById(R.id.buyLogin_btn_back);
		tv_secretLogin = (TextView) findViewById(R.id.buyLogin_tv_secretLogin);
		btn_login = (Button) findViewById(R.id.buyLogin_btn_login);
		btn_qq = (Button) findViewById(R.id.buyLogin_btn_qq);
		btn_wechat = (Button) findViewById(R.id.buyLogin_btn_wechat);
		btn_weibo = (Button) findViewById(R.id.buyLogin_btn_weibo);
		loadDialog = createLoadingDialog(R.string.loading);
		ll_thirdLogin = (LinearLayout)findViewById(R.id.buyLogin_ll_thirdLogin);
		tv_phoneIcon = (TextView)findViewById(R.id.buyLogin_tv_phoneIcon);
		tv_title = (TextView)findViewById(R.id.buyLogin_tv_title);
		tv_agreement = (TextView)findViewById(R.id.buyLogin_tv_agreement);
		tv_agreement2 = (TextView)findViewById(R.id.buyLogin_tv_agreement2);
		tv_msg = (TextView)findViewById(R.id.buyLogin_tv_msg);

		et_phone = (MyEditText2) findViewById(R.id.buyLogin_et_phone);
		et_phone.isPhoneOpen(true);
		tv_phoneIcon.setVisibility(View.GONE);

		tv_msg.setText("注册即代表同意");

		// The agreement name is underlined through HTML and built from the app name resource.
		tv_agreement2.setText(Html.fromHtml("<u>"+getResources().getString(R.string.app_name)+"使用协议</u>"));






		loadDialog = createLoadingDialog(R.string.loading);

		tv_title.setText("绑定手机号");
		tv_secretLogin.setVisibility(View.GONE);
		ll_thirdLogin.setVisibility(View.GONE);
		btn_login.setText("发送验证码");

		et_phone.setHint("请输入手机号");




		//如果没有第三方登录
		if(!HQCHApplication.haveThirdLogin){
			ll_thirdLogin.setVisibility(View.GONE);
		}

		//如果没有配置微信
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID())){
			btn_wechat.setVisibility(View.GONE);
		}

		//如果没有配置qq
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID())){
			btn_qq.setVisibility(View.GONE);
		}

		//如果没有配置新浪微博
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey())){
			btn_weibo.setVisibility(View.GONE);
		}


		ButtonColorFilter.setButtonFocusChanged(btn_qq);
		ButtonColorFilter.setButtonFocusChanged(btn_wechat);
		ButtonColorFilter.setButtonFocusChanged(btn_weibo);
		ButtonColorFilter.setButtonFocusChanged(btn_login);

		//生成topview		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The cast requires the login button's background to be a GradientDrawable. Its fill is
		// set to the same top color as the header.
		GradientDrawable myGrad = (GradientDrawable)btn_login.getBackground();
		myGrad.setColor(FunctionPublic.convertColor( HQCHApplication.PERSIONCENTER_TOP_COLOR));

		btn_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_wechat.setOnClickListener(this);
		btn_weibo.setOnClickListener(this);
		tv_secretLogin.setOnClickListener(this);
		tv_agreement.setOnClickListener(this);
		tv_agreement2.setOnClickListener(this);
		// The handler is created after the listeners are set. No tap can run before onCreate
		// returns, so it always exists by the time a request is made.
		handler = new BindPhoneHandler(this);

	}

	/**
	 * 请求数据
	 * 
	 * @param requestCode
	 */
	final void getCode(int requestCode) {
		// The loading dialog is shown before the request, and this method does not hide it again.
		loadDialog.show();
		// The picture-code request sends an empty parameter map.
		HashMap<String, Object> map = new HashMap<String, Object>();

		WebServicePool webServicePool = new WebServicePool(requestCode, handler, "json", map2Json(map), "http://ws.backend.example",
				YYGYContants.BUY_SUBURL_MEMBER, METHOD_CODE);
		webServicePool.doRequest(webServicePool);
	}

	private void getSmsCode(int requestCode,String  imageCode){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		// The phone field is read at call time, so the request uses whatever is typed then. It is
		// trimmed the same way as in the check in onClick.
		map.put("phone", et_phone.getText().toString().trim());
		map.put("imageCode", imageCode);
		map.put("type", "2");
		// verifyCode is computed by the helper from the same trimmed phone and the app id.
		map.put("verifyCode", ClientInitInfoHelpler.encryptByMD5(et_phone.getText().toString().trim(),"YOUR_APP_ID"));

		WebServicePool webServicePool = new WebServicePool(requestCode, handler, "json", map2Json(map), "http://ws.backend.example",
				YYGYContants.BUY_SUBURL_SMS, METHOD_SMSCODE);
		webServicePool.doRequest(webServicePool);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1 from a screen started with request code 1 is handed on as this screen's result,
		// and this screen closes.
		if(requestCode ==1 && resultCode==1){
			setResult(1);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.buyLogin_btn_back:
			finish();
			break;
		//密码登录
		case R.id.buyLogin_tv_secretLogin:
			finish();
			break;
		//发送验证码
		case R.id.buyLogin_btn_login:
			//验证输入的手机号是否正确
			if(StringUtil.isNull(et_phone.getText().toString().trim())){
				initToast("请输入手机号码");
			}else if(!PublicUtil.checkMobilePhoneNew(et_phone.getText().toString().trim())){
				initToast("手机号码格式错误");
			}else {
				getCode(WHAT_CODE);
			}
			break;
			//qq登录
		case R.id.buyLogin_btn_qq:
			//wechat登录
		case R.id.buyLogin_btn_wechat:
			//微博登录
		case R.id.buyLogin_btn_weibo:
			break;
		case R.id.buyLogin_tv_agreement:
		// tv_agreement2 (the underlined agreement name) opens the agreement too.
		case R.id.buyLogin_tv_agreement2:
			Intent intent = new Intent(mContext, BuyWebView.class);
			intent.putExtra("title", "使用协议");
			// The app name is appended to the agreement URL constant.
			intent.putExtra("urlStr", YYGYContants.YYGY_USE_PROTOCOL +getResources().getString(R.string.app_name));
			startActivity(intent);
			break;
		}
	}

	/**
	 * Static, so it holds only the handler. A tap requests a new picture code with request code 1,
	 * the same value as WHAT_CODE, so the reply is handled like the first request.
	 */
	public static class PicCodeRefreshClick implements View.OnClickListener {

		final BindPhoneHandler handler;

		public PicCodeRefreshClick(BindPhoneHandler bindPhoneHandler) {
			handler = bindPhoneHandler;
		}

		@Override
		public void onClick(View view) {
			handler.bindPhone.getCode(1);
		}
	}
}
