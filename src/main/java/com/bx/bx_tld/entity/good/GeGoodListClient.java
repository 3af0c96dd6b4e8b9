/*
 * Request entity that serialises an action code, an auth code and a page number to JSON, sends
 * them as one form parameter, and can fill the same fields back from JSON. getHttpParams calls
 * getJsonString, which calls getJson, so a failure anywhere in that chain ends with getHttpParams
 * returning null. Setters pass each change to triggerAttributeChangeListener, but parserJson
 * writes the fields directly and reports nothing.
 */
package com.bx.bx_tld.entity.good;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GeGoodListClient extends ClientBaseEntity {
    private String authCode = ""; // 用户令牌
    private int pages = 1; // 页数
    public GeGoodListClient(){
        // getJson writes this code under "action", and parserJson may overwrite it.
        this.action = "1204001";
    }
    public String getAuthCode() {
        return authCode;
    }
    public void setAuthCode(String authCode) {
        // This is a reference comparison, so only the very same String object returns early. An
        // equal but separate string still triggers the listener call.
        if(this.authCode == authCode){
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }
    public int getPages() {
        return pages;
    }
    public void setPages(int pages) {
        if(this.pages == pages){
            return;
        }
        int oldValue = this.pages;
        this.pages = pages;
        triggerAttributeChangeListener("pages", oldValue, this.pages);
    }

    @Override
    public HttpParams getHttpParams() {
        String paramString = getJsonString();
        // An empty string here means getJson returned null or serialising threw, so no parameters
        // are built.
        if(TextUtils.isEmpty(paramString)){
            return null;
        }
        // stays null if encoding fails
        String paramValue = null;
        try {
            // When the BxDes singleton reports enabled, the JSON text is encoded before sending.
            // Otherwise the plain text is sent.
            paramValue = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(paramString) : paramString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams httpParams = new HttpParams();
        String paramKey = "bxjson";
        httpParams.put(paramKey, paramValue);
        return httpParams;
    }
    @Override
    public String getJsonString() {
        try{
            JSONObject jo = this.getJson();
            if(jo == null){
                return "";
            }
            return jo.toString();
        }catch(Exception e){

        }
        return "";
    }
    @Override
    public JSONObject getJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("action", action);
            jo.put("authCode", authCode);
            // For authCode "abc" and pages 2, the object holds the action code, authCode "abc" and
            // pages as the number 2.
            jo.put("pages", pages);
            return jo;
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
		try{
			JSONObject jObject = new JSONObject(json);
			return this.parserJson(jObject);
		} catch (JSONException e) {
            e.printStackTrace();
        }
		return false;
	}

	@Override
	public boolean parserJson(JSONObject jo) {
		try {
			if(jo == null){
				return false;
			}
			Iterator keyIterator = jo.keys();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next().toString();
				if(jo.isNull(key)){
					continue;
				}
				Object value = jo.get(key);
				if(value == null){
					continue;
				}
				// Keys are trimmed and lower-cased before matching, so " AuthCode " and "authcode"
				// both set authCode. Unknown keys are ignored, and JSON null values leave the
				// field as it was.
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "action")) {
					action = value.toString();
				}
				if(TextUtils.equals(key, "authcode")) { 
					authCode = value.toString();
				}
				if(TextUtils.equals(key, "pages")) { 
					pages = Integer.parseInt(value.toString());
				}
			}
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
