/*
 * Parses the reply to an income withdrawal application, keeping only its status and message and
 * ignoring every other key. The constructor presets the failure status and message, so they remain
 * whenever the reply lacks those keys or is never parsed.
 */
package com.bx.bx_tld.entity.profitapply;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请收益返回参数
 *
 */

public class ProfitApplyServiceEntit extends ServiceBaseEntity {

    public ProfitApplyServiceEntit() {
        super();
        this.status = "4204003";
        this.message = "申请失败";
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty text and malformed JSON both return false, leaving the current status and
        // message in place.
        if(TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(jsonString);
            return parserJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject obj) {
        if(obj == null) {
            return false;
        }

        try {
            Iterator iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // An explicit JSON null skips the key, so a null status keeps the previous value.
                if(obj.isNull(key)) {
                    continue;
                }

                Object value = obj.get(key);
                if(value == null) {
                    continue;
                }

                String keyPro = key.trim().toLowerCase();
                if(TextUtils.equals(keyPro, "status")) {
                    this.status = value.toString();
                }
                if(TextUtils.equals(keyPro, "message")) {
                    this.message = value.toString();
                }
            }
            return true;
        } catch (JSONException e){
            return false;
        }
    }
}
