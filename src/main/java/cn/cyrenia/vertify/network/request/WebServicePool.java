/*
 * Runs a POST request on a shared thread pool and posts the raw answer to a Handler. A caller
 * builds an instance with the message what, handler, content type, body and address parts, then
 * calls doRequest. run sends the body, reads the whole response as UTF-8 and sends exactly one
 * message, carrying null after any exception. The handler then passes the text to getSuccessAnswer
 * to get a JsonObject.
 */
package cn.cyrenia.vertify.network.request;

import android.os.Handler;
import android.widget.Toast;

import cn.cyrenia.ckj10746147.HQCHApplication;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：后台线程请求接口 POST url + subUrl + "/" + method，应答文本（失败为null）以what发给handler
 */
public class WebServicePool implements Runnable {
	/**
	 * A cached pool uses an idle thread or starts a new one, so concurrent requests do not wait in
	 * a queue.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private int what;
	private Handler handler;
	private String type;
	private String params;
	private String url;
	private String subUrl;
	private String method;

	public WebServicePool(int what, Handler handler, String type, String params, String url, String subUrl, String method) {
		this.what = what;
		this.handler = handler;
		this.type = type;
		this.params = params;
		this.url = url;
		this.subUrl = subUrl;
		this.method = method;
	}

	public void doRequest(WebServicePool pool) {
		EXECUTOR.execute(pool);
	}

	@Override
	public void run() {
		String answer = null;
		try {
			// The slash before method is always added: subUrl "/s" with method "m" gives an
			// address ending in "/s/m".
			HttpURLConnection conn = (HttpURLConnection) new URL(url + subUrl + "/" + method).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/" + type + ";charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.getBytes(StandardCharsets.UTF_8));
			out.close();
			InputStream in = conn.getInputStream();
			answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			in.close();
		} catch (Exception e) {
			answer = null;
		}
		// Sent even after a failure, so the handler always hears back, on its own looper's thread.
		handler.obtainMessage(what, answer).sendToTarget();
	}

	/**
	 * 解析应答：result为"1"时返回整个应答，否则提示msg（无应答时提示网络错误）并返回null
	 */
	public static JsonObject getSuccessAnswer(Object answer) {
		if (answer == null) {
			HQCHApplication.instance.initToast("网络连接失败，请稍后再试", Toast.LENGTH_SHORT);
			return null;
		}
		JsonObject json = JsonParser.parseString((String) answer).getAsJsonObject();
		if (!"1".equals(json.get("result").getAsString())) {
			HQCHApplication.instance.initToast(json.get("msg").getAsString(), Toast.LENGTH_SHORT);
			return null;
		}
		return json;
	}
}
