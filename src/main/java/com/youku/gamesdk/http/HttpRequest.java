package com.youku.gamesdk.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * One request to the server: url, method ("POST", "GET" or "HOTWIND_POST") and its parameters.
 * POST sends the parameters as a form body, GET as the query string, HOTWIND_POST sends the
 * "data" extra as a JSON body.
 */
public class HttpRequest {

	private String url;
	private String method;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	private HashMap<String, String> extras = new HashMap<String, String>();

	public HttpRequest(String url) {
		this(url, "POST");
	}

	public HttpRequest(String url, String method) {
		this.url = url;
		this.method = method;
	}

	public void addParam(String key, String value) {
		params.add(new BasicNameValuePair(key, value));
	}

	public void putExtra(String key, String value) {
		extras.put(key, value);
	}

	public String getExtra(String key) {
		return extras.get(key);
	}

	public void copyFrom(HttpRequest other) {
		url = other.url;
		method = other.method;
		params = new ArrayList<NameValuePair>(other.params);
		extras = new HashMap<String, String>(other.extras);
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}
}
