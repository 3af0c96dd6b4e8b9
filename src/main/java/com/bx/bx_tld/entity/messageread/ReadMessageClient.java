/*
 * Builds the request for action 1201014, which carries an auth code and an mid, and can also read
 * those same fields back from JSON. getHttpParams takes the text from getJsonString, which
 * serializes getJson, and sends it as the single form key bxjson, encoded through BxDes when that
 * is enabled. The setters report each change to attribute-change listeners with the old and new
 * value, while parserJson assigns the fields directly without reporting.
 */
package com.bx.bx_tld.entity.messageread;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标记为已读	1201014
 */
public class ReadMessageClient extends ClientBaseEntity {


	/**
	 * Fields start as empty strings rather than null, so getJson always has a value to put for
	 * each key.
	 */
	public ReadMessageClient() {
		action = "1201014";
		authCode = "";
		mid = "";
	}

	/**
	 * 登录验证码
	 */
	private String authCode;

	public String getAuthCode() {
		return this.authCode;
	}

	public void setAuthCode(String authCode) {
		
		// This compares references, not contents, so an equal but separate string still counts as
		// a change and fires the listener.
		if ( this.authCode == authCode ) {
			return;
		}
		
		String befAuthCode = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", befAuthCode, this.authCode);
	}

	/**
	 * id标识
	 */
	private String mid;

	public String getMid() {
		return this.mid;
	}

	public void setMid(String mid) {
		
		if ( this.mid == mid ) {
			return;
		}
		
		String befMid = this.mid;
		this.mid = mid;
		this.triggerAttributeChangeListener("mid", befMid, this.mid);
	}


	@Override
	public HttpParams getHttpParams() {
		
		String strJson = this.getJsonString();
		// getJsonString yields an empty string when getJson returns null or serializing throws, so
		// no params are built in that case.
		if ( TextUtils.isEmpty(strJson) == true ) {
			return null;
		}
		
		String strParams = null;
		try {
			if ( BxDes.getSingleton().isEnable() == true ) {
				strParams = BxDes.getSingleton().encode(strJson);
			} else {
				strParams = strJson;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// When encoding throws, the bxjson key is still added below, with a null value.
			strParams = null;
		}
		
		HttpParams params = new HttpParams();
		params.put("bxjson", strParams);
		
		return params;
	}

	@Override
	public String getJsonString() {
		String strResult = "";
		try {
			JSONObject jsonObj = this.getJson();
			if ( jsonObj == null ) {
				return strResult;
			}
			
			strResult = jsonObj.toString();
		} catch (Exception e) {
			strResult = "";
		}
		
		return strResult;
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject json = new JSONObject();
			json.put("action", this.action);
			json.put("authCode", this.authCode);
			json.put("mid", this.mid);

			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public boolean parserJson(String jsonString) {
		if ( TextUtils.isEmpty(jsonString) == true ) {
			return false;
		}
		
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			return this.parserJson(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if ( jsonObject == null ) {
			return false;
		}
		
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String attrName = iterator.next().toString();
				// Keys whose value is JSON null are skipped, so the matching field keeps its prior
				// value.
				if (jsonObject.isNull(attrName) == true) {
					continue;
				}

				Object obj = jsonObject.get(attrName);
				if (obj == null) {
					continue;
				}

				// Keys are trimmed and lowercased before matching, so "AuthCode" or " mid " still
				// set their fields; any other key is ignored.
				attrName = attrName.trim().toLowerCase();
				if (TextUtils.equals(attrName, "action") == true) {
					this.action = obj.toString();
				}
				if ( TextUtils.equals(attrName, "authcode") == true ) {
					this.authCode = obj.toString();
				}
				if ( TextUtils.equals(attrName, "mid") == true ) {
					this.mid = obj.toString();
				}
			}

			return true;

		} catch (JSONException e) {
			return false;
		}
	}

}
