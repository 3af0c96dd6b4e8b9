/*
 * Builds the request for a paged message list: a login credential plus an integer page number and
 * message type, sent with the action code set in the constructor. getHttpParams serializes through
 * getJsonString and getJson, encodes the text with BxDes when it is enabled, and sends it as the
 * bxjson parameter. parserJson reads the same four keys back, matching them case-insensitively.
 */
package com.bx.bx_tld.entity.message;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表获取客户端实体
 */
public class UserMessageListClient extends ClientBaseEntity{
    /**
     * 登录凭证
     */
    private String authCode;
    /**
     * 页数
     */
    private int pages;
    /**
     * 消息类型
     */
    private int type;
    /**
     * pages and type both start at 1, so a request built without calling setters asks for page 1
     * of type 1; authCode starts empty rather than null.
     */
    public UserMessageListClient() {
        this.action = "1201013";
        this.authCode = "";
        this.pages = 1;
        this.type = 1;

    }

    public String getAuthCode() { return this.authCode; }
    public void setAuthCode(String authCode) {
        if(this.authCode == authCode) {
            return;
        }

        String oldValue = this.authCode;
        this.authCode = authCode;
        this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public int getPages() { return this.pages; }
    /**
     * Ints compare by value, so setting the current page again notifies nothing; any int,
     * including zero or a negative number, is stored as given.
     */
    public void setPages(int pages) {
        if(this.pages == pages) {
            return;
        }

        int oldValue = this.pages;
        this.pages = pages;
        this.triggerAttributeChangeListener("pages", oldValue, this.pages);
    }

    public int getType() { return this.type; }
    public void setType(int type) {
        if(this.type == type) {
            return;
        }

        int oldValue = this.type;
        this.type = type;
        this.triggerAttributeChangeListener("type", oldValue, this.type);
    }


    /**
     * Returns null only when serialization gives an empty string. Otherwise the one bxjson
     * parameter carries the JSON text, encoded first when BxDes reports itself enabled, or null if
     * the encoder threw.
     */
    @Override
    public HttpParams getHttpParams() {
        String jsonStr = this.getJsonString();
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            if(BxDes.getSingleton().isEnable()){
                jsonStr = BxDes.getSingleton().encode(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", jsonStr);
        return httpParams;
    }

    @Override
    public String getJsonString() {
        String jsonStr = "";
        try {
            JSONObject jsonObj = this.getJson();
            if(jsonObj == null) {
                return jsonStr;
            }
            jsonStr = jsonObj.toString();
        } catch(Exception e) {

        }

        return jsonStr;
    }

    /**
     * pages and type go out as JSON numbers; a new instance yields the keys action "1201013",
     * authCode "", pages 1 and type 1, in any order.
     */
    @Override
    public JSONObject getJson() {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("action", this.action);
            jsonObj.put("authCode", this.authCode);
            jsonObj.put("pages", this.pages);
            jsonObj.put("type", this.type);
        } catch(JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObj;
    }

    @Override
    public boolean parserJson(String jsonStr) {
        if(TextUtils.isEmpty(jsonStr)) {
            return false;
        }

        JSONObject jo;
        try {
            jo = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return this.parserJson(jo);
    }

    @Override
    public boolean parserJson(JSONObject jo) {
        if(jo == null) {
            return false;
        }

        try {
            Iterator<?> iterator = jo.keys();
            while(iterator.hasNext()) {
                String keyStr = iterator.next().toString();
                if(jo.isNull(keyStr)) {    //跳过值为null的字段
                    continue;
                }
                Object valueObj = jo.get(keyStr);
                if(valueObj == null) {
                    continue;
                }

                // Matching on lowercased keys lets the camel-case authCode written by getJson
                // match the literal authcode below.
                keyStr = keyStr.trim().toLowerCase();

                if(TextUtils.equals(keyStr, "action")) {
                    this.action = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "authcode")) {
                    this.authCode = valueObj.toString();
                }
                // Numbers and numeric strings both parse through their text form, so 2 or "2" sets
                // pages to 2.
                if(TextUtils.equals(keyStr, "pages")) {
                    this.pages = Integer.parseInt(valueObj.toString());
                }
                if(TextUtils.equals(keyStr, "type")) {
                    this.type = Integer.parseInt(valueObj.toString());
                }

            }
        } catch(JSONException e) {
            return false;
        }

        return true;
    }

}
