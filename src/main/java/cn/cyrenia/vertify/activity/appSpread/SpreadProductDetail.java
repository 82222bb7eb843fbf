/*
 * Shows one promotion product's picture, name, points price and sold count, and opens the exchange
 * screen. onCreate reads productId, wires both buttons, then sends the detail request with what 1.
 * The answer comes back through handler on the main thread. request adds the app id and productId
 * to every call, so calls from the exchange subclass carry them too.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广商品详情；兑换页面SpreadExchangeProduct继承它，共用布局与加载
 */
public class SpreadProductDetail extends BaseAct implements View.OnClickListener {
	/**
	 * Read from the intent in onCreate before the first request, and sent with every call; it is
	 * null if the extra is absent.
	 */
	protected String productId;
	protected Button btn;
	protected TextView tv_sellnum;

	// what 1：商品详情；2：兑换成功
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Null when the request failed or the server's result was not "1"; a toast has already
			// been shown, and the screen stays unchanged.
			JsonObject answer = WebServicePool.getSuccessAnswer(msg.obj);
			if (answer != null && msg.what == 1) {
				SpreadProductVo vo = new Gson().fromJson(answer.get("data"), SpreadProductVo.class);
				((RemoteImageView) findViewById(R.id.riv)).setImageUrl(vo.getPicPath());
				((TextView) findViewById(R.id.tv_name)).setText(vo.getProductName());
				((TextView) findViewById(R.id.tv_price)).setText(vo.getPointsPrice() + "积分");
				tv_sellnum.setText("已售:" + vo.getSoldCount());
			} else if (answer != null) {
				initToast("兑换成功");
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appspread_product_detail);
		productId = getIntent().getStringExtra("productId");
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.rel_topMenu));
		findViewById(R.id.btn_back).setOnClickListener(this);
		btn = (Button) findViewById(R.id.btn);
		btn.setOnClickListener(this);
		tv_sellnum = (TextView) findViewById(R.id.tv_sellnum);
		// An empty map is enough here, because request itself fills in appId and productId.
		request(1, "productDetail", new HashMap<String, Object>());
	}

	protected void request(int what, String method, Map<String, Object> map) {
		map.put("appId", "YOUR_APP_ID");
		map.put("productId", productId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map),
				"http://api.appservice.example", YYGYContants.APP_SPREAD_BASE, method);
		pool.doRequest(pool);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		} else {// 去兑换
			Intent it = new Intent(this, SpreadExchangeProduct.class);
			it.putExtra("productId", productId);
			startActivity(it);
		}
	}
}
