/*
 * Builds a request body from a username, an auth code, a password, a type, a phone number and an
 * invite code, and can parse the same shape back. getJson writes these fields plus the inherited
 * action into a JSONObject. getJsonString turns it into text, and getHttpParams encodes that text
 * through the BxDes singleton when it is enabled before sending it as the bxjson parameter. Each
 * setter fires the attribute-change listener with the old and new value when the reference
 * changes.
 */
package com.bx.bx_tld.entity.register;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUserClient extends ClientBaseEntity {

	/**
	 * Every string starts empty and type starts at 1, so a fresh instance serializes all seven
	 * keys, with no missing fields.
	 */
	public RegisterUserClient() {
		super();
		this.action = "1201003";
		this.username = "";
		this.authCode = "";
		this.password = "";
		this.type = 1;
		this.phonenum = "";
		this.invitecode = "";
	}

	public String getUsername() {
		return username;
	}

	/**
	 * This compares by reference; an equal but distinct String still counts as a change and fires
	 * the listener, while passing the same instance does nothing. The other setters here follow
	 * the same rule.
	 */
	public void setUsername(String username) {
		if (this.username == username) {
			return;
		}
		String oldValue = this.username;
		this.username = username;
		this.triggerAttributeChangeListener("username", oldValue,
				this.username);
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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		if (this.password == password) {
			return;
		}
		String oldValue = this.password;
		this.password = password;
		this.triggerAttributeChangeListener("password", oldValue,
				this.password);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		if (this.type == type) {
			return;
		}
		int oldValue = this.type;
		this.type = type;
		this.triggerAttributeChangeListener("type", oldValue, this.type);
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		if (this.phonenum == phonenum) {
			return;
		}
		String oldValue = this.phonenum;
		this.phonenum = phonenum;
		this.triggerAttributeChangeListener("phonenum", oldValue,
				this.phonenum);
	}

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		if (this.invitecode == invitecode) {
			return;
		}
		String oldValue = this.invitecode;
		this.invitecode = invitecode;
		this.triggerAttributeChangeListener("invitecode", oldValue,
				this.invitecode);
	}

	/**
	 * An empty string from getJsonString yields null instead of parameters. If BxDes encoding
	 * throws, the exception is printed and bxjson is put with a null value.
	 */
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

	/**
	 * Keys are written in mixed case, such as authCode, while parserJson lowercases incoming keys
	 * before matching. Output from this method therefore parses back into the same fields, and
	 * type comes back through its string form, e.g. 1 becomes "1" and then 1.
	 */
	public JSONObject getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("action", action);
			jsonObject.put("username", username);
			jsonObject.put("authCode", authCode);
			jsonObject.put("password", password);
			jsonObject.put("type", type);
			jsonObject.put("phonenum", phonenum);
			jsonObject.put("invitecode", invitecode);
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
				// Matching is done on the trimmed, lowercased key, so "AuthCode" and "authcode"
				// both set authCode. Skipped null values leave the earlier field value in place.
				String fieldName = key.trim().toLowerCase();
				int temp = 0;
				if (TextUtils.equals(fieldName, "action")) {

					action = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "username")) {

					username = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "authcode")) {

					authCode = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "password")) {

					password = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "type")) {
					// A type value that is not an integer string makes parseInt throw
					// NumberFormatException. The JSONException handler does not catch it, so it
					// propagates to the caller instead of returning false.
					temp = Integer.parseInt(valueObject.toString());

					type = temp;
				}
				if (TextUtils.equals(fieldName, "phonenum")) {

					phonenum = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "invitecode")) {

					invitecode = valueObject.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	private String username;
	private String authCode;
	private String password;
	private int type;
	private String phonenum;
	private String invitecode;
}
