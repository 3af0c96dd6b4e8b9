/*
 * Builds the request body for action 1201008, whose only other field is authCode. getJson puts
 * both fields into a JSONObject, and getJsonString turns that object into text. getHttpParams
 * sends the text under the key bxjson, passing it through BxDes encode first when BxDes reports it
 * is enabled. The two parserJson methods go the other way and fill action and authCode back from
 * JSON.
 */
package com.bx.bx_tld.entity.exit;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出登录
 */
public class ExitLoginClient extends ClientBaseEntity {

	private String authCode;//登录标示

	public ExitLoginClient() {
		action = "1201008";
		authCode = "";
	}

	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		// The check compares references, so only the same String object skips the listener; an
		// equal but separate string still fires it with the old and new values.
		if(this.authCode == authCode) {
			return;
		}
		String oldValue = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// An empty string here means getJson failed, so no params are built and the caller gets
		// null.
		if(TextUtils.isEmpty(jsonString)) {
			return null;
		}
		String strSend = null;
		try {
			if(BxDes.getSingleton().isEnable()) {
				strSend = BxDes.getSingleton().encode(jsonString);
			} else {
				strSend = jsonString;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		HttpParams httpParams = new HttpParams();
		httpParams.put("bxjson", strSend);
		return httpParams;
	}

	@Override
	public String getJsonString() {
		try {
			JSONObject jobj = getJson();
			if(jobj == null) {
				return "";
			}
			return jobj.toString();
		}catch(Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("action", action);
			jobj.put("authCode", authCode);
			return jobj;
		}catch(JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean parserJson(String jsonString) {
		if(TextUtils.isEmpty(jsonString)) {
			return false;
		}
		try {
			JSONObject jobj = new JSONObject(jsonString);
			return parserJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;

	}

	@Override
	public boolean parserJson(JSONObject jobj) {
		if(jobj == null) {
			return false;
		}
		try {
			Iterator<?> iterKeys = jobj.keys();
			while(iterKeys.hasNext()) {
				String strKey = iterKeys.next().toString();
				if(jobj.isNull(strKey)) {
					continue;
				}
				Object objValue = jobj.get(strKey);
				if(objValue == null) {
					continue;
				}
				// Keys are trimmed and lower-cased first, so " AuthCode " and "authcode" both fill
				// authCode. Keys with null values and unknown keys leave the fields alone.
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "action")) {
					action = objValue.toString();
				}
				if(TextUtils.equals(strKey, "authcode")) {
					authCode = objValue.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
