/*
 * An activity that shows a promotion web page, taking its URL, title and an optional product id
 * from intent extras. onCreate reads the extras and calls initWidget, which sets up the top bar
 * and buttons and ends by calling initWebView; that method configures the WebView, attaches the
 * client objects and loads the URL-decoded address. The static accessors let those client objects
 * read and set shareUrl and reach the loading indicator. The back key steps through the WebView
 * history before the activity handles it. The withdraw button opens SpreadExchangeProduct with the
 * product id and is wired only when an id is present.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.HQCHApplication;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.SpreadWebViewClient;
import unnamed.SpreadWebChromeClient;

//推广asp类型页面
public class SpreadWebView extends BaseAct implements View.OnClickListener{
	/**
	 * Holds the "url" extra, and is replaced by its URL-decoded form in initWebView before the
	 * page loads.
	 */
	private String url = "";
	private WebView mWebView;
	private RelativeLayout rel_topMenu;
	private Button btn_back,btn_withdraw;
	private TextView tv_title;
	private LoadDataProgress load;
	private String title;
	/**
	 * Nothing in this class assigns it; it is written and read only through the static accessors
	 * below.
	 */
	private String shareUrl;
	private String productId;//提现商品id，如果不为空则显示提现按钮

	// 供外部的WebViewClient、WebChromeClient访问
	public static String getShareUrl(SpreadWebView view) {
		return view.shareUrl;
	}

	public static void setShareUrl(SpreadWebView view, String shareUrl) {
		view.shareUrl = shareUrl;
	}

	public static LoadDataProgress getLoad(SpreadWebView view) {
		return view.load;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appspread_webview);
		HQCHApplication.addActivity(this);
		// The extras must be read before initWidget runs, because initWidget uses title and
		// productId and initWebView loads url.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		productId = getIntent().getStringExtra("productId");
		initWidget();
	}
	
	private void initWidget(){
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.info_name);
		mWebView = (WebView)findViewById(R.id.webview);
		btn_withdraw = (Button) findViewById(R.id.btn_withdraw);
		load = (LoadDataProgress) findViewById(R.id.load);
		
		// The title label is built by concatenation, so a null title is shown rather than
		// throwing.
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		tv_title.setText(""+title);
		// Without a product id, the button keeps the visibility set in the layout and gets no
		// click listener, so the withdraw branch in onClick cannot run.
		if(StringUtil.isNotNull(productId)){//则显示提现按钮
			btn_withdraw.setVisibility(View.VISIBLE);
			btn_withdraw.setOnClickListener(this);
		}
		btn_back.setOnClickListener(this);
		
		// The color filter is applied even when the withdraw button stays hidden.
		ButtonColorFilter.setButtonFocusChanged(btn_withdraw);
		
		initWebView();
		
	}
	
	/**
	 * 初始化webview
	 */
	private void initWebView(){
		WebSettings webSettings = mWebView.getSettings();
		// With caching off here and clearCache(true) called below, each load fetches the page
		// again.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON); 
		mWebView.requestFocus();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.clearCache(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setAllowFileAccess(true);

		// Both clients receive this activity so that they can use the static accessors.
		mWebView.setWebViewClient(new SpreadWebViewClient(this));
		mWebView.setWebChromeClient(new SpreadWebChromeClient(this));
		try {
			// URLDecoder turns escapes back into characters and '+' into a space; for example
			// "page%3Fid%3D5" becomes "page?id=5". If decoding throws, the trace is printed and no
			// page is loaded.
			url = URLDecoder.decode(url, "utf-8");
			mWebView.loadUrl(url);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// mWebView is only assigned in initWidget, so this check covers a destroy that happens
		// before that method ran.
		if(mWebView!=null){
			mWebView.clearCache(true);
			mWebView.destroy();
		}
	}
	
	/**
	 * 后退设置
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history to return to; otherwise this key,
		// like every other key, goes to the inherited handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&(mWebView.canGoBack()== true)) {
			mWebView.goBack();
			return true ;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back://后退
			finish();
			break;
		case R.id.btn_withdraw://提现
			// Passes on the same productId that made the button visible.
			Intent it = new Intent(this, SpreadExchangeProduct.class);
			it.putExtra("productId", productId);
			startActivity(it);
			break;

		default:
			break;
		}
		
	}
	


}
