/*
 * Request entity carrying one integer user type. getJson builds the JSON, getJsonString turns it
 * into text, and getHttpParams sends that text as the single "bxjson" parameter, encoded by the
 * BxDes singleton when it is enabled. The entity can also refill action and usertype from JSON.
 */
package com.bx.bx_tld.entity.lamp;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LampInfoClient extends ClientBaseEntity {
    /**
     * Stays 0 unless set, and is sent as a JSON number.
     */
    private int usertype = 0; // 用户类别
    public LampInfoClient(){
        this.action = "1100134";
    }
    public int getUsertype() {
        return usertype;
    }
    public void setUsertype(int usertype) {
        if(this.usertype == usertype){
            return;
        }
        int oldValue = this.usertype;
        this.usertype = usertype;
        triggerAttributeChangeListener("usertype", oldValue, this.usertype);
    }
    @Override
    public HttpParams getHttpParams() {
        String paramString = getJsonString();
        // Empty means getJson failed, so null is returned and no request parameters exist.
        if(TextUtils.isEmpty(paramString)){
            return null;
        }
        // stays null if encoding fails
        String paramValue = null;
        try {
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
            // With usertype 2, the object holds the action code and usertype as the number 2, not
            // as a string.
            jo.put("usertype", usertype);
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
				// Key matching ignores case and surrounding spaces. Fields are assigned directly,
				// so no change listener fires while parsing.
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "action")) {
					action = value.toString();
				}
				if(TextUtils.equals(key, "usertype")) { 
					// The value passes through toString before parsing, so both the number 3 and
					// the string "3" give 3.
					usertype = Integer.parseInt(value.toString());
				}
			}
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
