/*
 * Builds the login request. The username, password and the action code set by the constructor go
 * into a JSONObject, which getJsonString turns into text. getHttpParams places that text under the
 * "bxjson" parameter, encoded by the BxDes singleton when it reports enabled. parserJson refills
 * the same three fields from JSON without firing change listeners.
 */
package com.bx.bx_tld.entity.login;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginClient extends ClientBaseEntity	{

	private String username = "" ; 
	private String password = "" ; 

	public UserLoginClient() { 
		super(); 
		action = "1201002" ; 
	} 

	public String getUsername() { 
		return username; 
	} 

	public void setUsername(String value) { 
		if ( this.username == value) 
			return; 
		String oldValue = this.username; 
		this.username = value; 
		triggerAttributeChangeListener("username", oldValue, this.username); 

	} 

	public String getPassword() { 
		return password; 
	} 

	public void setPassword(String value) { 
		// The early return compares references, so an equal but distinct password string still
		// fires the listener with the old and new value.
		if ( this.password == value) 
			return; 
		String oldValue = this.password; 
		this.password = value; 
		triggerAttributeChangeListener("password", oldValue, this.password); 

	} 

	@Override
	public HttpParams getHttpParams() {		
		String strJson = getJsonString();
		// getJsonString returns "" whenever getJson fails, which leads here to null instead of a
		// parameter set.
		if(TextUtils.isEmpty(strJson))
			return null;
		// stays null if encoding fails
		String paramValue = null;
		try {
			// An exception here is only printed; the parameter set is still built and returned.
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
			root.put("username", username);
			root.put("password", password);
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
				if(json.isNull(key))
					continue;
				value = json.get(key);
				if(value == null)
					continue;
				// Keys are trimmed and lowercased, so "UserName" fills username. JSON nulls are
				// skipped and keep the previous value.
				attrName = key.trim().toLowerCase();

				if(TextUtils.equals(attrName, "action"))
					action = value.toString();

				if(TextUtils.equals(attrName, "username"))
					this.username = value.toString();	

				if(TextUtils.equals(attrName, "password"))
					this.password = value.toString();	

			}
		} catch (JSONException e) {
			return false;
		}
		// Returns true even when no recognised key appears.
		return true;
	}
}
