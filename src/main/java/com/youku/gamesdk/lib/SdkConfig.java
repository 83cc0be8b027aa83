/*
 * Holds the SDK version string, every server endpoint and a few mutable settings shared across the
 * SDK. The endpoint constants are built once, when the class initializes, by appending a fixed
 * path to a base read from the "yk.server" system property, with a default when it is unset. The
 * fields that are not final, such as the SMS values and the flags, are plain public statics that
 * any code can read and reassign; nothing in this class synchronizes access to them.
 */
package com.youku.gamesdk.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK version, server addresses and the shared settings the SDK keeps while it runs.
 * Every server address is built from one base, the system property "yk.server".
 */
public final class SdkConfig {

	/**
	 * Private, and exposed only through getSDKVersion.
	 */
	private static final String SDK_VERSION = "2.0.0";

	/**
	 * Read once at class initialization, so setting "yk.server" afterwards changes none of the
	 * URLs below. Each path adds its own leading slash, so a base ending in "/" yields a double
	 * slash; for example, base "…/api/" gives "…/api//login".
	 */
	public static final String BASE_URL = System.getProperty("yk.server", "http://127.0.0.1:8080");
	/** Where the Reyun trackers post (only when init's reyun switch is on): this machine unless "yk.reyun" says otherwise. */
	public static final String REYUN_HOST = System.getProperty("yk.reyun", BASE_URL);

	/**
	 * These endpoints are final, so no single endpoint can be retargeted alone at run time. Only
	 * the shared base, set before the class loads, moves all of them together.
	 */
	public static final String LOGIN_URL = BASE_URL + "/login";
	public static final String ACCOUNT_QUERY_URL = BASE_URL + "/account_query";
	public static final String VERIFY_CODE_LOGIN_URL = BASE_URL + "/verify_code_login";
	public static final String SMS_CODE_URL = BASE_URL + "/sms_code";
	public static final String PHONE_BIND_CHECK_URL = BASE_URL + "/phone_bind_check";
	public static final String PHONE_REGISTER_URL = BASE_URL + "/phone_register";
	public static final String PHONE_PASSWORD_REGISTER_URL = BASE_URL + "/phone_password_register";
	public static final String TASK_LIST_URL = BASE_URL + "/task_list";
	public static final String TASK_BONUS_URL = BASE_URL + "/task_bonus";
	public static final String INIT_URL = BASE_URL + "/init";
	public static final String FLOAT_ORDER_URL = BASE_URL + "/float_order";
	public static final String RESEND_CODE_URL = BASE_URL + "/resend_code";
	public static final String ORDER_CHECK_URL = BASE_URL + "/order_check";
	public static final String BIND_PHONE_URL = BASE_URL + "/bind_phone";
	public static final String NICKNAME_REGISTER_URL = BASE_URL + "/nickname_register";
	public static final String ANNOUNCEMENT_URL = BASE_URL + "/announcement";
	public static final String USER_DATA_URL = BASE_URL + "/user_data";
	public static final String CREATE_ORDER_URL = BASE_URL + "/create_order";
	public static final String USER_PROFILE_URL = BASE_URL + "/user_profile";
	public static final String RECORD_PAGE_URL = BASE_URL + "/record_page";
	public static final String SINGLE_GAME_ORDER_URL = BASE_URL + "/single_game_order";
	public static final String CHANNEL_ORDER_URL = BASE_URL + "/channel_order";
	public static final String INPOUR_ORDER_URL = BASE_URL + "/inpour_order";
	public static final String BALANCE_URL = BASE_URL + "/balance";
	public static final String BALANCE_AMOUNT_URL = BASE_URL + "/balance_amount";
	public static final String POINTS_URL = BASE_URL + "/points";
	public static final String ORDER_LIST_URL = BASE_URL + "/order_list";
	public static final String ORDER_HISTORY_URL = BASE_URL + "/order_history";
	public static final String GIFT_EXCHANGE_URL = BASE_URL + "/gift_exchange";
	public static final String ACCESS_TOKEN_URL = BASE_URL + "/access_token";
	/**
	 * Unlike the other endpoints, this one is the bare base with no path appended.
	 */
	public static final String FEEDBACK_HOST = BASE_URL;

	/**
	 * The log endpoints follow the same base-plus-path pattern as the request endpoints above.
	 */
	public static final String APP_SOURCE_LOG_URL = BASE_URL + "/app_source_log";
	public static final String BINDING_LOG_URL = BASE_URL + "/binding_log";
	public static final String CLICK_LOG_URL = BASE_URL + "/click_log";
	public static final String CUSTOM_EVENT_LOG_URL = BASE_URL + "/custom_event_log";
	public static final String ENTRY_TYPES_LOG_URL = BASE_URL + "/entry_types_log";
	public static final String EXCEPTION_LOG_URL = BASE_URL + "/exception_log";
	public static final String INSTALL_LOG_URL = BASE_URL + "/install_log";
	public static final String LOGIN_EVENT_LOG_URL = BASE_URL + "/login_event_log";
	public static final String LOGIN_LOG_URL = BASE_URL + "/login_log";
	public static final String MEDIA_LOG_URL = BASE_URL + "/media_log";
	public static final String MESSAGE_RECEIVED_LOG_URL = BASE_URL + "/message_received_log";
	public static final String MESSAGE_RESULT_LOG_URL = BASE_URL + "/message_result_log";
	public static final String NOTICE_READ_LOG_URL = BASE_URL + "/notice_read_log";
	public static final String NOTICE_RESULT_LOG_URL = BASE_URL + "/notice_result_log";
	public static final String NOTICE_SENT_LOG_URL = BASE_URL + "/notice_sent_log";
	public static final String PAGE_VIEW_LOG_URL = BASE_URL + "/page_view_log";
	public static final String PAYMENT_LOG_URL = BASE_URL + "/payment_log";
	public static final String RECHARGE_LOG_URL = BASE_URL + "/recharge_log";
	public static final String REGISTER_LOG_URL = BASE_URL + "/register_log";
	public static final String SMS_LOG_URL = BASE_URL + "/sms_log";

	/** Order history lists: paid items and recharges. */
	public static String ORDER_TYPE_PAID = BASE_URL + "/order_type_paid";
	/**
	 * Not final, unlike the endpoints above, so these two can be reassigned at run time.
	 */
	public static String ORDER_TYPE_RECHARGE = BASE_URL + "/order_type_recharge";

	/**
	 * Read from "yk.socket" independently of the base, so it does not follow "yk.server".
	 */
	public static String socketUrl = System.getProperty("yk.socket", "ws://127.0.0.1:8081");
	/**
	 * Derived from the base when the class loads, but public and mutable afterwards.
	 */
	public static String agreementUrl = BASE_URL + "/agreement";

	/** SMS numbers from the server's init reply. */
	public static String upSms = "";
	/**
	 * Starts as an empty list, never null, and is one shared mutable instance.
	 */
	public static List<String> downSmsList = new ArrayList<String>();
	/**
	 * Holds an empty string, not null, until assigned.
	 */
	public static String smsCode = "";

	/**
	 * The defaults are needCuccInit true, isRecharging false and wxAppId empty; this class never
	 * changes them.
	 */
	public static boolean needCuccInit = true;
	public static boolean isRecharging = false;
	public static String wxAppId = "";

	/**
	 * The private constructor allows only static use.
	 */
	private SdkConfig() {
	}

	public static String getSDKVersion() {
		return SDK_VERSION;
	}
}
