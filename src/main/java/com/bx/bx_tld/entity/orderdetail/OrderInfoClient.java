/*
 * Builds the request for one order's detail, identified by orderid, together with the authCode of
 * the signed-in user. getJson packs action, authCode and orderid into a JSON object, getJsonString
 * turns that object into text, and getHttpParams sends the text as the bxjson field, encoded by
 * BxDes when BxDes is enabled. parserJson reads the same three keys back, matching them after
 * trimming and lowercasing.
 */
package com.bx.bx_tld.entity.orderdetail;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoClient extends ClientBaseEntity {

    private String authCode;      //	登陆后返回的authcode

    private String orderid;      //	订单ID  订单号

    /**
     * authCode and orderid start empty rather than null; the action code set here is what getJson
     * sends.
     */
    public OrderInfoClient(){
        this.action = "1203002";
        this.authCode = "";
        this.orderid = "";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Compares by reference, so an equal but distinct String still replaces the field and
        // fires the listener.
        if(this.authCode == authCode){
            return;
        }
        String oldAuthCode = this.authCode;
        this.authCode = authCode;
        this.triggerAttributeChangeListener("authCode", oldAuthCode, this.authCode);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if(this.orderid == orderid){
            return;
        }
        String oldOrderid = this.orderid;
        this.orderid = orderid;
        this.triggerAttributeChangeListener("orderid", oldOrderid, this.orderid);
    }

    @Override
    public HttpParams getHttpParams() {
        // An empty string means getJson failed; no params are built then, and null is returned.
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
            jsonObject.put("action", this.action);
            // The key is written in camel case, while parserJson lowercases incoming keys, so this
            // output parses back into authCode.
            jsonObject.put("authCode", this.authCode);
            jsonObject.put("orderid", this.orderid);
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
                // Trimming and lowercasing let keys such as "OrderId" or " authCode " still match.
                String lowerKey = key.trim().toLowerCase();
                if(TextUtils.equals(lowerKey, "action")) {
                    this.action = object.toString();
                }
                if(TextUtils.equals(lowerKey, "authcode")) {
                    this.authCode = object.toString();
                }
                if(TextUtils.equals(lowerKey, "orderid")) {
                    this.orderid = object.toString();
                }
            }
        }catch (JSONException e){
            return false;
        }
        return true;
    }
}
