/*
 * Sends SDK events to the AnalyticsAgent library as custom events. Each public log method copies
 * the caller's HttpRequest into a fresh POST request and adds an eventType parameter naming the
 * category. It then flattens the parameters into a map with toMap and passes that map to
 * trackExtendCustomEventWithSession, together with a Chinese label, the shared session string and
 * an id. The single instance sets up the agent in its constructor, so the first getInstance call
 * must come after AccountManager holds a context. Payment and recharge pass the caller's order id
 * where the other methods pass the static accountId.
 */
package com.youku.gamesdk.http;

import android.os.Build;

import com.youku.analytics.AnalyticsAgent;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.lib.SdkConfig;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 注册 　　 : REG
 * 页面访问 : PAGE
 * 注册过程 : REG_PROCESS
 * 绑定 　　 : BINDING_PROCESS
 * 初始化 　　 : INIT
 * 短信下行时长： MSG_DOWN_TIME
 * 登录 　　 : LOGIN
 * 支付 　　： PAY
 * 充值　　：RECHARGE
 * 悬浮窗　 ： DROPZONED
 * 会员统计　 ： VIP
 * 录屏统计　 ： RECORDINGVIDEO
 * 运营 　　 : OPERATIONS
 * 异常 　　 : EXCEPTION
 * 消息时间 　　 : MESSAGESTIME
 * 消息 　　 : MESSAGES
 */
public final class AnalyticsReporter {

	/**
	 * Created lazily by getInstance; the constructor's agent setup runs once, when this is first
	 * built.
	 */
	private static AnalyticsReporter instance = null;
	
	/**
	 * Passed as the session argument of every tracked event.
	 */
	private static String session = "GAMESDK";
	/**
	 * Starts empty and is never reassigned in this class, so every event except payment and
	 * recharge is tracked with an empty id.
	 */
	private static String accountId = "";
    /**
     * Handed to AnalyticsAgent.init as its third argument.
     */
    private static String pid = "YOUR_ANALYTICS_PID";
	
	/**
	 * Synchronized so that concurrent first calls build only one instance and run
	 * AnalyticsAgent.init only once.
	 */
	public static synchronized AnalyticsReporter getInstance() {
		if (instance == null) {
			instance = new AnalyticsReporter();
		}
		
		return instance;
	}
	
	private AnalyticsReporter() {
		// Joins five fields with semicolons, giving "GameSDK;<sdk version>;Android;<OS
		// release>;<device model>".
		String serviceName = "GameSDK;" + SdkConfig.getSDKVersion() + ";Android;" + Build.VERSION.RELEASE + ";" + Build.MODEL;
		// Takes its context from AccountManager, so the account manager must already have one when
		// the reporter is first created.
		AnalyticsAgent.init(AccountManager.getInstance().getContext(), serviceName, pid);
		// All three agent switches are turned off before any event can be tracked.
		AnalyticsAgent.setTest(false);
		AnalyticsAgent.setTestHost(false);
		AnalyticsAgent.setDebugMode(false);
	}
	
	/**
	 * 注册
	 * @param request
	 */
	public final void logRegister(HttpRequest request) {
		// The empty-URL request serves only as a parameter holder, so eventType is added to it
		// rather than to the caller's request.
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// The eventType value sets the category, while the Chinese string in the tracking call is
		// the event label.
		event.addParam("eventType", "REG");
		HashMap<String, String> params = toMap(event);
		// The two nulls fill the agent's middle arguments; the params map is the only
		// event-specific data sent.
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "注册", null, null, accountId, session, params);
	}
	
	/**
	 * 页面访问
	 * @param request
	 */
	public final void logPageView(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// Page views are tagged PAGE.
		event.addParam("eventType", "PAGE");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "页面访问", null, null, accountId, session, params);
	}
	
	/**
	 * 注册过程
	 * @param request
	 */
	public final void logNoticeResult(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// Although the method is named logNoticeResult, it reports the registration-process
		// category, REG_PROCESS.
		event.addParam("eventType", "REG_PROCESS");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "注册过程", null, null, accountId, session, params);
	}
	
	/**
	 * 绑定
	 * @param request
	 */
	public final void logBinding(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// Binding events are tagged BINDING_PROCESS.
		event.addParam("eventType", "BINDING_PROCESS");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "绑定", null, null, accountId, session, params);
	}
	
	/**
	 * 初始化
	 * @param request
	 */
	public final void logInstall(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// logInstall reports the INIT category.
		event.addParam("eventType", "INIT");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "初始化", null, null, accountId, session, params);
	}
	
	/**
	 * 短信下行时长
	 * @param request
	 */
	public final void logSms(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// SMS timing is reported as MSG_DOWN_TIME, and any timing values must already be among the
		// caller's parameters.
		event.addParam("eventType", "MSG_DOWN_TIME");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "短信下行时长", null, null, accountId, session, params);
	}
	
	/**
	 * 登录
	 * @param request
	 */
	public final void logLogin(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		event.addParam("eventType", "LOGIN");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "登录", null, null, accountId, session, params);
	}

	/**
	 * 支付 
	 * @param request
	 */
	public final void logPayment(String orderId, HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		event.addParam("eventType", "PAY");
		HashMap<String, String> params = toMap(event);
		// Uses orderId in the id slot instead of accountId, so payments can be traced by order.
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "支付", null, null, orderId, session, params);
	}
	
	/**
	 * 充值
	 * @param request
	 */
	public final void logRecharge(String orderId, HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		event.addParam("eventType", "RECHARGE");
		HashMap<String, String> params = toMap(event);
		// As in logPayment, the order id takes the place of accountId.
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "充值", null, null, orderId, session, params);
	}
	
	/**
	 * 悬浮窗
	 * @param request
	 */
	public final void logAppSource(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// logAppSource reports the DROPZONED category, labelled 悬浮窗.
		event.addParam("eventType", "DROPZONED");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "悬浮窗", null, null, accountId, session, params);
	}
	
	/**
	 * 会员统计
	 * @param request
	 */
	public final void logEntryTypes(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// logEntryTypes reports the VIP category.
		event.addParam("eventType", "VIP");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "会员统计", null, null, accountId, session, params);
	}
	
	/**
	 * 录屏统计
	 * @param request
	 */
	public final void logMedia(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// logMedia reports the RECORDINGVIDEO category.
		event.addParam("eventType", "RECORDINGVIDEO");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "录屏统计", null, null, accountId, session, params);
	}
	
	/**
	 * 运营
	 * @param request 
	 */
	public final void logClick(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// logClick reports the OPERATIONS category.
		event.addParam("eventType", "OPERATIONS");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "运营", null, null, accountId, session, params);
	}
	
	/**
	 * Turns the request's name/value list into a map. An empty list yields an empty map, and for a
	 * repeated name the pair that comes later in the list wins. So if the copied parameters
	 * already hold an eventType, the value kept depends on the order getParams returns.
	 */
	private static HashMap<String, String> toMap(HttpRequest request) {
		List<NameValuePair> params = request.getParams();
		HashMap<String, String> map = new HashMap<String, String>();
		for (NameValuePair nameValuePair : params) {
			map.put(nameValuePair.getName(), nameValuePair.getValue());
		}
		return map;
	}

	/**
	 * 异常 
	 * @param request 
	 */
	public final void logException(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// Exceptions reach the agent as ordinary custom events tagged EXCEPTION; nothing here
		// reads a Throwable.
		event.addParam("eventType", "EXCEPTION");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "异常", null, null, accountId, session, params);
	}
	
	/**
	 * 消息时间
	 * @param request 
	 */
	public final void logMessageReceived(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		// Message timing is tagged MESSAGESTIME, while message results below use MESSAGES.
		event.addParam("eventType", "MESSAGESTIME");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "消息时间", null, null, accountId, session, params);
	}
	
	/**
	 * 消息
	 * @param request
	 */
	public final void logMessageResult(HttpRequest request) {
		HttpRequest event = new HttpRequest("", "POST");
		event.copyFrom(request);
		event.addParam("eventType", "MESSAGES");
		HashMap<String, String> params = toMap(event);
		AnalyticsAgent.trackExtendCustomEventWithSession(AccountManager.getInstance().getContext(), "消息", null, null, accountId, session, params);
	}
}
