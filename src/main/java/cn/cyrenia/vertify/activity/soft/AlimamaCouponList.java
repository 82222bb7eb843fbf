/*
 * Shows a server-hosted page inside a WebView, with a close button. onCreate inflates the layout
 * and calls initWidget. initWidget binds the views, makes the close button finish the activity and
 * then calls initWebView to set up and load the page. The progress bar starts hidden and is
 * exposed through a static getter, and the WebView gets client objects built with this activity.
 * The back key walks back through the WebView history before falling through to the default
 * behaviour.
 */
package cn.cyrenia.vertify.activity.soft;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.vertify.activity.BaseAct;

import unnamed.CouponWebChromeClient;
import unnamed.CouponWebViewClient;

public class AlimamaCouponList extends BaseAct{
	private RelativeLayout rl_root; // 根布局
	private Button btn_close; // 关闭页面的按钮

	private TextView tv_title;

	private WebView mWebView;
	private String url;

	private ProgressBar progressBar;

	/**
	 * Static accessor that hands the private progress bar to code holding only the activity
	 * reference.
	 */
	public static ProgressBar getProgressBar(AlimamaCouponList activity){
		return activity.progressBar;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.soft_alimama_coupon_list);

		initWidget();

	}


	private void initWidget(){

		btn_close = (Button) findViewById(R.id.alimama_product_list_btn_close);
		mWebView = (WebView) findViewById(R.id.alimama_product_list_webview);
		progressBar = (ProgressBar) findViewById(R.id.alimama_product_list_progressbar);
		progressBar.setVisibility(View.GONE);//初始化不显示此进度条
		
		ButtonColorFilter.setButtonFocusChanged(btn_close);

		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initWebView();
	}

	/**
	 * 初始化WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(){

		this.url = HQCHApplication.IP_CMS +
				"/cms/activity_alimamaProductList.action";

		// No-cache mode together with clearCache(true) makes each opening of this screen fetch the
		// page from the server rather than from a stored copy.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(PluginState.ON);
		mWebView.requestFocus();
		mWebView.clearCache(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setAllowFileAccess(true);
		
		mWebView.setWebViewClient(new CouponWebViewClient(this));
		mWebView.setWebChromeClient(new CouponWebChromeClient(this));
		// The page is loaded only after both clients are set, so they receive the events of its
		// first load.
		mWebView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//点击的是返回键,同时对webview进行判断，是否存在回退页面
		//在WebView有页面的情况下不会退出
		if (keyCode == KeyEvent.KEYCODE_BACK&&mWebView.canGoBack()) {
			//返回上一个页面
			mWebView.goBack();
			// Returning true consumes the key, so the activity stays open while history remains;
			// any other key, or back with no history, goes to the default handling.
			return true;
		} else{
			//如果没有页面，则直接返回，结束程序
			return super.onKeyDown(keyCode, event);
		}
	}

	
}
