/*
 * Builds a request body from a phone number and an integer flag, and can read that body back.
 * getHttpParams calls getJsonString, which calls getJson to put action, tel and flag into a
 * JSONObject. The resulting text goes through the shared BxDes singleton when it is enabled and is
 * sent as the single bxjson parameter. parserJson fills the same fields from JSON text or an
 * object, matching keys regardless of case.
 */
package com.bx.bx_tld.entity.register;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthCodeClient extends ClientBaseEntity {

	/**
	 * The defaults are an empty tel and flag 1, so a new instance already serializes all three
	 * keys before any setter runs.
	 */
	public GetAuthCodeClient() {
		super();
		action = "1201010";
		tel = "";
		flag = 1;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		// This compares references, not contents, so an equal but separate String still replaces
		// the value and fires the listener; only the same instance returns early without an event.
		if (this.tel == tel) {
			return;
		}
		String oldValue = this.tel;
		this.tel = tel;
		this.triggerAttributeChangeListener("tel", oldValue, this.tel);
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		if (this.flag == flag) {
			return;
		}
		int oldValue = this.flag;
		this.flag = flag;
		this.triggerAttributeChangeListener("flag", oldValue, this.flag);
	}

	/**
	 * Returns null when getJsonString gives an empty string, which happens when getJson returned
	 * null. If encoding throws, bxjson is put with a null value, not the plain text.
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

	public JSONObject getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("action", action);
			jsonObject.put("tel", tel);
			jsonObject.put("flag", flag);
		} catch (JSONException e) {
			jsonObject = null;
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Returns false for null or empty text and for text that is not a JSON object; otherwise it
	 * returns the result of the object overload.
	 */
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
				// Keys are trimmed and lowercased before matching, so " Tel " sets tel. Keys
				// holding JSON null were skipped above and leave their field unchanged, and
				// unknown keys are ignored.
				String fieldName = key.trim().toLowerCase();
				int temp = 0;
				if (TextUtils.equals(fieldName, "action")) {

					action = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "tel")) {

					tel = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "flag")) {
					// A flag that is not an integer string makes parseInt throw
					// NumberFormatException; the JSONException handler below does not catch it, so
					// it leaves this method.
					temp = Integer.parseInt(valueObject.toString());

					flag = temp;
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	private String tel;
	private int flag;
}
