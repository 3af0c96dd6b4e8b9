/*
 * Builds a request body that carries an auth code and a list of RemoveOrder entries, and can parse
 * that shape back. getJson writes action and authCode, then an orders array built from each
 * entry's own getJson. getHttpParams encodes the text through the BxDes singleton when it is
 * enabled and sends it as bxjson. parserJson fills authCode and action and turns each element of
 * an orders array into a new RemoveOrder.
 */
package com.bx.bx_tld.entity.removeorder;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveOrderClient extends ClientBaseEntity {

	public RemoveOrderClient() {
		super();
		action = "1203010";
		authCode = "";
		// The list starts empty so getJson can iterate it. getOrders returns this same list, so
		// callers can add entries directly, and setOrders swaps the whole reference.
		orders = new ArrayList<RemoveOrder>();
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		if (this.authCode == authCode) {
			return;
		}
		String oldValue = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", oldValue,
				this.authCode);
	}

	public List<RemoveOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<RemoveOrder> orders) {
		if (this.orders == orders) {
			return;
		}
		List<RemoveOrder> oldValue = this.orders;
		this.orders = orders;
		this.triggerAttributeChangeListener("orders", oldValue, this.orders);
	}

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
			jsonObject.put("action", action);
			jsonObject.put("authCode", authCode);

			JSONArray jsonArray = new JSONArray();
			// Each element is only what RemoveOrder.getJson returns, an object with orderid; an
			// empty list gives "orders": [].
			for (int i = 0; i < orders.size(); i++) {
				jsonArray.put(orders.get(i).getJson());
			}
			jsonObject.put("orders", jsonArray);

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
				if (TextUtils.equals(fieldName, "action")) {

					action = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "authcode")) {

					authCode = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "orders")) {

					// An orders value that is not a JSONArray is ignored without an error.
					if (valueObject instanceof JSONArray) {
						JSONArray valueArray = (JSONArray) valueObject;
						JSONObject tmpObject = null;
						RemoveOrder valueChild = null;
						int len = valueArray.length();
						for (int i = 0; i < len; i++) {
							tmpObject = valueArray.getJSONObject(i);
							valueChild = new RemoveOrder();
							valueChild.parserJson(tmpObject);
							// Entries are appended and the list is not cleared first, so parsing
							// into a client that already has orders keeps the old ones. An element
							// that is not an object makes getJSONObject throw, and the method
							// returns false with the earlier elements already added. The child's
							// own parse result is not checked.
							orders.add(valueChild);
						}
					}
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	private String authCode;
	private List<RemoveOrder> orders;
}
