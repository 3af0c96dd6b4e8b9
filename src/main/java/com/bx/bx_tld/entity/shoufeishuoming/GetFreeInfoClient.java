/*
 * Builds the request for action code "1202006", which carries only authCode, and turns it into
 * form parameters under the key "bxjson". getHttpParams calls getJsonString, which calls getJson;
 * the JSON text is passed through BxDes encoding when BxDes reports itself enabled and is sent as
 * is otherwise. parserJson reads the same two keys back, matching them case-insensitively.
 */
package com.bx.bx_tld.entity.shoufeishuoming;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFreeInfoClient extends ClientBaseEntity{
	private String authCode = "";
	
	public GetFreeInfoClient(){
		super();
		// action is inherited from ClientBaseEntity; this constructor fixes it for this request
		// type.
		action = "1202006";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		if(this.authCode == authCode) return;
		String last = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", last, this.authCode);
	}
	@Override
	public HttpParams getHttpParams() {
		String jsonStr = getJsonString();
		// An empty JSON string makes the method return null instead of a parameter set, so callers
		// must check for null.
		if(TextUtils.isEmpty(jsonStr)){
			return null;
		}
		// stays null if encoding fails
		String param = null;
		try {
			param = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(jsonStr) : jsonStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		HttpParams httpParams = new HttpParams();
		httpParams.put("bxjson", param);
		return httpParams;
	}
	@Override
	public String getJsonString() {
		try {
			JSONObject object = getJson();
			if(object == null){
				return "";
			}
			// Any exception here is swallowed and yields "", which getHttpParams then turns into a
			// null result.
			return object.toString();
		} catch (Exception e) {
		}
		return "";
	}
	@Override
	public JSONObject getJson() {
		
		try {
			JSONObject object = new JSONObject();
			object.put("action", action);
			object.put("authCode", authCode);
			return object;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try {
			JSONObject object = new JSONObject(json);
			return parserJson(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject object) {
		if(object == null){
			return false;
		}
		
		try {
			Iterator<?> it = object.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				if(!object.isNull(key)){
					Object obj = object.get(key);
					if(obj == null){
						continue;
					}
					key = key.trim();
					key = key.toLowerCase();
					if(TextUtils.equals(key, "action")){
						action = obj.toString();
					}
					if(TextUtils.equals(key, "authcode")){
						// The key was lowercased above, so "authCode" in the JSON matches
						// "authcode" here.
						authCode = obj.toString();
					}
				}	
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
	
}
