/*
 * Builds a request with action "1202005" from an auth code and an integer car type id, and can
 * read the same fields back from JSON. getHttpParams calls getJsonString, which calls getJson. The
 * JSON text is encoded by the BxDes singleton when it is enabled, or sent unchanged otherwise, as
 * the single form parameter "bxjson". parserJson is the reverse path and assigns fields directly,
 * without the change listeners the setters fire.
 */
package com.bx.bx_tld.entity.finalcarweight;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCarWeighClient extends ClientBaseEntity {

	private String authCode;
	private int cartypeid;
	
	public GetCarWeighClient()
	{
		action = "1202005";
		authCode = "";
		cartypeid = 0;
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
	
	public int getCartypeid() {
		return cartypeid;
	}
	
	public void setCartypeid(int cartypeid) {
		if (this.cartypeid == cartypeid) {
			return;
		}
		int oldValue = this.cartypeid;
		this.cartypeid = cartypeid;
		triggerAttributeChangeListener("cartypeid", oldValue, this.cartypeid);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// This is empty only when building the JSON failed, and then callers get null instead of
		// any parameters.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		// stays null if encoding fails
		String encoded = null;
		try {
			if (BxDes.getSingleton().isEnable()) {
				encoded = BxDes.getSingleton().encode(jsonString);
			} else {
				encoded = jsonString;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If encode threw, "bxjson" is put with a null value rather than the plain JSON text.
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
			jsonObject.put("action", action);
			jsonObject.put("authCode", authCode);
			// cartypeid is written as a JSON number, so the default 0 serializes as 0, not "0".
			jsonObject.put("cartypeid", cartypeid);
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
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object jsonValue = jsonObject.get(key);
				if (jsonValue == null) {
					continue;
				}
				// Keys are matched after trimming and lowercasing, so " authCode " sets authCode.
				// Keys not listed are ignored.
				String jsonKey = key.trim().toLowerCase();
				if (TextUtils.equals(jsonKey, "action")) {
					action = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "authcode")) {
					authCode = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "cartypeid")) {
					// The value is read through its string form, so both 3 and "3" give 3.
					cartypeid = Integer.parseInt(jsonValue.toString());
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
