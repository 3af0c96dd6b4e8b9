/*
 * Builds the request for fetching banks: the constructor fixes the action code, and the caller
 * sets the login code. getJson puts action and authCode into a JSONObject, and getJsonString
 * renders it as text. getHttpParams encodes that text through the shared BxDes singleton when it
 * is enabled and stores it under the single field "bxjson". parserJson reads the same two keys
 * back, matching them case-insensitively.
 */
package com.bx.bx_tld.entity.getbank;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取银行
 */
public class BankClient extends ClientBaseEntity {

    //登录码 	string
    private String authCode;

    public BankClient() {
        // Action code written into every request body that getJson builds.
        action = "1201016";
        // Starts empty rather than null, so getJson always writes a string value for authCode.
        authCode="";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode){
        if(this.authCode == authCode) return;
        String oldauthCode = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", oldauthCode, this.authCode);
    }

    @Override
    public HttpParams getHttpParams() {

        // getJsonString returns "" when getJson fails, and this method then returns null instead
        // of a params object.
        String jsonstr = getJsonString();
        if (TextUtils.isEmpty(jsonstr)) {
            return null;
        }

        String paramstr = null;

        try {

            //如果开启加密的话进行加密
            if(BxDes.getSingleton().isEnable()){
                paramstr = BxDes.getSingleton().encode(jsonstr);
            }else{
                paramstr = jsonstr;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        HttpParams params = new HttpParams();
        // The server receives the whole request, plain or encoded, as this one field.
        params.put("bxjson", paramstr);

        return params;
    }

    @Override
    public String getJsonString() {
        try {
            // getJson returns null when a put fails, and that case and any exception both end as
            // "".
            JSONObject json = getJson();
            if (json == null) {
                return "";
            }

            return json.toString();
        } catch (Exception ex) {

        }

        return "";
    }

    @Override
    public JSONObject getJson() {

        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            // The key is written as "authCode" and is read back by the lowercased match "authcode"
            // in parserJson.
            json.put("authCode", authCode);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean parserJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }


        try {
            return parserJson(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject json){
        if(json == null) return false;

        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();

                if(json.isNull(key)){
                    continue;
                }

                Object valueobj = json.get(key);
                if(valueobj == null){
                    continue;
                }

                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "action")) {
                    // A parsed "action" replaces the code set in the constructor.
                    this.action = valueobj.toString();
                }
                if (TextUtils.equals(key, "authcode")) {
                    this.authCode = valueobj.toString();
                }
            }
        }catch(JSONException e){
            // A JSONException returns false, and fields set from earlier keys stay changed.
            return false;
        }

        return true;
    }
}
