package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;

/**
 * Keeps link taps inside the WebView and records each page's url as the share url.
 */
public class SpreadWebViewClient extends WebViewClient {
	final SpreadWebView activity;

	public SpreadWebViewClient(SpreadWebView activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true keeps the link in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// This is set at page start, so each later page, redirects included, overwrites it.
		SpreadWebView.setShareUrl(activity, url);
	}
}
