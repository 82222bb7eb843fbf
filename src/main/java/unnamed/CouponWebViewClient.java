/*
 * Loads each URL the page navigates to in the same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.soft.AlimamaCouponList;

/**
 * Keeps link taps inside the coupon page's WebView.
 */
public class CouponWebViewClient extends WebViewClient {

	public CouponWebViewClient(AlimamaCouponList activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the URL is handled here, so it does not handle it
		// again.
		return true;
	}
}
