/*
 * Carries a payment amount under a fixed action code and turns it into the HTTP parameters of a
 * request, in the same way as the other client entity in this document but without an IP address.
 * getHttpParams calls getJsonString, which calls getJson, and then optionally encodes the text
 * through the BxDes singleton before storing it under "bxjson". parserJson reads the action and
 * paymoney keys back from JSON, assigning them directly, whereas setPaymoney fires the change
 * listener.
 */
package com.bx.bx_tld.entity.payzhifubao;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveAlipayClientEntity extends ClientBaseEntity {
    /**
     * 付款的钱
     */
    private String paymoney = "";

    public DriveAlipayClientEntity() {
        super();
        // A parsed action key replaces this code.
        action = "1303002";
    }

    public String getPaymoney() {
        return paymoney;
    }

    /**
     * Skips the listener only for the identical reference; an equal but distinct String still
     * fires it.
     */
    public void setPaymoney(String value) {
        if (paymoney == value)
            return;

        String oldValue = paymoney;
        paymoney = value;

        // 属性改变会调
        triggerAttributeChangeListener("paymoney", oldValue, paymoney);
    }

    /**
     * Returns null when the JSON text is empty. If BxDes is enabled, the text is replaced by its
     * encoded form; if encoding throws, the bxjson key is still added, but with a null value.
     */
    @Override
    public HttpParams getHttpParams() {
        String urlString =  getJsonString();
        if ( TextUtils.isEmpty(urlString)){
            return null;
        }
        try {
            if ( BxDes.getSingleton().isEnable()){
                urlString = BxDes.getSingleton().encode(urlString);
            }
        } catch (Exception e) {
            // 加密失败时不发送内容
            urlString = null;
            e.printStackTrace();
        }

        HttpParams params = new HttpParams();
        params.put("bxjson",urlString);
        return params;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject jsonObj = getJson();
            if ( jsonObj == null){
                return "";
            }
            return jsonObj.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", action);
            jsonObj.put("paymoney", paymoney);
            return jsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Empty or malformed text returns false with the fields unchanged.
     */
    @Override
    public boolean parserJson(String json) {
        if ( TextUtils.isEmpty(json)){
            return false;
        }
        try {
            return parserJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unknown keys and JSON null values are skipped, and the matching keys are stored through
     * toString, so a numeric 8 becomes "8".
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean parserJson(JSONObject json){
        if ( null == json){
            return false;
        }
        try {
            String fieldName = null;
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()){
                fieldName = iterator.next().toString();
                if (json.isNull(fieldName)) {
                    continue;
                }
                Object object = json.get(fieldName);
                if ( null == object){
                    continue;
                }
                // Only the comparison is normalized, so " PayMoney " matches paymoney.
                fieldName = fieldName.trim().toLowerCase();
                if ( TextUtils.equals(fieldName, "action")){
                    action = object.toString();
                }
                if ( TextUtils.equals(fieldName, "paymoney")){
                    paymoney = object.toString();
                }

            }
            // True even when neither key was present.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
