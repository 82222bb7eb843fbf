/*
 * Reuses the product detail screen for exchange: it hides the sold count, relabels the main
 * button, and on a click of that button sends exchangeProduct with the member id. Other clicks go
 * to the parent class.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;

import cn.cyrenia.ckj10746147.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换商品：确认后兑换，成功提示并关闭，失败提示后留在本页
 */
public class SpreadExchangeProduct extends SpreadProductDetail {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv_sellnum.setVisibility(View.GONE);
		btn.setText("确认兑换");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memberId", getInfo().getUserId());
			request(2, "exchangeProduct", map);
		} else {
			super.onClick(v);
		}
	}
}
