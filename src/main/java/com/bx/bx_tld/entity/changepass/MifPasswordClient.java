/*
 * Builds a request whose JSON carries action "1201009" with authCode, laopwd and xinpwd.
 * getHttpParams calls getJsonString, which calls getJson, then optionally encodes the text with
 * BxDes and sends it under "bxjson". Setters fire attribute change events, while parserJson writes
 * fields directly after trimming and lower-casing keys.
 */
package com.bx.bx_tld.entity.changepass;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPasswordClient extends ClientBaseEntity {

	private String authCode;
	private String laopwd;
	private String xinpwd;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// Reference comparison: a different String object with the same text still counts as a
		// change and fires the listener.
		if (this.authCode == authCode)
			return;

		String temp = this.authCode;
		this.authCode = authCode;

		triggerAttributeChangeListener("authCode", temp, this.authCode);
	}

	public String getLaopwd() {
		return laopwd;
	}

	public void setLaopwd(String laopwd) {
		if (this.laopwd == laopwd)
			return;

		String temp = this.laopwd;
		this.laopwd = laopwd;

		triggerAttributeChangeListener("laopwd", temp, this.laopwd);
	}

	public String getXinpwd() {
		return xinpwd;
	}

	public void setXinpwd(String xinpwd) {
		if (this.xinpwd == xinpwd)
			return;

		String temp = this.xinpwd;
		this.xinpwd = xinpwd;

		triggerAttributeChangeListener("xinpwd", temp, this.xinpwd);
	}

	public MifPasswordClient() {
		super();

		action = "1201009";
		authCode = "";
		laopwd = "";
		xinpwd = "";
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonStr = getJsonString();
		// Empty JSON text means getJson failed, so no request parameters are produced.
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		// stays null if encoding fails
		String encoded = null;
		try {
			// Encoding applies to the whole JSON text, including the laopwd and xinpwd values.
			encoded = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(jsonStr) : jsonStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpParams params = new HttpParams();
		params.put("bxjson", encoded);
		return params;
	}

	@Override
	public String getJsonString() {
		try {
			JSONObject json = getJson();
			return json == null ? "" : json.toString();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject json = new JSONObject();
			json.put("action", action);
			json.put("authCode", this.authCode);
			json.put("laopwd", this.laopwd);
			// The empty-string defaults keep these keys present. A null set through a setter would
			// make org.json drop the key.
			json.put("xinpwd", this.xinpwd);
			return json;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean parserJson(String jsonData) {
		if (TextUtils.isEmpty(jsonData)) {
			return false;
		}
		try {
			JSONObject json = new JSONObject(jsonData);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null)
			return false;

		try {
			for (Iterator<?> ite = json.keys(); ite.hasNext();) {
				String key = ite.next().toString();
				if (json.isNull(key)) {
					continue;
				}
				Object value = json.get(key);
				if (value == null) {
					continue;
				}
				// Lower-casing lets "AuthCode" or "AUTHCODE" match the "authcode" branch; other
				// keys are ignored.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "action")) {
					this.action = value.toString();
				}

			if (TextUtils.equals(key, "authcode")) {
				this.authCode = value.toString();
			}

			if (TextUtils.equals(key, "laopwd")) {
				this.laopwd = value.toString();
			}

			if (TextUtils.equals(key, "xinpwd")) {
				this.xinpwd = value.toString();
			}
			}
		} catch (JSONException e) {
			// Fields assigned before the exception keep their new values.
			return false;
		}
		return true;
	}

}
