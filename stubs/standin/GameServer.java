/*
 * Stand-in for the game's server (the SDK's HTTP API, its log collector, feedback host, video
 * upload and the WebSocket push end). Runs on 127.0.0.1, keeps all state in memory and computes
 * every answer from that state and the request.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class GameServer {

	/** A player account. Tests may change the public fields directly. */
	public static final class Account {
		public final String uid, ytid;
		public String name, password, phone, nickname;
		public double balance;
		public int points;
		public boolean vip;
		final List<String[]> codes = new ArrayList<String[]>();

		Account(int n, String name, String password) {
			this.uid = String.valueOf(n);
			this.ytid = "yt" + n;
			this.name = name;
			this.password = password;
		}

		/** Gives the account a VIP activation code (listed by /record_page). */
		public Account addCode(String code, String expiry) {
			codes.add(new String[] { code, expiry });
			return this;
		}
	}

	static final class Order {
		String id, uid, channel, appOrderId, goods, kind;
		double amount;
		boolean paid;
		long time = System.currentTimeMillis();
	}

	// settings the init answer and the pay dialog read; tests may change them
	public volatile String payTypes = "alipay,weixinpay,ykwxpay,TenPay,inpourcard,jinbipay";
	public volatile String upSms = "1069000001", downSms = "1069000002,1069000003";
	public volatile boolean phoneRegister = true, nameRegister = true;
	public volatile int updateVersion = 0, bindProbability = 0;
	public volatile boolean forceUpdate = false;
	/** The init answer's reyun_sdk_switch: whether the SDK sends its Reyun reports. */
	public volatile boolean reyunSwitch = false;
	/** Per cent of a paid order given back as balance; 0 = no rebate. */
	public volatile int rebatePercent = 0;

	private final SecureRandom random = new SecureRandom();
	private final List<Account> accounts = new ArrayList<Account>();
	private final Map<String, Account> sessions = new HashMap<String, Account>();
	/** The account last logged in on each device (guid). */
	private final Map<String, Account> devices = new HashMap<String, Account>();
	private final Map<String, String> codes = new HashMap<String, String>();
	/** How many SMS codes each phone was sent. */
	private final Map<String, Integer> sent = new HashMap<String, Integer>();
	private final Map<String, String[]> cards = new HashMap<String, String[]>();
	private final List<Order> orders = new ArrayList<Order>();
	private final List<String[]> tasks = new ArrayList<String[]>();
	private final Map<String, List<String>> taskClaims = new HashMap<String, List<String>>();
	private final List<String[]> announcements = new ArrayList<String[]>();
	private final List<String[]> gifts = new ArrayList<String[]>();
	private final Map<String, List<String>> giftClaims = new HashMap<String, List<String>>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private final Map<String, List<String>> feedback = new HashMap<String, List<String>>();
	private final Map<String, byte[]> videos = new LinkedHashMap<String, byte[]>();
	/** Set by a test: /video_upload then refuses every upload. */
	public volatile boolean refuseVideos;
	private final Map<String, List<Map<String, String>>> requests = new HashMap<String, List<Map<String, String>>>();
	// float menu item ids (1 gift packs ... 12 consume benefits): four on the float, the rest in the user centre
	private final List<String> floatFirst = new ArrayList<String>(Arrays.asList("4", "1", "2", "10"));
	private final List<String> floatSecond = new ArrayList<String>(Arrays.asList("3", "5", "6", "7", "8", "9", "11", "12"));

	private HttpServer http;
	private SocketEnd socket;
	private int seq = 1000;

	private GameServer() {
	}

	/** Starts the HTTP end on httpPort (0 = a free port) and the socket end on a free port. */
	public static GameServer start(int httpPort) throws IOException {
		GameServer s = new GameServer();
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), httpPort), 0);
		s.http.createContext("/", s::handle);
		s.http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-http");
			t.setDaemon(true);
			return t;
		}));
		s.http.start();
		s.socket = new SocketEnd();
		s.socket.startAndWait();
		return s;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public int getSocketPort() {
		return socket.boundPort();
	}

	public void stop() {
		http.stop(0);
		try {
			socket.stop(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---------------------------------------------------------------- seeding and inspection

	public synchronized Account addAccount(String name, String password) {
		Account a = new Account(++seq, name, password);
		accounts.add(a);
		return a;
	}

	public synchronized Account account(String nameOrPhone) {
		for (Account a : accounts) {
			if (nameOrPhone.equals(a.name) || nameOrPhone.equals(a.phone) || nameOrPhone.equals(a.nickname)) {
				return a;
			}
		}
		return null;
	}

	/** A prepaid card the server accepts once, worth value in fen (the unit of order amounts; listed in yuan). */
	public synchronized void addCard(String cardNo, String cardPwd, int value) {
		cards.put(cardNo, new String[] { cardPwd, String.valueOf(value), "" });
	}

	/** type: "1" first start, "2" login, "3" pay; amount: pay needed (pay task). */
	public synchronized void addTask(String id, String type, int bonus, int amount, String desc) {
		tasks.add(new String[] { id, type, String.valueOf(bonus), String.valueOf(amount), desc });
	}

	public synchronized String addAnnouncement(String title, String content, String link) {
		String id = String.valueOf(++seq);
		announcements.add(new String[] { id, title, content, link });
		return id;
	}

	/** A gift players may take once they have spent tierAmount yuan in paid orders. */
	public synchronized void addGift(int tierAmount, String giftId, String name) {
		gifts.add(new String[] { String.valueOf(tierAmount), giftId, name });
	}

	/** An order of kind "pay" or "recharge" the account already has (order history). */
	public synchronized void addOrder(Account a, String kind, String goods, double amount, boolean paid) {
		Map<String, String> p = new HashMap<String, String>();
		p.put("uid", a.uid);
		Order o = newOrder(p, kind, amount);
		o.goods = goods;
		o.paid = paid;
	}

	/** The SMS code last issued to phone, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	public synchronized int codesSent(String phone) {
		Integer n = sent.get(phone);
		return n == null ? 0 : n;
	}

	/** Params of every request received on path (e.g. "/login_log"), oldest first. */
	public synchronized List<Map<String, String>> requests(String path) {
		List<Map<String, String>> l = requests.get(path);
		return l == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(l);
	}

	public synchronized byte[] video(String id) {
		return videos.get(id);
	}

	/**
	 * Pushes a login for phone over the socket: with byCode a fresh SMS code ("phone|code|1"),
	 * else the account's password ("phone|password|0"). Returns the number of clients reached.
	 */
	public int pushLogin(String phone, boolean byCode) {
		String secret;
		synchronized (this) {
			Account a = account(phone);
			secret = byCode ? issueCode(phone) : (a == null ? null : a.password);
		}
		return secret == null ? 0 : socket.push(phone + "|" + secret + "|" + (byCode ? "1" : "0"));
	}

	/** Handshakes ("timestamp&sign&username") the socket end has received. */
	public List<String> socketHandshakes() {
		return socket.handshakes();
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			Map<String, String> p = new LinkedHashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			if (type.startsWith("application/x-www-form-urlencoded")) {
				parseForm(new String(body, StandardCharsets.UTF_8), p);
			} else if (type.startsWith("application/json")) {
				p.put("data", new String(body, StandardCharsets.UTF_8));
			}
			if (path.equals("/video_upload")) {
				byte[] data = type.startsWith("multipart/") ? multipartData(body, type) : body;
				synchronized (this) {
					record(path, p);
				}
				if (data == null || data.length == 0 || refuseVideos) {
					send(ex, 400, fail("no video data").toJSONString(), "application/json");
					return;
				}
				String id;
				synchronized (this) {
					id = "v" + (++seq);
					videos.put(id, data);
				}
				JSONObject o = ok();
				o.put("vid", id);
				o.put("size", data.length);
				send(ex, 200, o.toJSONString(), "application/json");
				return;
			}
			Object answer;
			synchronized (this) {
				record(path, p);
				answer = answer(path, p);
			}
			if (answer == null) {
				send(ex, 404, fail("unknown path " + path).toJSONString(), "application/json");
			} else if (answer instanceof byte[]) {
				send(ex, 200, (byte[]) answer, "image/png");
			} else if (answer instanceof String) {
				send(ex, 200, ((String) answer).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
			} else {
				send(ex, 200, ((JSONObject) answer).toJSONString(), "application/json");
			}
		} catch (RuntimeException e) {
			send(ex, 500, fail(String.valueOf(e)).toJSONString(), "application/json");
		} finally {
			ex.close();
		}
	}

	private Object answer(String path, Map<String, String> p) {
		if (path.endsWith("_log") || path.startsWith("/receive/track/") || path.equals("/collect-api/v1/guid_devices")) {
			if (path.startsWith("/collect-api/")) {
				list(feedback, p.get("guid")).add(p.get("action"));
			}
			return ok();
		}
		if (path.startsWith("/feedback/recv/") || path.startsWith("/feedback/active/")) {
			List<String> f = feedback.get(p.get("guid"));
			JSONObject o = ok();
			o.put("id", path.substring(path.lastIndexOf('/') + 1));
			o.put("active", f != null);
			o.put("results", f == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(f)));
			return o;
		}
		if (path.startsWith("/image/")) {
			return png(path.hashCode());
		}
		switch (path) {
			case "/agreement": case "/inpouragreement.html": case "/vip": case "/welfare": case "/forum": case "/tenpay":
				return "<html><body><h1>" + path.substring(1) + "</h1><p>" + esc(p.get("uid")) + "</p></body></html>";
			case "/login": return login(p, accountByLogin(p.get("account")), true);
			case "/account_query": return login(p, accountByLogin(dec(p.get("account"))), false);
			case "/sms_code": case "/resend_code": return sendCode(p.get("phone"));
			case "/verify_code_login": return codeLogin(p);
			case "/phone_bind_check": return bindCheck(p);
			case "/bind_phone": return bindPhone(p);
			case "/phone_register": return phoneRegister(p, null);
			case "/phone_password_register": return phoneRegister(p, p.get("password"));
			case "/nickname_register": return nicknameRegister(p);
			case "/init": return init(p);
			case "/float_order": return floatOrder();
			case "/task_list": return taskList(p);
			case "/task_bonus": return taskBonus(p);
			case "/announcement": return announcements(p);
			case "/user_profile": return profile(p);
			case "/user_data": return userData(p);
			case "/access_token": return accessToken(p);
			case "/balance": return balance(p);
			case "/points": return points(p);
			case "/record_page": return recordPage(p);
			case "/create_order": return createOrder(p);
			case "/channel_order": case "/single_game_order": return channelOrder(p);
			case "/inpour_order": return inpourOrder(p);
			case "/order_check": return orderCheck(p);
			case "/order_type_paid": return history(p, "pay", "pg_start", "pg_end");
			case "/order_type_recharge": return history(p, "recharge", "pg_start", "pg_end");
			case "/order_list": return orderList(p);
			case "/order_history": return benefits(p);
			case "/balance_amount": return gifts(p);
			case "/gift_exchange": return giftExchange(p);
			default: return null;
		}
	}

	// ---------------------------------------------------------------- accounts, codes, sessions

	private JSONObject login(Map<String, String> p, Account a, boolean checkPassword) {
		if (a == null) {
			return fail("账号不存在");
		}
		if (checkPassword && !String.valueOf(a.password).equals(p.get("password"))) {
			return fail("密码错误");
		}
		JSONObject o = session(p, a);
		o.put("isbind", a.phone != null);
		return o;
	}

	private Account accountByLogin(String name) {
		return name == null || name.isEmpty() ? null : account(name);
	}

	private JSONObject session(Map<String, String> p, Account a) {
		String sid = Long.toHexString(random.nextLong());
		sessions.put(sid, a);
		devices.put(p.get("guid"), a);
		JSONObject o = ok();
		o.put("uid", a.uid);
		o.put("ytid", a.ytid);
		o.put("sessionid", sid);
		return o;
	}

	private String issueCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		return code;
	}

	private JSONObject sendCode(String phone) {
		if (phone == null || !phone.matches("1\\d{10}")) {
			return fail("手机号格式错误");
		}
		// No SMS is sent, unlike a real SMS service: the code is only kept in codes and counted in
		// sent, where tests read it through lastCode and codesSent.
		issueCode(phone);
		sent.merge(phone, 1, Integer::sum);
		return ok();
	}

	/** Null when the code is the one issued to phone (it is used up), else the failure. */
	private JSONObject checkCode(String phone, String code) {
		if (phone == null || code == null || !code.equals(codes.get(phone))) {
			return fail("验证码错误");
		}
		codes.remove(phone);
		return null;
	}

	private JSONObject codeLogin(Map<String, String> p) {
		String phone = p.get("phone");
		JSONObject bad = checkCode(phone, p.get("verify_code"));
		if (bad != null) {
			return bad;
		}
		Account a = account(phone);
		if (a == null) {
			a = addAccount(phone, null);
			a.phone = phone;
		}
		return session(p, a);
	}

	private Account byUid(Map<String, String> p) {
		String uid = p.get("uid");
		for (Account a : accounts) {
			if (a.uid.equals(uid)) {
				return a;
			}
		}
		return null;
	}

	private JSONObject bindCheck(Map<String, String> p) {
		String phone = p.get("phone");
		Account owner = phone == null ? null : account(phone);
		if (owner != null && owner != byUid(p)) {
			return fail("该手机号已被绑定");
		}
		return ok();
	}

	private JSONObject bindPhone(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			return fail("login first");
		}
		JSONObject bad = checkCode(p.get("phone"), p.get("phone_verify"));
		if (bad != null) {
			return bad;
		}
		a.phone = p.get("phone");
		return ok();
	}

	private JSONObject phoneRegister(Map<String, String> p, String password) {
		String phone = p.get("phone");
		JSONObject bad = checkCode(phone, p.get("phone_verify"));
		if (bad != null) {
			return bad;
		}
		Account a = account(phone);
		boolean isNew = a == null;
		if (isNew) {
			a = addAccount(phone, password);
			a.phone = phone;
		} else if (password != null) {
			a.password = password;
		}
		JSONObject o = session(p, a);
		o.put("isNew", isNew ? "1" : "0");
		return o;
	}

	private JSONObject nicknameRegister(Map<String, String> p) {
		String nick = p.get("nickname"), pwd = p.get("password");
		if (nick == null || nick.isEmpty() || pwd == null || pwd.isEmpty()) {
			return fail("昵称和密码不能为空");
		}
		if (account(nick) != null) {
			return fail("昵称已被使用");
		}
		Account a = addAccount(nick, pwd);
		a.nickname = nick;
		JSONObject o = session(p, a);
		o.put("nickname", nick);
		o.put("isNew", "1");
		return o;
	}

	private JSONObject profile(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			JSONObject o = fail("login first");
			o.put("error", -1);
			return o;
		}
		String base = base();
		JSONObject o = ok();
		o.put("forum_switch", "1");
		o.put("forum_url", base + "/forum?uid=" + a.uid);
		o.put("isVIP", a.vip ? "1" : "0");
		o.put("send_package_msg", a.codes.isEmpty() ? "0" : "1");
		o.put("vip_page_url", base + "/vip?uid=" + a.uid);
		o.put("vip_switch", "1");
		o.put("user_avatar", base + "/image/avatar" + a.uid + ".png");
		o.put("user_name", a.nickname != null ? a.nickname : a.name);
		o.put("package_code_switch", a.codes.isEmpty() ? "0" : "1");
		o.put("vip_activity_scheme", base + "/vip?uid=" + a.uid + "&activity=1");
		o.put("ytid", a.ytid);
		o.put("welfare_switch", "1");
		o.put("welfare_url", base + "/welfare?uid=" + a.uid);
		o.put("gift_switch_value", gifts.isEmpty() ? "0" : "1");
		o.put("display_recorder_switch", "1");
		return o;
	}

	private JSONObject userData(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			return fail("login first");
		}
		JSONObject o = ok();
		o.put("uid", a.uid);
		o.put("ytid", a.ytid);
		o.put("user_name", a.name);
		o.put("phone", a.phone == null ? "" : a.phone);
		o.put("balance", fmt(a.balance));
		o.put("point", String.valueOf(a.points));
		return o;
	}

	private JSONObject accessToken(Map<String, String> p) {
		String key = p.get("appkey") + "/" + p.get("guid");
		String t = tokens.get(key);
		if (t == null) {
			t = Long.toHexString(random.nextLong());
			tokens.put(key, t);
		}
		JSONObject o = ok();
		o.put("access_token", t);
		return o;
	}

	// ---------------------------------------------------------------- start-up data

	private JSONObject init(Map<String, String> p) {
		if (p.get("gameid") == null) {
			return fail("缺少游戏编号");
		}
		int current = parseInt(p.get("ver_code"), parseInt(p.get("gamever"), 0));
		boolean update = updateVersion > current;
		JSONObject o = ok();
		o.put("server_time", System.currentTimeMillis() / 1000);
		o.put("up_sms", upSms);
		o.put("down_sms", downSms);
		o.put("paytype", payTypes);
		o.put("probability", String.valueOf(bindProbability));
		o.put("phone_register", phoneRegister);
		o.put("name_register", nameRegister);
		o.put("register_plan", phoneRegister ? 1 : 2);
		o.put("inpourcard_desc", cards.isEmpty() ? "" : "充值卡支付");
		o.put("inpourcard_info", cardInfo());
		o.put("is_update", update);
		o.put("force_update", update && forceUpdate ? "1" : "0");
		o.put("size", update ? 1024L * updateVersion : 0L);
		o.put("version_code", Math.max(updateVersion, current));
		o.put("version_name", "1." + Math.max(updateVersion, current));
		o.put("update_info", update ? "版本 " + updateVersion : "");
		o.put("download_link", update ? base() + "/download/game-" + updateVersion + ".apk" : "");
		o.put("reyun_sdk_switch", reyunSwitch ? "1" : "0");
		return o;
	}

	/** Card products by card type: {"1":{"pay_url":..,"denominations":["请选择","10",..]}} (yuan) from the cards added. */
	private String cardInfo() {
		JSONObject o = new JSONObject(true);
		for (Map.Entry<String, String[]> c : cards.entrySet()) {
			JSONObject t = o.getJSONObject("1");
			if (t == null) {
				t = new JSONObject(true);
				t.put("pay_url", "card_");
				t.put("denominations", new JSONArray(new ArrayList<Object>(Arrays.asList("请选择"))));
				o.put("1", t);
			}
			String yuan = fmt(Integer.parseInt(c.getValue()[1]) / 100.0);
			if (!t.getJSONArray("denominations").contains(yuan)) {
				t.getJSONArray("denominations").add(yuan);
			}
		}
		return o.toJSONString();
	}

	private JSONObject floatOrder() {
		JSONObject o = ok();
		o.put("floatorder_first", new JSONArray(new ArrayList<Object>(floatFirst)));
		o.put("floatorder_second", new JSONArray(new ArrayList<Object>(floatSecond)));
		return o;
	}

	private JSONObject taskList(Map<String, String> p) {
		List<String> claimed = list(taskClaims, p.get("guid"));
		JSONArray arr = new JSONArray();
		for (String[] t : tasks) {
			JSONObject i = new JSONObject(true);
			i.put("id", t[0]);
			i.put("task_type", t[1]);
			i.put("bonus", t[2]);
			i.put("amount", Integer.parseInt(t[3]));
			i.put("desc", t[4]);
			i.put("status", claimed.contains(t[0]) ? "1" : "0");
			arr.add(i);
		}
		JSONObject o = ok();
		o.put("task_list_id", "tl" + tasks.size() + "-" + claimed.size());
		o.put("results", arr);
		return o;
	}

	private JSONObject taskBonus(Map<String, String> p) {
		String id = p.get("task_id");
		for (String[] t : tasks) {
			if (t[0].equals(id)) {
				List<String> claimed = list(taskClaims, p.get("guid"));
				if (claimed.contains(id)) {
					return fail("奖励已领取");
				}
				claimed.add(id);
				Account a = devices.get(p.get("guid"));
				if (a != null) {
					a.points += Integer.parseInt(t[2]);
				}
				JSONObject o = ok();
				o.put("bonus", t[2]);
				return o;
			}
		}
		return fail("任务不存在");
	}

	private JSONObject announcements(Map<String, String> p) {
		if (announcements.isEmpty()) {
			return fail("暂无公告");
		}
		String base = base();
		JSONArray arr = new JSONArray();
		for (int i = announcements.size() - 1; i >= 0; i--) {
			String[] a = announcements.get(i);
			JSONObject j = new JSONObject(true);
			j.put("seq", String.valueOf(arr.size() + 1));
			j.put("id", a[0]);
			j.put("title", a[1]);
			j.put("content", a[2]);
			j.put("link", a[3]);
			j.put("link_text", a[3].isEmpty() ? "" : "查看详情");
			j.put("skip_type", a[3].isEmpty() ? "0" : "1");
			j.put("image", base + "/image/ann" + a[0] + ".png");
			j.put("image_link", a[3]);
			j.put("image_skip_type", a[3].isEmpty() ? "0" : "1");
			arr.add(j);
		}
		JSONObject first = arr.getJSONObject(0);
		JSONObject popup = new JSONObject(true);
		popup.put("id", first.get("id"));
		popup.put("image", first.get("image"));
		popup.put("image_link", first.get("link"));
		popup.put("video_link", "");
		popup.put("video_vid", "");
		popup.put("skip_type", first.get("skip_type"));
		JSONObject o = ok();
		o.put("title", first.get("title"));
		o.put("activities", arr);
		o.put("popup", popup);
		return o;
	}

	// ---------------------------------------------------------------- money

	private JSONObject balance(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			return fail("login first");
		}
		JSONObject o = ok();
		o.put("balance", fmt(a.balance));
		o.put("mobile", a.phone == null ? "" : a.phone);
		return o;
	}

	private JSONObject points(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			JSONObject o = fail("login first");
			o.put("0", "0");
			return o;
		}
		JSONObject o = ok();
		o.put("point", String.valueOf(a.points));
		return o;
	}

	private Order newOrder(Map<String, String> p, String kind, double amount) {
		Order o = new Order();
		o.id = "T" + (++seq);
		o.uid = p.get("uid");
		o.channel = p.get("pay_channel");
		o.appOrderId = p.get("apporderID");
		o.goods = dec(p.get("good_name"));
		o.kind = kind;
		o.amount = amount;
		orders.add(o);
		return o;
	}

	private JSONObject createOrder(Map<String, String> p) {
		double amount = parseAmount(p.get("amount"));
		if (amount <= 0) {
			return fail("金额错误");
		}
		Order o = newOrder(p, "pay", amount);
		o.channel = "110";
		JSONObject r = ok();
		r.put("orderid", o.id);
		return r;
	}

	private JSONObject channelOrder(Map<String, String> p) {
		double amount = parseAmount(p.get("amount"));
		if (amount <= 0) {
			return fail("金额错误");
		}
		if ("999".equals(p.get("pay_channel"))) {
			Account a = byUid(p);
			if (a == null) {
				return fail("login first");
			}
			if (a.balance < amount) {
				return fail("余额不足");
			}
			a.balance -= amount;
			Order o = newOrder(p, "pay", amount);
			return paid(o, a);
		}
		// An order on any channel but 999 (balance) stays unpaid here. Nothing in this server
		// takes the payment channel's notice that would settle it on a real payment server. Only
		// the balance path, a card in inpourOrder, and addOrder mark an order paid.
		return unpaid(newOrder(p, "pay", amount));
	}

	private JSONObject inpourOrder(Map<String, String> p) {
		boolean isPay = p.get("apporderID") != null;
		double amount = parseAmount(isPay ? p.get("amount") : p.get("inpour_amount"));
		if (p.get("card_no") == null) {
			if (amount <= 0) {
				return fail("金额错误");
			}
			return unpaid(newOrder(p, "recharge", amount));
		}
		Account a = byUid(p);
		String[] card = cards.get(p.get("card_no"));
		double need = isPay ? amount : parseAmount(p.get("inpour_amount"));
		String error = a == null ? "login first"
				: card == null || !card[0].equals(p.get("card_pwd")) ? "卡号或密码错误"
				: !card[2].isEmpty() ? "该卡已使用"
				: need <= 0 || Integer.parseInt(card[1]) < need ? "卡面额不足" : null;
		if (error != null) {
			JSONObject r = fail(error);
			r.put("result", channelResult("2002", error));
			return r;
		}
		double value = Integer.parseInt(card[1]);
		Order o = newOrder(p, isPay ? "pay" : "recharge", isPay ? amount : value);
		card[2] = o.id;
		a.balance += value - (isPay ? amount : 0);
		JSONObject r = paid(o, a);
		r.put("result", channelResult("2001", "支付成功"));
		return r;
	}

	private static String channelResult(String error, String info) {
		JSONObject j = new JSONObject(true);
		j.put("channel_error", error);
		j.put("channel_info", info);
		return j.toJSONString();
	}

	/** A settled order: rebate per rebatePercent, a bonus notice when a pay task's amount is reached (claimed by /task_bonus). */
	private JSONObject paid(Order o, Account a) {
		o.paid = true;
		JSONObject r = ok();
		r.put("trade_id", o.id);
		JSONObject res = new JSONObject(true);
		res.put("trade_id", o.id);
		res.put("channel_params", "");
		r.put("results", res);
		double rebate = "pay".equals(o.kind) ? o.amount * rebatePercent / 100 : 0;
		r.put("rebate", rebate > 0 ? "yes" : "no");
		if (rebate > 0) {
			a.balance += rebate;
			JSONObject m = new JSONObject(true);
			m.put("title", "返利");
			m.put("desc", "本次支付返还 " + fmt(rebate));
			r.put("rebate_msg", m);
		}
		int bonus = 0;
		for (String[] t : tasks) {
			if ("3".equals(t[1]) && "pay".equals(o.kind) && o.amount >= Integer.parseInt(t[3])) {
				bonus += Integer.parseInt(t[2]);
			}
		}
		r.put("bonus_status", bonus > 0 ? "yes" : "no");
		if (bonus > 0) {
			r.put("bonus_title", "支付奖励");
			r.put("bonus_result", "+" + bonus + " 积分");
		}
		r.put("convert_result", "no");
		r.put("balance", fmt(a.balance));
		return r;
	}

	/** An order waiting for the outside payment channel; channel_params is what that channel takes. */
	private JSONObject unpaid(Order o) {
		String params;
		if ("102".equals(o.channel) || "118".equals(o.channel)) {
			JSONObject w = new JSONObject(true);
			w.put("appid", "wxstandin");
			w.put("partnerid", "p" + o.uid);
			w.put("prepayid", o.id);
			w.put("noncestr", Long.toHexString(random.nextLong()));
			w.put("timestamp", String.valueOf(o.time / 1000));
			w.put("package", "Sign=WXPay");
			// This is a hash of the order id and amount, not a signature made with a WeChat
			// merchant key as a real server must give. The appid is the fixed "wxstandin", so only
			// the shape of the WeChat parameters matches.
			w.put("app_signature", Integer.toHexString((o.id + o.amount).hashCode()));
			params = w.toJSONString();
		} else if ("104".equals(o.channel)) {
			params = base() + "/tenpay?trade_id=" + o.id;
		} else {
			params = "trade_id=" + o.id + "&total_fee=" + fmt(o.amount) + "&subject=" + (o.goods == null ? "" : o.goods);
		}
		JSONObject res = new JSONObject(true);
		res.put("trade_id", o.id);
		res.put("channel_params", params);
		JSONObject r = ok();
		r.put("results", res);
		r.put("rebate", "no");
		r.put("bonus_status", "no");
		r.put("convert_result", "no");
		return r;
	}

	private JSONObject orderCheck(Map<String, String> p) {
		String app = p.get("apporder_id");
		for (Order o : orders) {
			if (o.paid && app != null && app.equals(o.appOrderId)) {
				JSONObject r = new JSONObject(true);
				r.put("status", "1");
				r.put("desc", "该订单已支付");
				return r;
			}
		}
		JSONObject r = new JSONObject(true);
		r.put("status", "0");
		r.put("pay_types", payTypes);
		r.put("inpourcard_info", cardInfo());
		return r;
	}

	private List<Order> ordersOf(Map<String, String> p, String kind) {
		List<Order> l = new ArrayList<Order>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Order o = orders.get(i);
			if (o.uid != null && o.uid.equals(p.get("uid")) && (kind == null || kind.equals(o.kind))) {
				l.add(o);
			}
		}
		return l;
	}

	/** {"status","code":"0000","total","results":[{orderid, price, goods_name, status "1" paid/"0", time}]}. */
	private JSONObject history(Map<String, String> p, String kind, String from, String to) {
		if (byUid(p) == null) {
			return fail("login first");
		}
		List<Order> l = ordersOf(p, kind);
		int start = Math.max(0, parseInt(p.get(from), 0));
		int end = Math.min(l.size(), parseInt(p.get(to), l.size()));
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONArray arr = new JSONArray();
		for (int i = start; i < end; i++) {
			Order o = l.get(i);
			JSONObject j = new JSONObject(true);
			j.put("orderid", o.id);
			j.put("price", fmt(o.amount));
			j.put("goods_name", "recharge".equals(o.kind) ? "充值" : o.goods == null ? "" : o.goods);
			j.put("status", o.paid ? "1" : "0");
			j.put("time", f.format(new Date(o.time)));
			arr.add(j);
		}
		JSONObject r = ok();
		r.put("code", "0000");
		r.put("total", l.size());
		r.put("results", arr);
		return r;
	}

	/** The float's gift-pack query (pg, pz): the game's gift packs, newest first. */
	private JSONObject orderList(Map<String, String> p) {
		int pg = Math.max(1, parseInt(p.get("pg"), 1)), pz = Math.max(1, parseInt(p.get("pz"), 10));
		JSONArray arr = new JSONArray();
		for (int i = gifts.size() - 1 - (pg - 1) * pz; i >= 0 && arr.size() < pz; i--) {
			JSONObject j = new JSONObject(true);
			j.put("id", gifts.get(i)[1]);
			j.put("name", gifts.get(i)[2]);
			arr.add(j);
		}
		JSONObject r = ok();
		r.put("is_pack_display", gifts.isEmpty() ? "0" : "1");
		r.put("total", String.valueOf(gifts.size()));
		r.put("results", arr);
		return r;
	}

	private JSONObject recordPage(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null || a.codes.isEmpty()) {
			return fail(a == null ? "login first" : "没有激活码");
		}
		int page = Math.max(1, parseInt(p.get("page_num"), 1));
		JSONArray arr = new JSONArray();
		for (int i = (page - 1) * 10; i < Math.min(a.codes.size(), page * 10); i++) {
			JSONObject j = new JSONObject(true);
			j.put("code", a.codes.get(i)[0]);
			j.put("expire_time", a.codes.get(i)[1]);
			arr.add(j);
		}
		JSONObject r = ok();
		r.put("total", a.codes.size());
		r.put("results", arr);
		return r;
	}

	/** Yuan spent in paid orders (amounts are kept in fen). */
	private double spent(Map<String, String> p) {
		double s = 0;
		for (Order o : ordersOf(p, "pay")) {
			s += o.paid ? o.amount : 0;
		}
		return s / 100;
	}

	/** Tier status: "1" taken, "0" reached, "2" not reached yet. */
	private String tierStatus(Map<String, String> p, String tier) {
		return list(giftClaims, p.get("uid")).contains(tier) ? "1" : spent(p) >= Integer.parseInt(tier) ? "0" : "2";
	}

	/** Consume-benefit tiers: {"status","code","user_amount","results":[{amount,status,name,icon_url,desc}]}. */
	private JSONObject benefits(Map<String, String> p) {
		Account a = byUid(p);
		if (a == null) {
			return fail("login first");
		}
		JSONArray arr = new JSONArray();
		List<String> seen = new ArrayList<String>();
		for (String[] g : gifts) {
			if (seen.contains(g[0])) {
				continue;
			}
			seen.add(g[0]);
			JSONObject j = new JSONObject(true);
			j.put("amount", g[0]);
			j.put("status", tierStatus(p, g[0]));
			j.put("name", "消费满" + g[0]);
			j.put("icon_url", base() + "/image/tier" + g[0] + ".png");
			j.put("desc", "累计消费满" + g[0] + "可领取礼品");
			arr.add(j);
		}
		JSONObject r = ok();
		r.put("code", "0000");
		r.put("user_amount", fmt(spent(p)));
		r.put("email", a.name);
		r.put("results", arr);
		return r;
	}

	/** Gifts of one tier: {"code":"0000","status":tier status,"results":[{id,name,image_url}]} or {"code","desc"}. */
	private JSONObject gifts(Map<String, String> p) {
		JSONArray arr = new JSONArray();
		String amount = p.get("amount");
		for (String[] g : gifts) {
			if (g[0].equals(amount)) {
				JSONObject j = new JSONObject(true);
				j.put("id", g[1]);
				j.put("name", g[2]);
				j.put("image_url", base() + "/image/gift" + g[1] + ".png");
				arr.add(j);
			}
		}
		JSONObject r = new JSONObject(true);
		if (byUid(p) == null || arr.isEmpty()) {
			r.put("code", "1001");
			r.put("desc", byUid(p) == null ? "login first" : "该档位没有礼品");
			return r;
		}
		r.put("code", "0000");
		r.put("status", tierStatus(p, amount));
		r.put("results", arr);
		return r;
	}

	/** {"code":"0000","desc"} or {"code","desc":reason}. */
	private JSONObject giftExchange(Map<String, String> p) {
		String tier = null;
		for (String[] g : gifts) {
			tier = g[1].equals(p.get("gift_id")) ? g[0] : tier;
		}
		String error = byUid(p) == null ? "login first" : tier == null ? "礼品不存在"
				: !"0".equals(tierStatus(p, tier)) ? "不能兑换此礼品"
				: p.get("phone") == null || p.get("phone").isEmpty() ? "请填写手机号" : null;
		JSONObject r = new JSONObject(true);
		r.put("code", error == null ? "0000" : "1002");
		r.put("desc", error == null ? "兑换成功" : error);
		if (error == null) {
			list(giftClaims, p.get("uid")).add(tier);
		}
		return r;
	}

	// ---------------------------------------------------------------- helpers

	private String base() {
		return "http://127.0.0.1:" + getPort();
	}

	private void record(String path, Map<String, String> p) {
		List<Map<String, String>> l = requests.get(path);
		if (l == null) {
			l = new ArrayList<Map<String, String>>();
			requests.put(path, l);
		}
		l.add(Collections.unmodifiableMap(new LinkedHashMap<String, String>(p)));
	}

	private static <T> List<T> list(Map<String, List<T>> m, String key) {
		List<T> l = m.get(String.valueOf(key));
		if (l == null) {
			l = new ArrayList<T>();
			m.put(String.valueOf(key), l);
		}
		return l;
	}

	private static JSONObject ok() {
		JSONObject o = new JSONObject(true);
		o.put("status", "success");
		return o;
	}

	private static JSONObject fail(String desc) {
		JSONObject o = new JSONObject(true);
		o.put("status", "failed");
		o.put("desc", desc);
		return o;
	}

	private static String dec(String v) {
		try {
			return v == null ? null : URLDecoder.decode(v, "UTF-8");
		} catch (Exception e) {
			return v;
		}
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
	}

	private static int parseInt(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return dflt;
		}
	}

	private static double parseAmount(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return -1;
		}
	}

	private static String fmt(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			into.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	/** The content of the first part that carries a file (or the first part) of a multipart body. */
	private static byte[] multipartData(byte[] body, String type) {
		int b = type.indexOf("boundary=");
		if (b < 0) {
			return null;
		}
		byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
		byte[] first = null;
		for (int at = indexOf(body, sep, 0); at >= 0;) {
			int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
			int next = indexOf(body, sep, at + sep.length);
			if (head < 0 || next < 0) {
				break;
			}
			byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
			if (new String(body, at, head - at, StandardCharsets.ISO_8859_1).contains("filename=")) {
				return data;
			}
			first = first == null ? data : first;
			at = next;
		}
		return first;
	}

	private static int indexOf(byte[] a, byte[] sub, int from) {
		outer:
		for (int i = from; i <= a.length - sub.length; i++) {
			for (int j = 0; j < sub.length; j++) {
				if (a[i + j] != sub[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** A small solid-colour PNG whose colour follows seed. */
	private static byte[] png(int seed) {
		try {
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 8; x++) {
				for (int y = 0; y < 8; y++) {
					img.setRGB(x, y, 0x404040 | (seed & 0xbfbfbf));
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void send(HttpExchange ex, int code, String json, String type) throws IOException {
		send(ex, code, json.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
	}

	private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}
}
