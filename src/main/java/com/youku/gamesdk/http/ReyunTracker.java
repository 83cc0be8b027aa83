/*
 * Reports install, register, login and payment events as JSON to the host in SdkConfig.REYUN_HOST.
 * Each static method returns at once unless AccountManager reports a logged-in user. Otherwise it
 * builds a JSON object with the app id, a who field from the user's ytid (install leaves it out)
 * and a context object of device fields. The JSON string is stored under the "data" extra of an
 * HttpRequest whose method is HOTWIND_POST, and a new HttpClient executes it. No state is kept
 * between calls.
 */
package com.youku.gamesdk.http;

import com.alibaba.fastjson.JSONObject;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.lib.SdkConfig;

/**
 * 热云数据收集与上报
 */
public final class ReyunTracker {
	
    public static void reportInstall() {
    	// The install report also requires a logged-in user, so nothing is sent for a device that
    	// has not logged in.
    	if (!AccountManager.getInstance().isLoggedIn()) {
			return;
		}
    	
    	String imei = AccountManager.getInstance().getImei();
    	// The endpoint is built by appending a fixed path to the host, here
    	// "/receive/track/install".
    	String url = SdkConfig.REYUN_HOST + "/receive/track/install";
        HttpRequest request = new HttpRequest(url, "HOTWIND_POST");
    	HttpClient client = new HttpClient();
    	
        JSONObject jsonObj = new JSONObject();
        JSONObject contextJson = new JSONObject();

        // A null or empty IMEI is sent as "unknown", and deviceid and imei always carry the same
        // value.
        contextJson.put("deviceid", imei == null || imei.equals("")? "unknown" : imei);
        contextJson.put("channelid", "_default_");
        // idfa and idfv are always sent as empty strings.
        contextJson.put("idfa", "");
        contextJson.put("idfv", "");
        contextJson.put("imei", imei == null || imei.equals("")? "unknown" : imei);


    	jsonObj.put("appid", AccountManager.getInstance().getAppId());
    	jsonObj.put("context", contextJson);

        request.putExtra("data", jsonObj.toJSONString());
        
        // Passes null as the second argument; nothing here waits for or reads the outcome.
        client.execute(request, null);
    }
    
    public static void reportRegister() {
    	if (!AccountManager.getInstance().isLoggedIn()) {
			return;
		}
    	
    	// getUserInfo is reached only after the login check above.
    	String ytid = AccountManager.getInstance().getUserInfo().getYtid();
    	String imei = AccountManager.getInstance().getImei();
    	String url = SdkConfig.REYUN_HOST + "/receive/track/register";
        HttpRequest request = new HttpRequest(url, "HOTWIND_POST");
    	HttpClient client = new HttpClient();
    	
        JSONObject jsonObj = new JSONObject();
        JSONObject contextJson = new JSONObject();
        
        contextJson.put("deviceid", imei == null || imei.equals("")? "unknown" : imei);
        contextJson.put("channelid", "_default_");
        contextJson.put("idfa", "");
        contextJson.put("idfv", "");
        contextJson.put("imei", imei == null || imei.equals("")? "unknown" : imei);
    	jsonObj.put("appid", AccountManager.getInstance().getAppId());
        // A null or empty ytid is sent as "unknown", so every register report has a who field.
        jsonObj.put("who", ytid == null || ytid.equals("")? "unknown" : ytid);
        jsonObj.put("context", contextJson);

        request.putExtra("data", jsonObj.toJSONString());
        
        client.execute(request, null);
    }
    
    public static void reportLoggedIn() {
    	if (!AccountManager.getInstance().isLoggedIn()) {
			return;
		}
    	
    	String ytid = AccountManager.getInstance().getUserInfo().getYtid();
    	String imei = AccountManager.getInstance().getImei();
    	// The payload matches reportRegister and only the endpoint path differs.
    	String url = SdkConfig.REYUN_HOST + "/receive/track/loggedin";
    	HttpRequest request = new HttpRequest(url, "HOTWIND_POST");
    	HttpClient client = new HttpClient();
    	
        JSONObject jsonObj = new JSONObject();
        JSONObject contextJson = new JSONObject();

        contextJson.put("deviceid", imei == null || imei.equals("")? "unknown" : imei);
        contextJson.put("channelid", "_default_");
        contextJson.put("idfa", "");
        contextJson.put("idfv", "");
        contextJson.put("imei", imei == null || imei.equals("")? "unknown" : imei);

        jsonObj.put("appid", AccountManager.getInstance().getAppId());
        jsonObj.put("who", ytid == null || ytid.equals("")? "unknown" : ytid);
        jsonObj.put("context", contextJson);

        request.putExtra("data", jsonObj.toJSONString());
        
        client.execute(request, null);
    }
    
    /**
     * type and currency are sent unchanged, while transaction falls back to "unknown" when it is
     * null or empty.
     */
    public static void reportPayment(String type, String currency, String transaction) {
    	if (!AccountManager.getInstance().isLoggedIn()) {
			return;
		}
    	
    	String ytid = AccountManager.getInstance().getUserInfo().getYtid();
    	String imei = AccountManager.getInstance().getImei();
    	String url = SdkConfig.REYUN_HOST + "/receive/track/payment";
    	HttpRequest request = new HttpRequest(url, "HOTWIND_POST");
    	HttpClient client = new HttpClient();
    	
    	JSONObject jsonObj = new JSONObject();
        JSONObject contextJson = new JSONObject();
        
        contextJson.put("deviceid", imei == null || imei.equals("")? "unknown" : imei);
        // Payment is the only report that adds transaction, payment type and currency fields to
        // the context.
        contextJson.put("transactionid", transaction == null || transaction.equals("")? "unknown" : transaction);
        contextJson.put("paymenttype", type);
        // currencytype is always "CNY", and the currency argument fills currencyamount.
        contextJson.put("currencytype", "CNY");
        contextJson.put("currencyamount", currency);
        contextJson.put("channelid", "_default_");
        contextJson.put("idfa", "");
        contextJson.put("idfv", "");
        contextJson.put("imei", imei == null || imei.equals("")? "unknown" : imei);
    	jsonObj.put("appid", AccountManager.getInstance().getAppId());
        jsonObj.put("who", ytid == null || ytid.equals("")? "unknown" : ytid);
        jsonObj.put("context", contextJson);
        
        request.putExtra("data", jsonObj.toJSONString());
        
        client.execute(request, null);
    }
}
