/*
 * Builds a request with action "1203009" carrying an auth code, an order id and a location. The
 * location is given as address, province, city, area, longitude and dimension, all held as
 * strings. getHttpParams calls getJsonString, which calls getJson. The JSON text is encoded by the
 * BxDes singleton when it is enabled, or sent unchanged otherwise, as the single form parameter
 * "bxjson". Setters fire attribute-change listeners, while parserJson reads the same keys back and
 * assigns fields directly without firing them.
 */
package com.bx.bx_tld.entity.finishService;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ServedOrderClient extends ClientBaseEntity {

	/**
	 * Fields start as "" so a fresh request sends every key. A field later set to null is dropped
	 * from the JSON, because JSONObject.put with a null value removes the key.
	 */
	private String authCode;
	private String orderid;
	private String address;
	private String province;
	private String city;
	private String area;
	/**
	 * Longitude and dimension are strings, so they are sent as JSON strings, for example "120.5"
	 * rather than 120.5.
	 */
	private String longitude;
	private String dimension;
	
	public ServedOrderClient()
	{
		action = "1203009";
		authCode = "";
		orderid = "";
		address = "";
		province = "";
		city = "";
		area = "";
		longitude = "";
		dimension = "";
	}
	
	public String getAuthCode() {
		return authCode;
	}
	
	public void setAuthCode(String authCode) {
		// This compares references, so an equal but distinct String still replaces the value and
		// notifies listeners with the old and new values.
		if (this.authCode == authCode) {
			return;
		}
		String oldValue = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", oldValue, this.authCode);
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
		triggerAttributeChangeListener("orderid", oldValue, this.orderid);
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		if (this.address == address) {
			return;
		}
		String oldValue = this.address;
		this.address = address;
		triggerAttributeChangeListener("address", oldValue, this.address);
	}
	
	public String getProvince() {
		return province;
	}
	
	public void setProvince(String province) {
		if (this.province == province) {
			return;
		}
		String oldValue = this.province;
		this.province = province;
		triggerAttributeChangeListener("province", oldValue, this.province);
	}
	
	public String getCity() {
		return city;
	}
	
	public void setCity(String city) {
		if (this.city == city) {
			return;
		}
		String oldValue = this.city;
		this.city = city;
		triggerAttributeChangeListener("city", oldValue, this.city);
	}
	
	public String getArea() {
		return area;
	}
	
	public void setArea(String area) {
		if (this.area == area) {
			return;
		}
		String oldValue = this.area;
		this.area = area;
		triggerAttributeChangeListener("area", oldValue, this.area);
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	public void setLongitude(String longitude) {
		if (this.longitude == longitude) {
			return;
		}
		String oldValue = this.longitude;
		this.longitude = longitude;
		triggerAttributeChangeListener("longitude", oldValue, this.longitude);
	}
	
	public String getDimension() {
		return dimension;
	}
	
	public void setDimension(String dimension) {
		if (this.dimension == dimension) {
			return;
		}
		String oldValue = this.dimension;
		this.dimension = dimension;
		triggerAttributeChangeListener("dimension", oldValue, this.dimension);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// This is empty only when building the JSON failed, and the caller then gets null rather
		// than parameters.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		// stays null if encoding fails
		String encoded = null;
		try {
			// The choice is made on each call, so changing BxDes between requests changes what the
			// next request sends.
			if (BxDes.getSingleton().isEnable()) {
				encoded = BxDes.getSingleton().encode(jsonString);
			} else {
				encoded = jsonString;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new HttpParams is built on each call. If encode threw, "bxjson" maps to null.
		HttpParams params = new HttpParams();
		params.put("bxjson", encoded);
		return params;
	}

	@Override
	public String getJsonString() {
		try {
			JSONObject jsonObject = getJson();
			// getJson returns null only after a JSONException, whose stack trace it has already
			// printed.
			if (null == jsonObject) {
				return "";
			}
			return jsonObject.toString();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject jsonObject = new JSONObject();
			// Keys are written with the spelling the request uses, and the order of the puts does
			// not change the JSON's meaning.
			jsonObject.put("action", action);
			jsonObject.put("authCode", authCode);
			jsonObject.put("orderid", orderid);
			jsonObject.put("address", address);
			jsonObject.put("province", province);
			jsonObject.put("city", city);
			jsonObject.put("area", area);
			jsonObject.put("longitude", longitude);
			jsonObject.put("dimension", dimension);
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return false;
		}
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				// JSON null values are skipped, leaving the current field values as they were.
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object jsonValue = jsonObject.get(key);
				if (jsonValue == null) {
					continue;
				}
				// Trimming and lowercasing let "OrderId" or " orderid " fill orderid. Unknown keys
				// fall through every check.
				String jsonKey = key.trim().toLowerCase();
				if (TextUtils.equals(jsonKey, "action")) {
					action = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "authcode")) {
					authCode = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "orderid")) {
					orderid = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "address")) {
					address = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "province")) {
					province = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "city")) {
					city = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "area")) {
					area = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "longitude")) {
					// Any value type is kept through toString, so a numeric 120.5 becomes the
					// string "120.5".
					longitude = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "dimension")) {
					dimension = jsonValue.toString();
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
