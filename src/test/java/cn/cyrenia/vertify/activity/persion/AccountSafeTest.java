/*
 * Robolectric tests that drive the account-and-security screen and its phone-binding flow against
 * a backend stub. The private helpers chain together. account() opens the screen and waits for
 * loading to end. toBindPhone() taps the phone row. send() types PHONE and opens the picture-code
 * dialog. toSms() answers that dialog and reaches BindPhone2. The helpers keep the current screens
 * in the account and bind fields, so toBindPhone must run before send and toSms. Results between
 * screens are fed in by hand with receiveResult, because Robolectric does not deliver them between
 * activities on its own.
 */
package cn.cyrenia.vertify.activity.persion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.AppTestBase;
import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.vertify.activity.buy.BuyWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountSafeTest extends AppTestBase {
	/**
	 * The number typed into BindPhone; the tests later look up its SMS code in stub.smsOutbox and
	 * expect it on the phone label.
	 */
	private static final String PHONE = "13900000001";
	/**
	 * Set by account() and read again inside waitFor lambdas; a field is used because the helper
	 * reassigns it.
	 */
	private AccountSafeSetting account;
	private BindPhone bind;

	private static TextView text(Activity screen, int id) {
		return (TextView) screen.findViewById(id);
	}

	/**
	 * Waits for the toast instead of asserting at once, for messages that follow a server reply;
	 * input checks made before any request are asserted directly in bindsPhone.
	 */
	private static void toast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private AccountSafeSetting account() throws Exception {
		account = open("账号与安全", AccountSafeSetting.class);
		// The assertions only hold once the load indicator is GONE, since the binding values are
		// filled in from the reply.
		waitFor(() -> account.findViewById(R.id.accountSafeSetting_load).getVisibility() == View.GONE);
		return account;
	}

	private void toBindPhone() throws Exception {
		account().findViewById(R.id.ll_accountSafe_phone).performClick();
		bind = next(account, BindPhone.class);
	}

	private DialogWithPicValidate send() throws Exception {
		text(bind, R.id.buyLogin_et_phone).setText(PHONE);
		bind.findViewById(R.id.buyLogin_btn_login).performClick();
		// The send tap opens the picture-validation dialog; waiting until the latest dialog has
		// that type makes the cast below hold.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogWithPicValidate);
		return (DialogWithPicValidate) ShadowDialog.getLatestDialog();
	}

	private BindPhone2 toSms(DialogWithPicValidate d) throws Exception {
		((TextView) d.findViewById(R.id.picValidate_et_code)).setText(stub.imageCode);
		d.findViewById(R.id.picValidate_btn_sure).performClick();
		// A started activity means the SMS request succeeded, and by then the dialog must already
		// be dismissed.
		waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
		assertFalse(d.isShowing());
		return next(bind, BindPhone2.class);
	}

	@Test
	public void showsBindings() throws Exception {
		// Member 2 already has phone 13800000002, QQ and Weibo shown and WeChat hidden, so the
		// phone row leads straight to BindPhone2 instead of BindPhone.
		signIn("2");
		account();
		assertEquals("13800000002", text(account, R.id.tv_accountSafe_phone).getText().toString());
		assertEquals(View.VISIBLE, account.findViewById(R.id.iv_accountSafe_qq).getVisibility());
		assertEquals(View.GONE, account.findViewById(R.id.iv_accountSafe_wechat).getVisibility());
		assertEquals(View.VISIBLE, account.findViewById(R.id.iv_accountSafe_weibo).getVisibility());
		account.findViewById(R.id.ll_accountSafe_phone).performClick();
		BindPhone2 b2 = next(account, BindPhone2.class);
		assertEquals("13800000002", b2.getIntent().getStringExtra("mobilePhone"));
		b2.findViewById(R.id.buyLogin_btn_back).performClick();
		assertTrue(b2.isFinishing());
		// Hands b2's result back to the account screen, which must show its load indicator again,
		// reload and keep the same number.
		shadowOf(account).receiveResult(b2.getIntent(), shadowOf(b2).getResultCode(), null);
		assertEquals(View.VISIBLE, account.findViewById(R.id.accountSafeSetting_load).getVisibility());
		waitFor(() -> account.findViewById(R.id.accountSafeSetting_load).getVisibility() == View.GONE);
		assertEquals("13800000002", text(account, R.id.tv_accountSafe_phone).getText().toString());
		account.findViewById(R.id.usePayside_btn_back).performClick();
		assertTrue(account.isFinishing());
	}

	@Test
	public void bindAccountShowsState() throws Exception {
		signIn("2");
		account().findViewById(R.id.ll_accountSafe_account).performClick();
		BindAccount b = next(account, BindAccount.class);
		assertEquals("QQ：已绑定", text(b, R.id.bindAccount_tv_qq).getText().toString());
		assertEquals("微信：未绑定", text(b, R.id.bindAccount_tv_wechat).getText().toString());
		assertEquals("微博：已绑定", text(b, R.id.bindAccount_tv_weibo).getText().toString());
		b.findViewById(R.id.bindAccount_btn_back).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void bindsPhone() throws Exception {
		// Runs without signIn; the empty phone label is what makes the phone row open BindPhone.
		toBindPhone();
		assertEquals("", text(account, R.id.tv_accountSafe_phone).getText().toString());
		// Empty input and "1234" give two different local toasts before any dialog appears.
		bind.findViewById(R.id.buyLogin_btn_login).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		text(bind, R.id.buyLogin_et_phone).setText("1234");
		bind.findViewById(R.id.buyLogin_btn_login).performClick();
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
		DialogWithPicValidate d = send();
		// The load dialog of BindPhone must be hidden once the picture dialog is up.
		assertFalse(BindPhone.getLoadDialog(bind).isShowing());
		// Pressing sure with no code toasts and keeps the dialog open.
		d.findViewById(R.id.picValidate_btn_sure).performClick();
		assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
		BindPhone2 b2 = toSms(d);
		assertEquals("验证码已发送至" + PHONE, text(b2, R.id.buyLogin_tv_msg).getText().toString());
		b2.findViewById(R.id.buyLogin_btn_login).performClick();
		assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
		// Reads the code the stub recorded for PHONE and submits it with the login button of
		// BindPhone2.
		text(b2, R.id.buyLogin_et_phone).setText(stub.smsOutbox.get(PHONE));
		b2.findViewById(R.id.buyLogin_btn_login).performClick();
		waitFor(() -> b2.isFinishing());
		// Result code 1 marks success. Passed to bind, it makes bind finish too, and bind's own
		// result then makes the account screen reload and show PHONE.
		assertEquals(1, shadowOf(b2).getResultCode());
		shadowOf(bind).receiveResult(b2.getIntent(), 1, null);
		assertTrue(bind.isFinishing());
		shadowOf(account).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
		waitFor(() -> PHONE.equals(text(account, R.id.tv_accountSafe_phone).getText().toString()));
	}

	@Test
	public void wrongImageCodeFetchesNewPicture() throws Exception {
		toBindPhone();
		DialogWithPicValidate d = send();
		// Kept so the wait below can notice that a new code was issued.
		String old = stub.imageCode;
		((TextView) d.findViewById(R.id.picValidate_et_code)).setText("!!!!");
		d.findViewById(R.id.picValidate_btn_sure).performClick();
		// A wrong code makes the dialog fetch a new picture, which replaces stub.imageCode.
		waitFor(() -> !old.equals(stub.imageCode));
		assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongSmsCodeToasts() throws Exception {
		toBindPhone();
		BindPhone2 b2 = toSms(send());
		text(b2, R.id.buyLogin_et_phone).setText("x");
		b2.findViewById(R.id.buyLogin_btn_login).performClick();
		toast("短信验证码错误");
		// A rejected SMS code must leave BindPhone2 open for another try.
		assertFalse(b2.isFinishing());
	}

	@Test
	public void stubStoppedToastsNetworkError() throws Exception {
		// Stopping the server before the screen loads makes its request fail, which must end in
		// the network-error toast.
		stub.stop();
		account();
		toast("网络连接失败，请稍后再试");
	}

	@Test
	public void agreementOpensWebView() throws Exception {
		toBindPhone();
		bind.findViewById(R.id.buyLogin_tv_agreement).performClick();
		BuyWebView web = next(bind, BuyWebView.class);
		assertEquals("使用协议", text(web, R.id.info_name).getText().toString());
		// The URL is the protocol constant with the app name "生活助手" appended.
		assertEquals(YYGYContants.YYGY_USE_PROTOCOL + "生活助手", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		web.findViewById(R.id.btn_back).performClick();
		assertTrue(web.isFinishing());
		bind.findViewById(R.id.buyLogin_tv_agreement2).performClick(); // the underlined name
		// The second link must open the same web view.
		next(bind, BuyWebView.class);
	}
}
