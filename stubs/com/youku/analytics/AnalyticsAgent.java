/*
 * Stand-in for the maker's analytics agent: keeps every event it is given, in order, in the
 * static list EVENTS (tests read it), and the settings init/setTest/setTestHost/setDebugMode gave.
 */
package com.youku.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsAgent {

	public static final class Event {
		public final String name;
		public final String id;
		public final String session;
		public final Map<String, String> params;

		Event(String name, String id, String session, Map<String, String> params) {
			this.name = name;
			this.id = id;
			this.session = session;
			this.params = params;
		}
	}

	public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());
	public static String serviceName;
	public static String pid;
	public static boolean test;
	public static boolean testHost;
	public static boolean debugMode;

	public static void init(Context context, String service, String appPid) {
		serviceName = service;
		pid = appPid;
	}

	public static void setTest(boolean on) {
		test = on;
	}

	public static void setTestHost(boolean on) {
		testHost = on;
	}

	public static void setDebugMode(boolean on) {
		debugMode = on;
	}

	public static void trackExtendCustomEventWithSession(Context context, String eventName, String page,
			String target, String id, String session, Map<String, String> params) {
		// Nothing is sent anywhere, unlike the real agent: the event is only added to EVENTS, and
		// the context, page and target arguments are dropped.
		EVENTS.add(new Event(eventName, id, session,
				params == null ? new HashMap<String, String>() : new HashMap<String, String>(params)));
	}
}
