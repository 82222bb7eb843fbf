/*
 * Home screen built in code: onCreate registers itself as HQCHApplication.mainActivity and adds
 * one full-width button per feature screen. Each button starts that screen's Activity class with
 * an explicit Intent.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.ClientBaseVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;
import cn.cyrenia.vertify.activity.persion.AccountSafeSetting;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelSearchHotel;
import cn.cyrenia.vertify.activity.soft.AlimamaCouponList;
import cn.cyrenia.vertify.activity.take_away.TakeAwayEvaluate;

/**
 * 描述：首页，每个功能一个入口按钮
 */
public class MainActivity extends BaseAct {

	/**
	 * Starts as an empty ClientBaseVo, so its keys read null until it is replaced.
	 */
	public ClientBaseVo clientBaseVo = new ClientBaseVo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static reference lets other code reach this screen; it is overwritten each time a
		// new MainActivity is created.
		HQCHApplication.mainActivity = this;
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		addEntry(root, "账号与安全", AccountSafeSetting.class);
		addEntry(root, "优惠券", AlimamaCouponList.class);
		addEntry(root, "提现记录", SpreadWithdrawHistory.class);
		addEntry(root, "搜索酒店", HotelSearchHotel.class);
		addEntry(root, "外卖评价", TakeAwayEvaluate.class);
		// Buttons appear from top to bottom in the order they were added.
		setContentView(root);
	}

	private void addEntry(LinearLayout root, String text, final Class<?> screen) {
		Button button = new Button(this);
		button.setText(text);
		button.setTextColor(FunctionPublic.convertColor("FFFFFF"));
		// The colour is read once, when the button is built; later changes to
		// PERSIONCENTER_TOP_COLOR do not repaint existing buttons.
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are raw pixels, not dp, so the spacing changes with screen density.
		lp.setMargins(20, 20, 20, 0);
		root.addView(button, lp);
	}
}
