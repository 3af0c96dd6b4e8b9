/*
 * Builds the request for action 1202004, which carries authCode and a car type id. getJson puts
 * action, authCode and cartypeid into a JSONObject, with cartypeid stored as a JSON number.
 * getJsonString turns that object into text. getHttpParams sends the text under the key bxjson,
 * encoded through BxDes when BxDes reports it is enabled. parserJson reads the same three fields
 * back from JSON.
 */
package com.bx.bx_tld.entity.finalcarlength;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** 车长集合
 */
public class GetCarLengthClient extends ClientBaseEntity {

	private String authCode;	//登录标示
	private int cartypeid;	//车辆类型

	public GetCarLengthClient() {
		action = "1202004";
		authCode = "";
		// Zero is the value sent when no car type has been set.
		cartypeid = 0;
	}

	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		if(this.authCode == authCode) {
			return;
		}
		String oldValue = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}

	public int getCartypeid() {
		return cartypeid;
	}
	public void setCartypeid(int cartypeid) {
		// Here the int comparison is by value, so setting the current number again fires no
		// listener.
		if(this.cartypeid == cartypeid) {
			return;
		}
		int oldValue = this.cartypeid;
		this.cartypeid = cartypeid;
		this.triggerAttributeChangeListener("cartypeid", oldValue, this.cartypeid);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// No JSON means nothing to send, so the caller gets null instead of params.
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
			jobj.put("cartypeid", cartypeid);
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
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "action")) {
					action = objValue.toString();
				}
				if(TextUtils.equals(strKey, "authcode")) {
					authCode = objValue.toString();
				}
				if(TextUtils.equals(strKey, "cartypeid")) {
					// The value is read through its text form, so the number 12 and the string
					// "12" both give 12. A non-numeric value throws NumberFormatException out of
					// this method.
					cartypeid = Integer.parseInt(objValue.toString());
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
