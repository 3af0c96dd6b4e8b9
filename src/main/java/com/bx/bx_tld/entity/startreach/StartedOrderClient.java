/*
 * Builds the request for action code "1203007", sending authCode, an order id and a location made
 * of province, city, area, longitude and dimension. getHttpParams calls getJsonString, which calls
 * getJson. The resulting text goes through BxDes encoding when BxDes is enabled and is placed
 * under the "bxjson" form key. All seven values are plain strings, so numeric values such as
 * longitude must be formatted by the caller before they are set. parserJson reads the same keys
 * back into the fields without firing change listeners.
 */
package com.bx.bx_tld.entity.startreach;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StartedOrderClient extends ClientBaseEntity{
	
	private String authCode = "";
	
	/**
	 * Every field defaults to "", so getJson sends an empty string for any value that was never
	 * set, rather than leaving the key out.
	 */
	private String orderid = "";
	
	private String province = "";
	
	private String city = "";
	
	private String area = "";
	
	private String longitude = "";
	
	private String dimension = "";
	
	public StartedOrderClient(){
		super();
		// action is inherited from ClientBaseEntity and set here so that getJson sends this
		// request's code.
		action = "1203007";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// The early return skips only when the same String reference is passed; equal text in
		// another instance still fires the listener.
		if(this.authCode == authCode) return;
		String last = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", last, this.authCode);
	}
	
	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		if(this.orderid == orderid) return;
		String last = this.orderid;
		this.orderid = orderid;
		this.triggerAttributeChangeListener("orderid", last, this.orderid);
	}
	
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		if(this.province == province) return;
		String last = this.province;
		this.province = province;
		this.triggerAttributeChangeListener("province", last, this.province);
	}
	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		if(this.city == city) return;
		String last = this.city;
		this.city = city;
		this.triggerAttributeChangeListener("city", last, this.city);
	}
	
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		if(this.area == area) return;
		String last = this.area;
		this.area = area;
		this.triggerAttributeChangeListener("area", last, this.area);
	}
	
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		if(this.longitude == longitude) return;
		String last = this.longitude;
		this.longitude = longitude;
		this.triggerAttributeChangeListener("longitude", last, this.longitude);
	}
	
	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		if(this.dimension == dimension) return;
		String last = this.dimension;
		this.dimension = dimension;
		this.triggerAttributeChangeListener("dimension", last, this.dimension);
	}
	@Override
	public HttpParams getHttpParams() {
		String jsonStr = getJsonString();
		// Returning null here signals that getJson failed, so callers must handle a null parameter
		// set.
		if(TextUtils.isEmpty(jsonStr)){
			return null;
		}
		// stays null if encoding fails
		String param = null;
		try {
			// The enabled check is read on each call, so switching BxDes on or off affects the
			// next request built.
			param = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(jsonStr) : jsonStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		HttpParams httpParams = new HttpParams();
		httpParams.put("bxjson", param);
		return httpParams;
	}
	@Override
	public String getJsonString() {
		try {
			JSONObject object = getJson();
			if(object == null){
				return "";
			}
			return object.toString();
		} catch (Exception e) {
		}
		return "";
	}
	@Override
	public JSONObject getJson() {
		
		try {
			JSONObject object = new JSONObject();
			// Keys are written in this exact spelling, including the mixed-case "authCode"; the
			// server sees these names, while parserJson matches them in lowercase.
			object.put("action", action);
			object.put("authCode", authCode);
			object.put("orderid", orderid);
			object.put("province", province);
			object.put("city", city);
			object.put("area", area);
			object.put("longitude", longitude);
			object.put("dimension", dimension);
			return object;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try {
			JSONObject object = new JSONObject(json);
			return parserJson(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject object) {
		if(object == null){
			return false;
		}
		
		try {
			Iterator<?> it = object.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				// A key that is missing or holds JSON null leaves its field at the current value.
				if(!object.isNull(key)){
					Object obj = object.get(key);
					if(obj == null){
						continue;
					}
					key = key.trim();
					// Lowercasing makes "OrderId" and "orderid" set the same field.
					key = key.toLowerCase();
					if(TextUtils.equals(key, "action")){
						action = obj.toString();
					}
					if(TextUtils.equals(key, "authcode")){
						authCode = obj.toString();
					}
					if(TextUtils.equals(key, "orderid")){
						orderid = obj.toString();
					}
					if(TextUtils.equals(key, "province")){
						province = obj.toString();
					}
					if(TextUtils.equals(key, "city")){
						city = obj.toString();
					}
					if(TextUtils.equals(key, "area")){
						area = obj.toString();
					}
					if(TextUtils.equals(key, "longitude")){
						longitude = obj.toString();
					}
					if(TextUtils.equals(key, "dimension")){
						dimension = obj.toString();
					}
				}	
			}
			// Returns true once all keys are walked, even if none of them matched.
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
	
}
