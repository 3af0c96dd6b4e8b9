/*
 * Builds the grab-order request for action "1203011", carrying an auth code and an order id, and
 * can read those fields back from JSON. The request path runs getHttpParams to getJsonString to
 * getJson: the JSON text is encoded by the BxDes singleton when it reports enabled, otherwise sent
 * unchanged, and is placed under the one form field "bxjson". An empty JSON string makes
 * getHttpParams return null instead of an empty parameter set.
 */
package com.bx.bx_tld.entity.qiangdan;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GrabOrderClient extends ClientBaseEntity {
    private String authCode;//认证码
    /**
     * Sent as-is; this class does not check that it is non-empty before building the request.
     */
    private String orderid;//订单号
    public GrabOrderClient() {
        action = "1203011";
        authCode = "";
        orderid = "";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Identity check, not equals: a new String with the same text still fires the change
        // listener.
        if (this.authCode == authCode) {
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if (this.orderid == orderid) {
            return;
        }
        String oldValue = this.orderid;
        this.orderid = orderid;
        triggerAttributeChangeListener("orderid", oldValue, this.orderid);
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String bxjson = null;
        try {
            // Encryption is decided per call from the singleton's current enable flag, so toggling
            // it affects the next request built.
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
            // getJson returns null only when a put throws JSONException; both that and any other
            // exception collapse to "".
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
            // Written with camel-case "authCode"; parserJson still reads it back because it
            // lower-cases keys before comparing.
            object.put("authCode", authCode);
            object.put("orderid", orderid);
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
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key,"action")){
                    action = val.toString();
                }
                if(TextUtils.equals(key,"authcode")){
                    authCode = val.toString();
                }
                if(TextUtils.equals(key,"orderid")){
                    // Any JSON type is kept as text, so a numeric order id 1024 is stored as
                    // "1024".
                    orderid = val.toString();
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
