/*
 * Covers two WebView screens: the coupon list and the spread page. Each test checks the first url
 * loaded and how the chrome client's progress callbacks drive a loading indicator. A shared helper
 * then checks three things: links stay inside the WebView, the back key walks the page history,
 * and the close button finishes the activity. The spread page also stores each started url as the
 * share url, and it passes its product id on to SpreadExchangeProduct.
 */
package cn.cyrenia.ckj10746147;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.appSpread.SpreadExchangeProduct;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;
import cn.cyrenia.vertify.activity.soft.AlimamaCouponList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebPagesTest extends AppTestBase {

	/** Link kept inside, back key through history, close button. */
	private static void linkBackClose(Activity act, WebView web, int close) {
		ShadowWebView sw = shadowOf(web);
		// A true return, together with the url being loaded into this same view, shows that the
		// link was kept inside.
		assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(web, "http://a.example/2"));
		assertEquals("http://a.example/2", sw.getLastLoadedUrl());
		// Two history entries give the back key history to walk instead of closing the screen.
		sw.pushEntryToHistory("http://a.example/1");
		sw.pushEntryToHistory("http://a.example/2");
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Exactly one goBack shows that the key went to the page history.
		assertEquals(1, sw.getGoBackInvocations());
		act.findViewById(close).performClick();
		assertTrue(act.isFinishing());
	}

	@Test
	public void couponPage() {
		AlimamaCouponList act = open("优惠券", AlimamaCouponList.class);
		WebView web = act.findViewById(R.id.alimama_product_list_webview);
		assertEquals(HQCHApplication.IP_CMS + "/cms/activity_alimamaProductList.action", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		View bar = AlimamaCouponList.getProgressBar(act);
		assertEquals(View.GONE, bar.getVisibility());
		// Below 100 the bar is visible and holds the value, here 40. At 100 it hides.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, AlimamaCouponList.getProgressBar(act).getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());
		linkBackClose(act, web, R.id.alimama_product_list_btn_close);
	}

	private SpreadWebView spread(String productId) {
		Intent it = new Intent(main, SpreadWebView.class).putExtra("url", "http%3A%2F%2Fa.example%2F1%3Fq%3D1")
				.putExtra("title", "推广").putExtra("productId", productId);
		return Robolectric.buildActivity(SpreadWebView.class, it).setup().get();
	}

	@Test
	public void spreadPage() {
		SpreadWebView act = spread("101");
		WebView web = act.findViewById(R.id.webview);
		assertEquals("推广", ((TextView) act.findViewById(R.id.info_name)).getText().toString());
		assertEquals("http://a.example/1?q=1", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://a.example/3", null);
		assertEquals("http://a.example/3", SpreadWebView.getShareUrl(act));
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, SpreadWebView.getLoad(act).getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, SpreadWebView.getLoad(act).getVisibility());
		// The withdraw button passes this screen's productId, "101", on to the exchange screen.
		act.findViewById(R.id.btn_withdraw).performClick();
		Intent it = shadowOf(act).getNextStartedActivity();
		assertEquals(SpreadExchangeProduct.class.getName(), it.getComponent().getClassName());
		assertEquals("101", it.getStringExtra("productId"));
		linkBackClose(act, web, R.id.btn_back);
		// Without a productId, the withdraw button is hidden.
		assertEquals(View.GONE, spread(null).findViewById(R.id.btn_withdraw).getVisibility());
	}
}
