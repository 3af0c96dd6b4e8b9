/*
 * Parses the server's reply to the cancel-order request into the inherited status and message
 * fields. The constructor presets a failure status code and a failure message. A reply that lacks
 * either key, or that fails to parse, leaves those defaults in place.
 */
package com.bx.bx_tld.entity.cancelItme;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

//取消订单响应
public class CancleOrderService extends ServiceBaseEntity  {
    public CancleOrderService() {
        super();
        status = "4203008";
        message = "取消失败";

    }


    @Override
    public boolean parserJson(String jsonStr) {
        if(TextUtils.isEmpty(jsonStr))
            return false;
        try {
            return parserJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keys are trimmed and lowercased before matching, so "Status" also counts. Null-valued and
     * unknown keys are skipped. Values are kept as text, so a numeric status of 0 becomes "0".
     */
    @Override
    public boolean parserJson(JSONObject json) {
        if(json == null)
            return false;
        try {
            Iterator<?> iter = json.keys();
            String key = "";
            while (iter.hasNext()) {
                key = iter.next().toString();
                if(json.isNull(key))
                    continue;
                Object value = json.get(key);
                if(value == null)
                    continue;
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key, "status")){
                    status = value.toString();
                }
                if(TextUtils.equals(key, "message")){
                    message = value.toString();
                }

            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
}
