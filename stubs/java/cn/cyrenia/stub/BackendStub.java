/*
 * Stand-in for the app's backend and SMS gateway (not part of the app): an in-memory HTTP server
 * that answers the web-service methods the app calls, seeded from stubs/data.json. SMS codes are
 * printed on stdout and kept in smsOutbox instead of being sent.
 */
package cn.cyrenia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class BackendStub {
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;
	private final JsonObject members;
	private final JsonArray products;
	private final JsonArray hotels;
	private final Map<String, List<JsonObject>> records = new HashMap<>();
	private final Map<String, String> codeImages = new HashMap<>();
	private int nextRecordId = 1;
	/** The last image code issued by member/getCode. */
	public volatile String imageCode;
	/** SMS codes "sent" by sms/getLoginSmsCode, by phone. */
	public final Map<String, String> smsOutbox = new ConcurrentHashMap<>();

	public BackendStub(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		members = data.getAsJsonObject("members");
		products = data.getAsJsonArray("products");
		hotels = data.getAsJsonArray("hotels");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json;charset=UTF-8";
		if (path.equals("/member/codeImage")) {
			body = drawCode(exchange.getRequestURI().getQuery().replace("codeId=", ""));
			type = "image/png";
		} else {
			String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject params = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
			JsonObject answer;
			try {
				answer = answer(path, params);
			} catch (RuntimeException e) {
				answer = fail("参数错误");
			}
			body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject answer(String path, JsonObject p) {
		switch (path) {
		case "/member/thirdAccountBindingState": {
			JsonObject member = member(p);
			return ok(member.has("mobilePhone") || member.has("qqBinding") ? binding(member) : null);
		}
		case "/member/getCode": {
			StringBuilder code = new StringBuilder();
			for (int i = 0; i < 4; i++) {
				code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
			}
			imageCode = code.toString();
			String codeId = String.valueOf(random.nextInt(Integer.MAX_VALUE));
			codeImages.put(codeId, imageCode);
			JsonObject data = new JsonObject();
			data.addProperty("picUrl", "http://ws.backend.example/member/codeImage?codeId=" + codeId);
			return ok(data);
		}
		case "/sms/getLoginSmsCode": {
			String phone = str(p, "phone");
			if (imageCode == null || !imageCode.equalsIgnoreCase(str(p, "imageCode"))) {
				return fail("图片验证码错误");
			}
			if (!md5(phone + str(p, "appId")).equals(str(p, "verifyCode"))) {
				return fail("校验失败");
			}
			String sms = String.format("%06d", random.nextInt(1000000));
			smsOutbox.put(phone, sms);
			System.out.println("SMS to " + phone + ": " + sms);
			JsonObject data = new JsonObject();
			data.addProperty("phone", phone);
			return ok(data);
		}
		case "/member/bindingPhone": {
			String phone = str(p, "phone");
			if (!str(p, "smsCode").equals(smsOutbox.get(phone))) {
				return fail("短信验证码错误");
			}
			smsOutbox.remove(phone);
			member(p).addProperty("mobilePhone", phone);
			return ok(null);
		}
		case "/appSpread/productDetail":
			return ok(product(str(p, "productId")));
		case "/appSpread/exchangeProduct": {
			JsonObject member = member(p);
			JsonObject product = product(str(p, "productId"));
			int price = product.get("pointsPrice").getAsInt();
			int points = member.get("points").getAsInt();
			if (points < price) {
				return fail("积分不足");
			}
			member.addProperty("points", points - price);
			JsonObject record = new JsonObject();
			record.addProperty("id", String.valueOf(nextRecordId++));
			record.addProperty("productId", str(product, "id"));
			record.addProperty("productName", str(product, "productName"));
			record.addProperty("points", String.valueOf(price));
			record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			record.addProperty("status", "0");
			records.computeIfAbsent(str(p, "memberId"), k -> new ArrayList<>()).add(0, record);
			return ok(record);
		}
		case "/appSpread/withdrawRecord":
			member(p);
			return page(records.getOrDefault(str(p, "memberId"), new ArrayList<>()), p);
		case "/hotel/getFliterHotelList": {
			String keyWord = str(p, "keyWord");
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement hotel : hotels) {
				JsonObject h = hotel.getAsJsonObject();
				if (str(h, "name").contains(keyWord) || str(h, "address").contains(keyWord)) {
					found.add(h);
				}
			}
			return page(found, p);
		}
		default:
			return fail("未知接口");
		}
	}

	private JsonObject member(JsonObject p) {
		JsonObject member = members.getAsJsonObject(str(p, "memberId"));
		if (member == null) {
			throw new IllegalArgumentException("unknown member");
		}
		return member;
	}

	private JsonObject product(String id) {
		for (JsonElement product : products) {
			if (id.equals(str(product.getAsJsonObject(), "id"))) {
				return product.getAsJsonObject();
			}
		}
		throw new IllegalArgumentException("unknown product");
	}

	private static JsonObject binding(JsonObject member) {
		JsonObject data = new JsonObject();
		data.addProperty("mobilePhone", member.has("mobilePhone") ? str(member, "mobilePhone") : "");
		for (String flag : new String[] { "qqBinding", "wechatBinding", "weiboBinding" }) {
			data.addProperty(flag, member.has(flag) ? str(member, flag) : "0");
		}
		return data;
	}

	private static JsonObject page(List<JsonObject> all, JsonObject p) {
		int size = p.get("pageSize").getAsInt();
		int from = Math.min(all.size(), (p.get("currPage").getAsInt() - 1) * size);
		JsonArray list = new JsonArray();
		all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
		JsonObject answer = ok(list);
		answer.addProperty("count", String.valueOf(all.size()));
		return answer;
	}

	private byte[] drawCode(String codeId) throws IOException {
		String code = codeImages.getOrDefault(codeId, "");
		BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 120, 48);
		g.setColor(new Color(0x33, 0x33, 0x99));
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
		g.drawString(code, 14, 36);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static String md5(String s) {
		try {
			return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject ok(JsonElement data) {
		JsonObject answer = new JsonObject();
		answer.addProperty("result", "1");
		answer.addProperty("msg", "成功");
		answer.add("data", data);
		return answer;
	}

	private static JsonObject fail(String msg) {
		JsonObject answer = new JsonObject();
		answer.addProperty("result", "0");
		answer.addProperty("msg", msg);
		return answer;
	}
}
