/*
 * Holds the reply to a payment request: a status, a message and a nested result object.
 * parserJson(String) turns text into a JSONObject and hands it to parserJson(JSONObject), which
 * copies status and message and passes a nested "results" object on to the WxpayEntity held in
 * results. Status and message start as failure defaults, so a reply that lacks them still reads as
 * a failure.
 */
package com.bx.bx_tld.entity.paywx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveWxpayServiceEntity extends ServiceBaseEntity {

    /**
     * 返回结果
     */
    private WxpayEntity results;

    public DriveWxpayServiceEntity() {
        super();
        // These defaults survive unless the parsed reply contains non-null status or message keys;
        // 获取失败 means "fetch failed".
        status = "4303001";
        message = "获取失败";
        results = new WxpayEntity();
    }

    public WxpayEntity getResults() {
        return results;
    }

    /**
     * Swaps in a new object. Later parsing fills whichever object is current at that time.
     */
    public void setResults(WxpayEntity value) {
        if (results == value)
            return;

        WxpayEntity oldValue = results;
        results = value;

        // 属性改变会调
        triggerAttributeChangeListener("results", oldValue, results);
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
                if ( TextUtils.equals(fieldName, "results")){
                    // Only a JSON object is accepted; a string or array under results is ignored.
                    // The parse runs in place, so keys the nested object lacks keep their earlier
                    // values.
                    if ( object instanceof JSONObject){
                        results.parserJson((JSONObject) object);
                    }
                }
            }
            // True regardless of whether the nested parse succeeded.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
