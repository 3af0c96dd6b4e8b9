/*
 * Holds a single order id, used on its own and also as an element of the orders array in
 * RemoveOrderClient. getJson produces an object with only an orderid key and no action.
 * getHttpParams wraps that text as the bxjson parameter, encoding it through the BxDes singleton
 * when it is enabled. parserJson reads orderid back, whatever the case of the key.
 */
package com.bx.bx_tld.entity.removeorder;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveOrder extends ClientBaseEntity {

	public RemoveOrder() {
		super();
		orderid = "";
	}

	/**
	 * Stores the id as given. If it is null, Android's JSONObject.put removes the key, so getJson
	 * then yields an empty object.
	 */
	public RemoveOrder(String orderid) {
		super();
		this.orderid = orderid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		if (this.orderid == orderid) {
			return;
		}
		String oldValue = this.orderid;
		this.orderid = orderid;
		this.triggerAttributeChangeListener("orderid", oldValue, this.orderid);
	}

	/**
	 * Returns null only when getJsonString is empty. If encoding throws, bxjson is put with a null
	 * value.
	 */
	public HttpParams getHttpParams() {
		String json = getJsonString();

		if (TextUtils.isEmpty(json)) {
			return null;
		}

		try {
			if (BxDes.getSingleton().isEnable()) {
				json = BxDes.getSingleton().encode(json);
			}
		} catch (Exception e) {
			json = null;
			e.printStackTrace();
		}

		HttpParams httpParams = new HttpParams();
		httpParams.put("bxjson", json);
		return httpParams;
	}

	public String getJsonString() {
		String json = "";
		try {
			JSONObject jsonObject = getJson();
			if (jsonObject != null) {
				json = jsonObject.toString();
			}
		} catch (Exception e) {
			json = "";
		}
		return json;
	}

	public JSONObject getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("orderid", orderid);
		} catch (JSONException e) {
			jsonObject = null;
			e.printStackTrace();
		}
		return jsonObject;
	}

	public boolean parserJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			return this.parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null)
			return false;
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object valueObject = jsonObject.get(key);
				if (valueObject == null) {
					continue;
				}
				String fieldName = key.trim().toLowerCase();

				// The key is trimmed and lowercased first, so "OrderId" matches. A non-string
				// value is stored through toString, e.g. 42 becomes "42".
				if (TextUtils.equals(fieldName, "orderid")) {

					orderid = valueObject.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	private String orderid;
}
