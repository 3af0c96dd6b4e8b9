/*
 * Holds the reply to a payment request as four strings: status, message, results and orderid.
 * parserJson(String) builds a JSONObject and delegates to parserJson(JSONObject), which copies any
 * of the four keys it finds. Status and message start as failure defaults, so a reply that lacks
 * them still reads as a failure. The setters for results and orderid fire
 * triggerAttributeChangeListener, but parsing does not.
 */
package com.bx.bx_tld.entity.payzhifubao;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveAlipayServiceEntity extends ServiceBaseEntity {

    /**
     * 返回结果
     */
    private String results = "";
    /**
     * 支付订单的id
     */
    private String orderid = "";

    public DriveAlipayServiceEntity() {
        super();
        // Kept unless the reply supplies non-null status or message values; 获取失败 means "fetch
        // failed".
        status = "4303002";
        message = "获取失败";
    }


    public String getResults() {
        return results;
    }

    /**
     * Returns early only for the identical reference; otherwise it assigns the value and reports
     * old and new.
     */
    public void setResults(String value) {
        if (results == value)
            return;

        String oldValue = results;
        results = value;

        // 属性改变会调
        triggerAttributeChangeListener("results", oldValue, results);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String value) {
        if (orderid == value)
            return;

        String oldValue = orderid;
        orderid = value;

        // 属性改变会调
        triggerAttributeChangeListener("orderid", oldValue, orderid);
    }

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
     * Keys are trimmed and lowercased before comparison, JSON nulls are skipped, and unknown keys
     * are ignored. Fields are not reset first, so omitted keys keep their earlier values.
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

                fieldName = fieldName.trim().toLowerCase();
                if ( TextUtils.equals(fieldName, "status")){
                    status = object.toString();
                }
                if ( TextUtils.equals(fieldName, "message")){
                    message = object.toString();
                }

                // Stored as text whatever its JSON type. A nested object becomes its JSON string,
                // for example {"a":1}, and a number 5 becomes "5".
                if ( TextUtils.equals(fieldName, "results")){
                    results = object.toString();
                }
                if ( TextUtils.equals(fieldName, "orderid")){
                    orderid = object.toString();
                }
            }
            // True even if no key matched; only a JSONException gives false.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
