/*
 * Handles a login response and sends install, register, login and payment events to a tracking
 * host. onResponse reads the server JSON, fills the User's session fields, records binding state
 * on the shared AccountManager, makes the user current and notifies the YKCallBack. Each static
 * report method runs only when AccountManager enables reporting. It builds a JSON body with an
 * appid and a device context and sends it with no response listener, so replies are ignored.
 * trackRegister, reportLoggedIn and trackPayment read the current user, so setCurrentUser must
 * already have run.
 */
package com.youku.gamesdk.http;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.lib.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker implements HttpCallback.ResponseListener {
    private final YKCallBack callback;
    private final User user;

    /**
     * Stores the callback to notify and the user object that onResponse fills in and publishes.
     */
    EventTracker(SdkApiClient apiClient, YKCallBack callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onFailed(String failReason) {
        // Transport failures pass the reason straight to the caller unchanged.
        this.callback.onFailed(failReason);
    }

    @Override
    public void onResponse(HttpClient client) {
        String respJson = client.getDataString();
        JSONObject obj;
        try {
            obj = new JSONObject(respJson);
            boolean isBinding;
            // A status of "failed" forwards the server's desc text. If status or desc is missing,
            // a JSONException is thrown and the generic failure below is sent instead.
            if ("failed".equals(obj.getString("status"))) {
                String desc = obj.getString("desc");
                callback.onFailed(desc);
                return;
            }
            isBinding = obj.getBoolean("isbind");
            // A bound account records the user's name; an unbound one only sets the unbound flag
            // and leaves the bound name untouched.
            if (isBinding) {
                AccountManager.getInstance().setBoundUserName(user.getUserName());
            } else {
                AccountManager.getInstance().setUnbound(true);
            }
            // The setters run in order. If a later key such as ytid is missing, the user has
            // already been partly changed, but it is never made current and the caller gets the
            // generic failure.
            user.setSession(obj.getString("sessionid"));
            user.setUid(obj.getString("uid"));
            user.setYtid(obj.getString("ytid"));
            user.setIsYoukuAccount(obj.getString("isyouku"));
            // The user becomes current before onSuccess, so tracking methods that read the current
            // user's ytid work from inside the callback.
            AccountManager.getInstance().setCurrentUser(user);
            callback.onSuccess(user);
            return;
        } catch (JSONException e) {
            // Covers an unparsable body and any missing or wrongly typed key; the cause is dropped
            // and a fixed message is sent.
            callback.onFailed("登录失败");
            return;
        }
    }

    /**
     * The install event carries no who field because it needs no logged-in user.
     */
    public static void reportInstall() {
        if (AccountManager.getInstance().isReyunEnabled()) {
            String imei = AccountManager.getInstance().getImei();
            HttpRequest req = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/install", "HOTWIND_POST");
            HttpClient httpClient = new HttpClient();

            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject contextJson = new com.alibaba.fastjson.JSONObject();

            // deviceid and imei both carry the IMEI, or "unknown" when it is null or empty.
            contextJson.put("deviceid", imei != null && !imei.equals("") ? imei : "unknown");
            contextJson.put("channelid", "_default_");//渠道标识
            contextJson.put("idfa", "");
            contextJson.put("idfv", "");
            contextJson.put("imei", imei != null && !imei.equals("") ? imei : "unknown");
            jsonObject.put("appid", AccountManager.getInstance().getReyunAppId());
            jsonObject.put("context", contextJson);

            // The whole body is serialized into one string under the data extra; the null listener
            // means nothing handles the reply.
            req.putExtra("data", jsonObject.toJSONString());
            httpClient.execute(req, null);

        }
    }

    /**
     * Same body as reportInstall plus who, taken from the current user's ytid. getCurrentUser must
     * be non-null, or getYtid throws NullPointerException.
     */
    public static void trackRegister() {
        if (AccountManager.getInstance().isReyunEnabled()) {
            String youkuId = AccountManager.getInstance().getCurrentUser().getYtid();
            String imei = AccountManager.getInstance().getImei();
            HttpRequest req = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/register", "HOTWIND_POST");
            HttpClient httpClient = new HttpClient();

            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject contextJson = new com.alibaba.fastjson.JSONObject();


            contextJson.put("deviceid", imei != null && !imei.equals("") ? imei : "unknown");
            contextJson.put("channelid", "_default_");//渠道标识
            contextJson.put("idfa", "");
            contextJson.put("idfv", "");
            contextJson.put("imei", imei != null && !imei.equals("") ? imei : "unknown");

            jsonObject.put("appid", AccountManager.getInstance().getReyunAppId());
            jsonObject.put("who", youkuId != null && !youkuId.equals("") ? youkuId : "unknown");
            jsonObject.put("context", contextJson);

            req.putExtra("data", jsonObject.toJSONString());
            httpClient.execute(req, null);
        }
    }

    /**
     * Builds the same payload as trackRegister; only the path differs.
     */
    public static void reportLoggedIn() {
        if (AccountManager.getInstance().isReyunEnabled()) {
            String youkuId = AccountManager.getInstance().getCurrentUser().getYtid();
            String imei = AccountManager.getInstance().getImei();
            HttpRequest req = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/loggedin", "HOTWIND_POST");
            HttpClient httpClient = new HttpClient();

            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject contextJson = new com.alibaba.fastjson.JSONObject();

            contextJson.put("deviceid", imei != null && !imei.equals("") ? imei : "unknown");
            contextJson.put("channelid", "_default_");//渠道标识
            contextJson.put("idfa", "");
            contextJson.put("idfv", "");
            contextJson.put("imei", imei != null && !imei.equals("") ? imei : "unknown");
            jsonObject.put("appid", AccountManager.getInstance().getReyunAppId());
            jsonObject.put("who", youkuId != null && !youkuId.equals("") ? youkuId : "unknown");
            jsonObject.put("context", contextJson);


            req.putExtra("data", jsonObject.toJSONString());
            httpClient.execute(req, null);

        }
    }

    /**
     * Adds payment details to the context: currency is fixed to CNY, type and amount are passed as
     * given, and a null or empty transaction id becomes "unknown".
     */
    public static void trackPayment(String paymentType,
                                     String currencyamount,
                                     String transactionid) {
        if (AccountManager.getInstance().isReyunEnabled()) {
            String youkuId = AccountManager.getInstance().getCurrentUser().getYtid();
            String imei = AccountManager.getInstance().getImei();
            HttpRequest req = new HttpRequest(SdkConfig.REYUN_HOST + "/receive/track/payment", "HOTWIND_POST");
            HttpClient httpClient = new HttpClient();

            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject contextJson = new com.alibaba.fastjson.JSONObject();

            contextJson.put("deviceid", imei != null && !imei.equals("") ? imei : "unknown");
            contextJson.put("transactionid", transactionid != null && !transactionid.equals("") ? transactionid : "unknown");
            contextJson.put("paymenttype", paymentType);
            contextJson.put("currencytype", "CNY");
            contextJson.put("currencyamount", currencyamount);
            contextJson.put("channelid", "_default_");//渠道标识
            contextJson.put("idfa", "");
            contextJson.put("idfv", "");
            contextJson.put("imei", imei != null && !imei.equals("") ? imei : "unknown");
            // As in the other events, who falls back to "unknown" when the user's ytid is null or
            // empty.
            jsonObject.put("appid", AccountManager.getInstance().getReyunAppId());
            jsonObject.put("who", youkuId != null && !youkuId.equals("") ? youkuId : "unknown");
            jsonObject.put("context", contextJson);

            req.putExtra("data", jsonObject.toJSONString());
            httpClient.execute(req, null);
        }

    }


}
