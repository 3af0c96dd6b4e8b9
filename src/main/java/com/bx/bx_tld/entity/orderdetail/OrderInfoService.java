/*
 * Holds the server's reply to an order-detail request. Status and message start at preset failure
 * values and the nested OrderInfo starts empty. Parsing overwrites whichever of these the JSON
 * supplies: the String overload of parserJson builds a JSONObject and delegates to the JSONObject
 * overload, which walks every key.
 */
package com.bx.bx_tld.entity.orderdetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoService extends ServiceBaseEntity {
	private OrderInfo results;

	public OrderInfoService() {
		super();
		this.status = "4203002";
		this.message = "获取失败";
		this.results = new OrderInfo();
	}

	public OrderInfo getResults() {
		return results;
	}

	public void setResults(OrderInfo results) {
		if (this.results == results) { // 若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		// Only a different instance reaches here, and the change listener then receives the field
		// name with the old and new OrderInfo.
		OrderInfo old = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", old, this.results);
	}



	@Override
	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr))
			return false;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null)
			return false;
		try {
			Iterator it = jsonObject.keys();
			while (it.hasNext()) {
				String key = (it.next()).toString();
				if (jsonObject.isNull(key)) // 空的
					continue;
				Object temp = jsonObject.get(key);
				if (temp == null)
					continue;
				// Keys are trimmed and lowercased before matching, so " Status " also sets status.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "status"))
					status = temp.toString();
				if (TextUtils.equals(key, "message"))
					message = temp.toString();
				// Only a JSON object under results is used, and it is parsed into the existing
				// OrderInfo in place, so no change listener fires; an array or string there is
				// ignored.
				if (TextUtils.equals(key, "results") && temp instanceof JSONObject)
					results.parserJson((JSONObject)temp);

			}

			return true;
		} catch (JSONException e) {

		}
		return false;
	}

	
}
