/*
 * Builds a request with action "1201017" carrying a phone number, an auth code and a password, and
 * can read those fields back from JSON. getHttpParams calls getJsonString, which calls getJson.
 * The resulting text is encoded by the BxDes singleton when it is enabled, or sent unchanged
 * otherwise, as the single form parameter "bxjson". Setters notify attribute listeners on change,
 * while parserJson writes the fields directly without notifying.
 */
package com.bx.bx_tld.entity.findpassword;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordClient extends ClientBaseEntity {

	private String tel;
	private String authCode;
	private String password;
	
	public RetrievePasswordClient()
	{
		action = "1201017";
		tel = "";
		authCode = "";
		password = "";
	}
	
	public String getTel() {
		return tel;
	}
	
	public void setTel(String tel) {
		// This is an identity check, not equals, so an equal but distinct String still counts as a
		// change and fires the listener.
		if (this.tel == tel) {
			return;
		}
		String oldValue = this.tel;
		this.tel = tel;
		triggerAttributeChangeListener("tel", oldValue, this.tel);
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
		triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		if (this.password == password) {
			return;
		}
		String oldValue = this.password;
		this.password = password;
		triggerAttributeChangeListener("password", oldValue, this.password);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// This happens only when getJson or toString failed, and the method then returns null
		// instead of an empty parameter set.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		// stays null if encoding fails
		String encoded = null;
		try {
			// The plain JSON text is sent whenever BxDes is disabled. When it is enabled, a
			// failure in encode leaves "bxjson" mapped to null.
			if (BxDes.getSingleton().isEnable()) {
				encoded = BxDes.getSingleton().encode(jsonString);
			} else {
				encoded = jsonString;
			}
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
			JSONObject jsonObject = getJson();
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
			// The key spelling here, such as "authCode", is what the request carries. parserJson
			// accepts the same keys in any letter case.
			jsonObject.put("action", action);
			jsonObject.put("tel", tel);
			jsonObject.put("authCode", authCode);
			jsonObject.put("password", password);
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
				// A JSON null leaves the field unchanged, so a fresh object keeps "" for it.
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object jsonValue = jsonObject.get(key);
				if (jsonValue == null) {
					continue;
				}
				// The key is trimmed and lowercased, so "TEL" and " tel " both fill tel.
				String jsonKey = key.trim().toLowerCase();
				if (TextUtils.equals(jsonKey, "action")) {
					action = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "tel")) {
					tel = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "authcode")) {
					authCode = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "password")) {
					password = jsonValue.toString();
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
