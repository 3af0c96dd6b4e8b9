/*
 * Parses the grab-order reply, which carries only a status and a message. The constructor presets
 * the status "4203011" and a failure message, so those stay unless the reply supplies non-null
 * values for them; the parse returns true even when neither key is present.
 */
package com.bx.bx_tld.entity.qiangdan;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GrabOrderService extends ServiceBaseEntity {

    public GrabOrderService() {
        status = "4203011";
        message = "抢单失败";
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
            // Malformed text prints the trace and returns false, leaving the preset status and
            // message.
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
                // Keys are trimmed and lower-cased, so "Status" or " MESSAGE " match; every other
                // key is ignored.
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key,"status")){
                    status = val.toString();
                }
                if(TextUtils.equals(key,"message")){
                    message = val.toString();
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
