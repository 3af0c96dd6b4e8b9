/*
 * Builds a request with the same shape as CarTypeClientEntity but a different action code. The
 * caller supplies authCode. getHttpParams goes through getJsonString and getJson, so the body is a
 * JSON object holding action and authCode. That body is sent as the bxjson field and is encoded by
 * BxDes when the singleton reports it is enabled. parserJson reverses getJson and reads both keys
 * regardless of case.
 */
package com.bx.bx_tld.entity.finalcartype;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCarTypeClient extends ClientBaseEntity {

	private String authCode ; 
	
	public GetCarTypeClient(){
		
		// action is inherited from ClientBaseEntity and is written into every JSON body that
		// getJson builds.
		action = "1202003";
		authCode = "";
	}
	
	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// Reference comparison, so an equal but distinct string still triggers the listener.
		if (this.authCode == authCode) {
			return;
		}
		String oldValue = this.authCode;
	    this.authCode = authCode;
	    triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}
	
	@Override
	public HttpParams getHttpParams() {
		String body = getJsonString();
		// Empty only when getJson failed, and the caller then receives null.
		if (TextUtils.isEmpty(body)) {
			return null;
		} else {
			String newBody = null;
			try {
				if (BxDes.getSingleton().isEnable()) {
					newBody = BxDes.getSingleton().encode(body);
				} else {
					newBody = body;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			HttpParams params = new HttpParams();
			params.put("bxjson", newBody);
			return params;
		}
	}

	@Override
	public String getJsonString() {
		try {
			// Any exception from building or serializing yields an empty string, which
			// getHttpParams treats as no request.
			JSONObject json = getJson();
			if (json == null) {
				return "";
			} else {
				return json.toString();
			}
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", action);
			json.put("authCode", authCode);
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	@Override
	public boolean parserJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return false;
		} else {
			try {
				JSONObject json = new JSONObject(jsonString);
				return parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null) {
			return false;
		}

		try {
			for (Iterator<?> iterator = json.keys(); iterator.hasNext();) {
				String key = iterator.next().toString();
				if (json.isNull(key)) {
					continue;
				}
				Object obj = json.get(key);
				if (obj == null) {
					continue;
				}
				String KEY = key.trim().toLowerCase();
				// There is no continue after a match, so each key is tested against both names,
				// though a key can match at most one of them.
				if (TextUtils.equals(KEY, "action")) {
					action = obj.toString();
				}
				if (TextUtils.equals(KEY, "authcode")) {
					authCode = obj.toString();
				}
			}
			// Returns true even if neither key was seen.
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
