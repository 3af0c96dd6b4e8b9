/*
 * Builds the request body for a location upload and can read the same fields back. getHttpParams
 * calls getJsonString, which calls getJson, so the fields set on the object plus the action code
 * fixed by the constructor become one JSON object. That object is turned into text, encoded
 * through the BxDes singleton when it reports enabled, and placed under the "bxjson" parameter.
 * parserJson works the other way, filling the same fields from JSON text or an object without
 * firing change listeners.
 */
package com.bx.bx_tld.entity.loadinglocation;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataLocationClient extends ClientBaseEntity	{

	private String authCode = "" ; 
	private String address = "" ; 
	private String province = "" ; 
	private String city = "" ; 
	private String area = "" ; 
	private String longitude = "" ; 
	private String dimension = "" ; 
	private double angle = 0D ; 

	public UpdataLocationClient() { 
		super(); 
		// Action code that getJson writes into every body; parserJson replaces it when its input
		// carries an "action" key.
		action = "1201012" ; 
	} 

	public String getAuthCode() { 
		return authCode; 
	} 

	public void setAuthCode(String value) { 
		// The early return compares references, so passing the same string instance does nothing.
		// An equal but distinct string still replaces the field and fires the base class's
		// listener with the old and new value.
		if ( this.authCode == value) 
			return; 
		String oldValue = this.authCode; 
		this.authCode = value; 
		triggerAttributeChangeListener("authCode", oldValue, this.authCode); 

	} 

	public String getAddress() { 
		return address; 
	} 

	public void setAddress(String value) { 
		if ( this.address == value) 
			return; 
		String oldValue = this.address; 
		this.address = value; 
		triggerAttributeChangeListener("address", oldValue, this.address); 

	} 

	public String getProvince() { 
		return province; 
	} 

	public void setProvince(String value) { 
		if ( this.province == value) 
			return; 
		String oldValue = this.province; 
		this.province = value; 
		triggerAttributeChangeListener("province", oldValue, this.province); 

	} 

	public String getCity() { 
		return city; 
	} 

	public void setCity(String value) { 
		if ( this.city == value) 
			return; 
		String oldValue = this.city; 
		this.city = value; 
		triggerAttributeChangeListener("city", oldValue, this.city); 

	} 

	public String getArea() { 
		return area; 
	} 

	public void setArea(String value) { 
		if ( this.area == value) 
			return; 
		String oldValue = this.area; 
		this.area = value; 
		triggerAttributeChangeListener("area", oldValue, this.area); 

	} 

	public String getLongitude() { 
		return longitude; 
	} 

	public void setLongitude(String value) { 
		if ( this.longitude == value) 
			return; 
		String oldValue = this.longitude; 
		this.longitude = value; 
		triggerAttributeChangeListener("longitude", oldValue, this.longitude); 

	} 

	public String getDimension() { 
		return dimension; 
	} 

	public void setDimension(String value) { 
		if ( this.dimension == value) 
			return; 
		String oldValue = this.dimension; 
		this.dimension = value; 
		triggerAttributeChangeListener("dimension", oldValue, this.dimension); 

	} 

	public double getAngle() { 
		return angle; 
	} 

	public void setAngle(double value) { 
		// Doubles compare by value, so setting 1.5 over 1.5 fires nothing. NaN never equals
		// itself, so setting NaN fires the listener each time.
		if ( this.angle == value) 
			return; 
		double oldValue = this.angle; 
		this.angle = value; 
		triggerAttributeChangeListener("angle", oldValue, this.angle); 

	} 

	@Override
	public HttpParams getHttpParams() {		
		// getJsonString returns "" whenever getJson fails, and that empty text leads here to a
		// null result instead of a parameter set.
		String strJson = getJsonString();
		if(TextUtils.isEmpty(strJson))
			return null;
		// stays null if encoding fails
		String paramValue = null;
		try {
			paramValue = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(strJson) : strJson;
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpParams params = new HttpParams();
		params.put("bxjson", paramValue);
		return params;
	}
	
	@Override
	public String getJsonString() {
		try {
			JSONObject jsonObj = getJson();
			if(jsonObj == null)
				return "";
			return jsonObj.toString();
		} catch (Exception e) {
			return "";
		}	
	}

	@Override
	public JSONObject getJson() {
		JSONObject root = null;
		try {
			root = new JSONObject();
			root.put("action", action);
			root.put("authCode", authCode);
			root.put("address", address);
			root.put("province", province);
			root.put("city", city);
			root.put("area", area);
			root.put("longitude", longitude);
			root.put("dimension", dimension);
			// put with a double throws JSONException for NaN or infinite values. An angle of NaN
			// therefore makes getJson return null, getJsonString return "" and getHttpParams
			// return null.
			root.put("angle", angle);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return root;
	}

	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json))
			return false;

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return parserJson(jsonObj);
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if(json == null)
			return false;
		try {
			String key = null;
			Object value = null;
			String attrName = null;
			Iterator it = json.keys();
			while(it.hasNext()) {
				key = it.next().toString();
				// Absent keys and explicit JSON nulls are skipped, so the field keeps its previous
				// value.
				if(json.isNull(key))
					continue;
				value = json.get(key);
				if(value == null)
					continue;
				// Keys are trimmed and lowercased before matching, so " AuthCode " fills authCode.
				// If two keys fold to the same name, whichever the iterator yields last wins.
				attrName = key.trim().toLowerCase();

				if(TextUtils.equals(attrName, "action"))
					action = value.toString();

				// Fields are assigned directly here rather than through the setters, so parsing
				// fires no change listeners.
				if(TextUtils.equals(attrName, "authcode"))
					this.authCode = value.toString();	

				if(TextUtils.equals(attrName, "address"))
					this.address = value.toString();	

				if(TextUtils.equals(attrName, "province"))
					this.province = value.toString();	

				if(TextUtils.equals(attrName, "city"))
					this.city = value.toString();	

				if(TextUtils.equals(attrName, "area"))
					this.area = value.toString();	

				if(TextUtils.equals(attrName, "longitude"))
					this.longitude = value.toString();	

				if(TextUtils.equals(attrName, "dimension"))
					this.dimension = value.toString();	

				// The number 12 and the string "12.5" parse to 12.0 and 12.5. A value such as
				// "abc" throws NumberFormatException, which the JSONException catch does not
				// handle, so it leaves this method and any fields already read stay set.
				if(TextUtils.equals(attrName, "angle"))
					this.angle = Double.parseDouble(value.toString());	

			}
		} catch (JSONException e) {
			return false;
		}
		return true;
	}
}
