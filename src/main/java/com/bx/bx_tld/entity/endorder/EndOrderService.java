/*
 * Reads the reply to the action 1203004 request into the inherited status and message. The
 * constructor presets a status code and a message that remain when the reply omits them or sends
 * JSON null. parserJson(String) parses text and delegates to parserJson(JSONObject), which copies
 * only these two keys.
 */
package com.bx.bx_tld.entity.endorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EndOrderService extends ServiceBaseEntity {

    public EndOrderService(){
        status = "4203004";
        message = "停止失败";
    }

    /**
     * 功能：解析json
     */
    @Override
    public boolean parserJson(String jsonKey) {
        boolean result = false;
        // Null, empty or malformed text returns false and leaves the preset values in place.
        if (TextUtils.isEmpty(jsonKey)) {
            return result;
        }

        try {
            JSONObject json = new JSONObject(jsonKey);
            result = parserJson(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (null == json) {
            return result;
        }

        try {
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (json.isNull(key)) {
                    continue;
                }
                Object value = json.get(key);
                if (null == value) {
                    continue;
                }
                // Keys are trimmed and lower-cased, so "Message" also matches; every other key is
                // ignored.
                String valueName = key.trim().toLowerCase();

                if (TextUtils.equals(valueName, "status")) {
                    status = value.toString();
                }
                if (TextUtils.equals(valueName, "message")) {
                    message = value.toString();
                }
            }
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
