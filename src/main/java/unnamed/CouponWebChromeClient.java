package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.cyrenia.vertify.activity.soft.AlimamaCouponList;

/**
 * Shows the coupon page's progress bar while a page loads and hides it when done.
 */
public class CouponWebChromeClient extends WebChromeClient {
	final AlimamaCouponList activity;

	public CouponWebChromeClient(AlimamaCouponList activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		ProgressBar progressBar = AlimamaCouponList.getProgressBar(activity);
		// 100 means the page has finished. Any lower value shows the bar again, so it reappears
		// for each new page.
		if (newProgress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(newProgress);
		}
	}
}
