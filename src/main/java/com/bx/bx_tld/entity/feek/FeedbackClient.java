/*
 * Builds the feedback request for action 1201015 from authCode and content. getJson places action,
 * authCode and content in one JSONObject, and getJsonString turns it into text. getHttpParams
 * sends that text under the key bxjson, encoded by BxDes first when BxDes reports it is enabled.
 * Each setter notifies attribute-change listeners with the old and new values. parserJson reads
 * the same three fields back from JSON text or from an object.
 */
package com.bx.bx_tld.entity.feek;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**提交反馈
 * */
public class FeedbackClient extends ClientBaseEntity {

	private String authCode;	//登录标示
	private String content;

	public FeedbackClient() {
		action = "1201015";
		authCode = "";
		content = "";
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

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		// Only the very same String reference counts as unchanged here; an equal copy still
		// notifies listeners.
		if(this.content == content) {
			return;
		}
		String oldValue = this.content;
		this.content = content;
		this.triggerAttributeChangeListener("content", oldValue, this.content);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonString = getJsonString();
		// getJsonString gives an empty string when the JSON could not be built, and in that case
		// no request params are made.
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
			jobj.put("content", content);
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
				// Keys are trimmed and lower-cased before matching, so "Content" fills content.
				// Null-valued and unrecognised keys are skipped. A JSONException from get makes
				// the whole parse return false, with the earlier keys already stored.
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "action")) {
					action = objValue.toString();
				}
				if(TextUtils.equals(strKey, "authcode")) {
					authCode = objValue.toString();
				}
				if(TextUtils.equals(strKey, "content")) {
					content = objValue.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
