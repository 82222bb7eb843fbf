/*
 * Shows the account-binding settings screen: a phone row and a third-party account row, each
 * hidden when the matching login feature is off in the application. The screen asks the member
 * service for the binding state when it is created, and again each time a screen opened with
 * request code 2 returns. The reply goes to AccountSafeHandler, and the static accessors let that
 * handler reach the private views and set bindingMsgVo. Which phone screen opens depends on
 * whether bindingMsgVo has been set yet.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountSafeHandler;

/**
 * 描述：账号与安全设置
 * */
public class AccountSafeSetting extends BaseAct{

	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private AccountSafeHandler handler;
	/**
	 * Null until a reply is stored through setBindingMsgVo. The click handlers read it to choose
	 * the phone screen and to pass it to BindAccount.
	 */
	private BindingMsgVo bindingMsgVo;

	private ImageView iv_qq,iv_wechat,iv_weibo;//QQ,微信,新浪微博图标
	private TextView tv_phone;//已绑定手机号
	private LinearLayout ll_phone,ll_account,ll_line;
	private LoadDataProgress load;

	/**
	 * Service method name sent with each binding-state request.
	 */
	private String METHOD_ACCOUNT = "thirdAccountBindingState";//第三方绑定


	/**
	 * Request code for the binding-state request, passed to WebServicePool together with the
	 * handler.
	 */
	private final int WHAT_ACCOUNT = 1; 

	// 供外部的handler访问
	public static BindingMsgVo setBindingMsgVo(AccountSafeSetting setting, BindingMsgVo bindingMsgVo) {
		setting.bindingMsgVo = bindingMsgVo;
		return bindingMsgVo;
	}

	public static TextView getPhoneView(AccountSafeSetting setting) {
		return setting.tv_phone;
	}

	/**
	 * Returned in the order QQ, WeChat, Weibo, so callers index into it by that order.
	 */
	public static ImageView[] getBindingIcons(AccountSafeSetting setting) {
		return new ImageView[] { setting.iv_qq, setting.iv_wechat, setting.iv_weibo };
	}

	public static LoadDataProgress getLoad(AccountSafeSetting setting) {
		return setting.load;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.use_payside);

		rel_topMenu = (RelativeLayout)findViewById(R.id.usePayside_rel_topmenu);
		btn_back = (Button)findViewById(R.id.usePayside_btn_back);
		ll_phone = (LinearLayout)findViewById(R.id.ll_accountSafe_phone);
		ll_account = (LinearLayout)findViewById(R.id.ll_accountSafe_account);
		ll_line = (LinearLayout)findViewById(R.id.ll_accountSafe_line);
		tv_phone = (TextView)findViewById(R.id.tv_accountSafe_phone);
		load = (LoadDataProgress)findViewById(R.id.accountSafeSetting_load);
		iv_qq = (ImageView)findViewById(R.id.iv_accountSafe_qq);
		iv_wechat = (ImageView)findViewById(R.id.iv_accountSafe_wechat);
		iv_weibo = (ImageView)findViewById(R.id.iv_accountSafe_weibo);

		handler = new AccountSafeHandler(this);
		//生成topview		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		ll_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				// Nothing happens when phone login is off; the row is hidden in that case anyway.
				if(HQCHApplication.haveFreeLogin){
					intent = new Intent();
					// Either bind screen is opened for result 2 so that returning reloads the data.
					if(bindingMsgVo == null){
						intent.setClass(AccountSafeSetting.this, BindPhone.class);
						startActivityForResult(intent,2);
					}else {
						intent.setClass(AccountSafeSetting.this, BindPhone2.class);
						intent.putExtra("mobilePhone", bindingMsgVo.getMobilePhone());
						startActivityForResult(intent,2);
					}

				}
			}
		});

		ll_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AccountSafeSetting.this, BindAccount.class);
				// This may still be null if the binding reply has not arrived yet.
				intent.putExtra("bindingMsgVo", bindingMsgVo);
				startActivityForResult(intent,2);

			}
		});

		// Both checks hide the same divider, so it disappears if either row is hidden.
		if(!HQCHApplication.haveFreeLogin){//未开通手机登录，则隐藏手机号
			ll_phone.setVisibility(View.GONE);
			ll_line.setVisibility(View.GONE);
		}

		if(!HQCHApplication.haveThirdLogin){//未开通第三方登录，则隐藏
			ll_account.setVisibility(View.GONE);
			ll_line.setVisibility(View.GONE);
		}

		// The first load runs without showing the progress view; only reloads from
		// onActivityResult show it.
		getBindingMsg(WHAT_ACCOUNT);



	}

	private void getBindingMsg(int requestCode){
		Map<String, Object> map = new HashMap<>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		WebServicePool webServicePool = new WebServicePool(requestCode, handler, "json", map2Json(map), "http://ws.backend.example",
				YYGYContants.BUY_SUBURL_MEMBER, METHOD_ACCOUNT);
		webServicePool.doRequest(webServicePool);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1 for request 1 closes this screen too. Request code 2, used by every screen
		// started here, reloads the binding state whatever result comes back.
		if(resultCode ==1 && requestCode ==1){
			finish();
		}else if(requestCode ==2){//返回后刷新数据
			load.show(R.string.loading);
			getBindingMsg(WHAT_ACCOUNT);
		}
	}
}
