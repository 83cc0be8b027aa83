package com.youku.gamesdk.util;

import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.data.BenefitItem;
import com.youku.gamesdk.data.GridItem;
import com.youku.gamesdk.data.OrderBean;
import com.youku.gamesdk.data.PayProduct;
import com.youku.gamesdk.data.ResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the server replies that SdkApiClient hands on as raw text (and the push message).
 * Lists arrive under "results"; replies of the benefit/gift services carry "code" ("0000" = done)
 * and "desc" (the reason shown on failure).
 */
public final class JsonUtil {

	private JsonUtil() {
	}

	/**
	 * Push message: {"msg_id","msg_type","main_title","sub_title","link_url","content",
	 * "button_title","app_ids","mid","send_time","overdue_time","id_url","icon","package_name",
	 * "arrive_time"}; the same names as the yk_msg columns MessageStore keeps it in.
	 * Returns null when the text is not such a message.
	 */
	public static AppInfo parseAppInfo(String json) {
		try {
			JSONObject o = new JSONObject(json);
			AppInfo info = new AppInfo();
			info.setMsgId(o.getString("msg_id"));
			info.setMsgType(o.optString("msg_type"));
			info.setMainTitle(o.optString("main_title"));
			info.setSubTitle(o.optString("sub_title"));
			info.setLinkUrl(o.optString("link_url"));
			info.setContent(o.optString("content"));
			info.setButtonTitle(o.optString("button_title"));
			info.setAppIds(o.optString("app_ids"));
			info.setMid(o.optString("mid"));
			info.setDisplayed(false);
			info.setSendTime(o.optString("send_time"));
			info.setOverdueTime(o.optString("overdue_time"));
			info.setIdUrl(o.optString("id_url"));
			info.setIcon(o.optString("icon"));
			info.setPackageName(o.optString("package_name"));
			info.setArriveTime(o.optString("arrive_time", NetworkUtil.getCurrentTime()));
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	/** Activation codes page: {"results":[{"code","expire_time"}]}. */
	public static ArrayList<ResultBean> parseActivationCodes(String json) {
		ArrayList<ResultBean> list = new ArrayList<ResultBean>();
		try {
			JSONArray arr = new JSONObject(json).getJSONArray("results");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				ResultBean bean = new ResultBean();
				bean.setCode(o.optString("code"));
				bean.setExpireTime(o.optString("expire_time"));
				list.add(bean);
			}
		} catch (JSONException e) {
			Logger.error(e.toString());
		}
		return list;
	}

	/**
	 * Consume benefit tiers: {"code","desc","user_amount","results":[{"amount","status","name",
	 * "icon_url","desc"}]}. Keys: isSuccess ("true"/"false"), failReason, userAmount, beanList.
	 * Returns null when the text cannot be parsed.
	 */
	public static HashMap<String, Object> parseBenefitList(String json) {
		try {
			JSONObject o = new JSONObject(json);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("isSuccess", "0000".equals(o.optString("code")) ? "true" : "false");
			map.put("failReason", o.optString("desc"));
			map.put("userAmount", o.optString("user_amount", "0"));
			List<BenefitItem> beans = new ArrayList<BenefitItem>();
			JSONArray arr = o.optJSONArray("results");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				BenefitItem bean = new BenefitItem();
				bean.setAmount(item.optString("amount"));
				bean.setStatus(item.optString("status"));
				bean.setName(item.optString("name"));
				bean.setIconUrl(item.optString("icon_url"));
				bean.setDescription(item.optString("desc"));
				beans.add(bean);
			}
			map.put("beanList", beans);
			return map;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Gifts of one tier: {"code","desc","status","results":[{"id","name","image_url"}]}.
	 * Keys: code, status, gridBeanList, error.
	 */
	public static HashMap<String, Object> parseGiftList(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("code", "");
		try {
			JSONObject o = new JSONObject(json);
			map.put("code", o.optString("code"));
			map.put("status", o.optString("status"));
			map.put("error", o.optString("desc"));
			List<GridItem> items = new ArrayList<GridItem>();
			JSONArray arr = o.optJSONArray("results");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				GridItem grid = new GridItem();
				grid.setId(item.optString("id"));
				grid.setName(item.optString("name"));
				grid.setImageUrl(item.optString("image_url"));
				items.add(grid);
			}
			map.put("gridBeanList", items);
		} catch (JSONException e) {
			map.put("error", e.getMessage());
		}
		return map;
	}

	/**
	 * Order history page or gift exchange reply: {"code","desc","total","results":[{"orderid",
	 * "price","goods_name","status","time"}]}. Keys: code, failReason, total (Integer),
	 * orderBeanList (ArrayList of OrderBean).
	 */
	public static HashMap<String, Object> parseMap(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		ArrayList<OrderBean> orders = new ArrayList<OrderBean>();
		map.put("code", "");
		map.put("total", Integer.valueOf(0));
		map.put("orderBeanList", orders);
		try {
			JSONObject o = new JSONObject(json);
			map.put("code", o.optString("code"));
			map.put("failReason", o.optString("desc"));
			map.put("total", Integer.valueOf(o.optInt("total")));
			JSONArray arr = o.optJSONArray("results");
			for (int i = 0; arr != null && i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				OrderBean order = new OrderBean();
				order.setOrderId(item.optString("orderid"));
				order.setPrice(item.optString("price"));
				order.setGoodsName(item.optString("goods_name"));
				order.setStatus(item.optString("status"));
				order.setTime(item.optString("time"));
				orders.add(order);
			}
		} catch (JSONException e) {
			map.put("failReason", e.getMessage());
		}
		return map;
	}

	/**
	 * Card denominations (AccountManager card info): {"<card type>":{"pay_url","denominations":[..]}}
	 * for card types "1", "2", "3". A type that is absent has no entry in the map.
	 */
	public static HashMap<String, Object> parseCardProducts(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject o = new JSONObject(json);
			Iterator<String> keys = o.keys();
			while (keys.hasNext()) {
				String type = keys.next();
				JSONObject card = o.getJSONObject(type);
				PayProduct product = new PayProduct();
				product.setPayUrl(card.optString("pay_url"));
				List<String> denoms = new ArrayList<String>();
				JSONArray arr = card.optJSONArray("denominations");
				for (int i = 0; arr != null && i < arr.length(); i++) {
					denoms.add(arr.getString(i));
				}
				product.setProductList(denoms);
				map.put(type, product);
			}
		} catch (Exception e) {
			Logger.error(e.toString());
		}
		return map;
	}

	/** WeChat pay parameters: appid, partnerid, prepayid, noncestr, timestamp, package, app_signature. */
	public static HashMap<String, Object> parseWxPayParams(String json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String[] keys = {"appid", "partnerid", "prepayid", "noncestr", "timestamp", "package", "app_signature"};
		try {
			JSONObject o = new JSONObject(json);
			for (String key : keys) {
				map.put(key, o.getString(key));
			}
		} catch (Exception e) {
			map.clear();
		}
		return map;
	}
}
