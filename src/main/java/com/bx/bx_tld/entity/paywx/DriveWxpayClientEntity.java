/*
 * Carries a payment amount and an IP address under a fixed action code, and turns them into the
 * HTTP parameters of a request. getHttpParams builds its result by calling getJsonString, which
 * calls getJson, and then optionally encodes the text through the BxDes singleton before storing
 * it under the "bxjson" key. The parserJson pair reads the same three keys back from JSON text or
 * a JSONObject. The setters report each change through triggerAttributeChangeListener, but
 * parserJson assigns the fields directly and fires no listener.
 */
package com.bx.bx_tld.entity.paywx;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveWxpayClientEntity extends ClientBaseEntity {

    /**
     * IP地址
     */
    private String ipaddress = "";
    /**
     * 付款的钱
     */
    private String paymoney = "";

    public DriveWxpayClientEntity() {
        super();
        // Sent as the "action" key by getJson; parserJson overwrites it when its input carries an
        // action key.
        action = "1303001";
    }

    public String getIpaddress() {
        return ipaddress;
    }

    /**
     * Returns early only when the identical String reference is passed, so an equal but distinct
     * String still fires the listener with old and new values.
     */
    public void setIpaddress(String value) {
        if (ipaddress == value)
            return;

        String oldValue = ipaddress;
        ipaddress = value;

        // 属性改变会调
        triggerAttributeChangeListener("ipaddress", oldValue, ipaddress);
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String value) {
        if (paymoney == value)
            return;

        String oldValue = paymoney;
        paymoney = value;

        // 属性改变会调
        triggerAttributeChangeListener("paymoney", oldValue, paymoney);
    }

    /**
     * Returns null when getJsonString yields "", which happens only if getJson returned null or
     * threw. When BxDes reports it is enabled, the JSON text is replaced by its encoded form. If
     * encoding throws, the params still carry the bxjson key, but with a null value instead of the
     * plain JSON.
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
        // Any exception becomes "", so getHttpParams treats a failed build as nothing to send
        // rather than crashing.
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
        // With paymoney "12.50" and ipaddress left at its default, this yields
        // {"action":"1303001","ipaddress":"","paymoney":"12.50"}; a JSONException yields null
        // instead.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("action", action);
            jsonObj.put("ipaddress", ipaddress);
            jsonObj.put("paymoney", paymoney);

            return jsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Empty or malformed text returns false and leaves every field unchanged.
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
     * Keys other than action, ipaddress and paymoney are ignored, and JSON null values are
     * skipped, so those fields keep their previous contents.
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

                // Lookup above used the raw key; only the comparison is normalized, so " PayMoney
                // " still matches paymoney.
                fieldName = fieldName.trim().toLowerCase();

                if ( TextUtils.equals(fieldName, "action")){
                    // Values are stored through toString, so a numeric 12.5 becomes "12.5".
                    action = object.toString();
                }
                if ( TextUtils.equals(fieldName, "ipaddress")){
                    ipaddress = object.toString();
                }
                if ( TextUtils.equals(fieldName, "paymoney")){
                    paymoney = object.toString();
                }
            }
            // True even when none of the known keys was present.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
