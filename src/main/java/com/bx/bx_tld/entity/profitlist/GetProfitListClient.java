/*
 * Builds the request for action "1204002", carrying an auth code and a page number, and can also
 * read the same fields back from JSON. getHttpParams calls getJsonString, which calls getJson, so
 * the outgoing text is the JSON built by getJson. That text is passed through the BxDes
 * singleton's encode when it reports enabled, or sent unchanged, under the single form field
 * "bxjson". Setters notify listeners through triggerAttributeChangeListener, while parserJson
 * assigns the fields directly without notifying.
 */
package com.bx.bx_tld.entity.profitlist;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetProfitListClient extends ClientBaseEntity {
    private String authCode; //认证码
    /**
     * Page number sent as "pages"; it starts at 1 and is not range-checked here.
     */
    private int pages;

    public GetProfitListClient() {
        action = "1204002";
        authCode = "";
        pages = 1;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Compares by reference, so an equal but distinct string still counts as a change and
        // fires the listener.
        if (this.authCode == authCode) {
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
        if (this.pages == pages) {
            return;
        }
        int oldValue = this.pages;
        this.pages = pages;
        triggerAttributeChangeListener("pages", oldValue, this.pages);
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        // An empty string here means getJson returned null or threw, so no params are produced at
        // all.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String bxjson = null;
        try {
            if(BxDes.getSingleton().isEnable()){
                bxjson = BxDes.getSingleton().encode(json);
            } else {
                bxjson = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        params.put("bxjson",bxjson);
        return params;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject jsonObject = getJson();
            if(jsonObject == null){
                return "";
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public JSONObject getJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("action", action);
            object.put("authCode", authCode);
            object.put("pages", pages);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object;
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
            return false;
        }
    }

    @Override
    public boolean parserJson(JSONObject object) {
        if(object == null){
            return false;
        }
        try {
            Iterator iterator = object.keys();
            while (iterator.hasNext()){
                String key = iterator.next().toString();
                if(object.isNull(key)) continue;
                Object val = object.get(key);
                if(val == null) continue;
                // Keys are matched after trimming and lower-casing, so the camel-case "authCode"
                // written by getJson, or " AuthCode ", both match "authcode". Unknown keys are
                // ignored and the method still returns true.
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key,"action")){
                    action = val.toString();
                }
                if(TextUtils.equals(key,"authcode")){
                    authCode = val.toString();
                }
                if(TextUtils.equals(key,"pages")){
                    // A non-numeric value such as "2a" throws NumberFormatException, which the
                    // JSONException catch below does not handle; "3" or 3 both give 3.
                    pages = Integer.parseInt(val.toString());
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
