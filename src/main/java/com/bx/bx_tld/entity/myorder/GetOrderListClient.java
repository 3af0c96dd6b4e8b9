/*
 * Builds the request that asks for one page of the signed-in user's orders, filtered by flag.
 * Setters store authCode, pages and flag and notify change listeners. getJson packs them with the
 * action code into a JSON object, getJsonString turns that object into text, and getHttpParams
 * sends the text as the single form field bxjson, encoded by BxDes when BxDes is enabled.
 * parserJson reads the same four keys back in, matching them without regard to letter case or
 * surrounding spaces.
 */
package com.bx.bx_tld.entity.myorder;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderListClient extends ClientBaseEntity {

    private String authCode;      //	登陆后返回的authcode

    private int pages;      //	请求的页码

    private int flag;      //	1表示未完成的，2表示已完成的

    /**
     * Starts on page 1 with flag 1 and an empty authCode; the action code set here is what getJson
     * sends.
     */
    public GetOrderListClient(){
        this.action = "1203001";
        this.authCode = "";
        this.pages = 1;
        this.flag = 1;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Strings are compared by reference, not content, so another String object with the same
        // text still replaces the field and fires the listener; only the very same reference is a
        // no-op.
        if(this.authCode == authCode){
            return;
        }
        String oldAuthCode = this.authCode;
        this.authCode = authCode;
        this.triggerAttributeChangeListener("authCode", oldAuthCode, this.authCode);
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        // Going from page 1 to 2 fires the listener with old value 1 and new value 2; setting 2
        // again does nothing.
        if(this.pages == pages){
            return;
        }
        int oldPages = this.pages;
        this.pages = pages;
        this.triggerAttributeChangeListener("pages", oldPages, this.pages);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if(this.flag == flag){
            return;
        }
        int oldFlag = this.flag;
        this.flag = flag;
        this.triggerAttributeChangeListener("flag", oldFlag, this.flag);
    }

    @Override
    public HttpParams getHttpParams() {
        // An empty string here means getJson failed, and the method then returns null instead of
        // params.
        String str = getJsonString();
        if(TextUtils.isEmpty(str)){
            return null;
        }
        String result = null;
        try {
            // With BxDes enabled the JSON text is encoded before sending; otherwise the plain text
            // is sent. An error is only printed, and result stays null.
            result = ((BxDes.getSingleton().isEnable()) ? BxDes.getSingleton().encode(str) : str);
        }catch (Exception e){
            e.printStackTrace();
        }

        HttpParams params = new HttpParams();
        // The whole request travels as this one field rather than as one field per value.
        params.put("bxjson", result);

        return params;
    }

    @Override
    public String getJsonString() {
        String json = "";
        try{
            JSONObject jsonObject = getJson();
            if(jsonObject == null){
                return "";
            }
            json = jsonObject.toString();
        }catch (Exception e){

        }
        return json;
    }

    @Override
    public JSONObject getJson() {
        JSONObject jsonObject = null;
        try{
            jsonObject = new JSONObject();
            // Keys are written in camel case (authCode), while parserJson lowercases incoming
            // keys, so this output parses back into the same fields.
            jsonObject.put("action", this.action);
            jsonObject.put("authCode", this.authCode);
            jsonObject.put("pages", this.pages);
            jsonObject.put("flag", this.flag);
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public boolean parserJson(String jsonString) {
        if(TextUtils.isEmpty(jsonString)){
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return parserJson(jsonObject);
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }
        try{
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // A JSON null is skipped, so the field keeps its current value.
                if(jsonObject.isNull(key)){
                    continue;
                }
                Object object = jsonObject.get(key);
                if(object == null){
                    continue;
                }
                // Keys are trimmed and lowercased before matching, e.g. " AuthCode" matches
                // authcode.
                String lowerKey = key.trim().toLowerCase();
                if(TextUtils.equals(lowerKey, "action")) {
                    this.action = object.toString();
                }
                if(TextUtils.equals(lowerKey, "authcode")) {
                    this.authCode = object.toString();
                }
                if(TextUtils.equals(lowerKey, "pages")) {
                    // pages and flag are parsed from their text form, so both 3 and "3" give 3.
                    this.pages = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "flag")) {
                    this.flag = Integer.parseInt(object.toString());
                }
            }
        }catch (JSONException e){
            return false;
        }
        return true;
    }
}
