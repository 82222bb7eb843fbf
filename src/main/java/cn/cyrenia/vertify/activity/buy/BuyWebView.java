/*
 * Shows a titled web page. The title and urlStr extras from the starting intent fill the header
 * and the WebView, and the header takes the personal-centre top colour. Back closes the screen.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 描述：显示标题title并加载网页urlStr（沿用appspread_webview布局）
 */
public class BuyWebView extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appspread_webview);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.rel_topMenu));
		((TextView) findViewById(R.id.info_name)).setText(getIntent().getStringExtra("title"));
		((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("urlStr"));

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
