/*
 * Reads the reply to the delete request into the inherited status and message. The constructor
 * presets a status code and an empty message; parserJson(String) parses text and delegates to
 * parserJson(JSONObject), which overwrites either field only when the reply carries a non-null
 * value for it.
 */
package com.bx.bx_tld.entity.delMessage;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DelMessageServiceEntity extends ServiceBaseEntity {
    public DelMessageServiceEntity() {
        status = "4204005";
        message = "";
    }

    /**
     * 功能：解析json
     */
    @Override
    public boolean parserJson(String jsonKey) {
        boolean result = false;
        // Empty or malformed text keeps the preset status and returns false.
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
                // JSON nulls are skipped, so a null status in the reply leaves the preset code;
                // keys match after trimming and lower-casing.
                if (json.isNull(key)) {
                    continue;
                }
                Object value = json.get(key);
                if (null == value) {
                    continue;
                }
                String valueName = key.trim().toLowerCase();

                if (TextUtils.equals(valueName, "status")) {
                    status = value.toString();
                }
                if (TextUtils.equals(valueName, "message")) {
                    message = value.toString();
                }
            }
            // True means every key was visited, not that status or message was present.
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
