package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;

/**
 * Shows the load view while a page loads and hides it when done.
 */
public class SpreadWebChromeClient extends WebChromeClient {
	final SpreadWebView activity;

	public SpreadWebChromeClient(SpreadWebView activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only exactly 100 hides the load view. Any lower value shows it again, so it stays up
		// between updates.
		if (newProgress == 100) {
			SpreadWebView.getLoad(activity).hidden();
		} else {
			SpreadWebView.getLoad(activity).show(R.string.loading);
		}
	}
}
