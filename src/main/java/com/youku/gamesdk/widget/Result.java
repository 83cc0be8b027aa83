package com.youku.gamesdk.widget;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer (msg.obj of the pay handler): the raw text
 * "resultStatus={..};memo={..};result={..}" split into its keys.
 */
public class Result {
	private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
	private Map<String, String> result = new HashMap<String, String>();

	public Result(String rawResult) {
		if (rawResult != null) {
			Matcher m = PART.matcher(rawResult);
			while (m.find()) {
				result.put(m.group(1), m.group(2));
			}
		}
	}

	public Map<String, String> getResult() {
		return result;
	}
}
