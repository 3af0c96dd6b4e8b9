/*
 * Holds the reply to the phone change request: a status and a message that start at failure
 * defaults and are replaced only by keys found in the parsed JSON.
 */
package com.bx.bx_tld.entity.changephone;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPhoneInfoService extends ServiceBaseEntity {
    /**
     * These defaults stand until parsing, so for an empty or malformed reply, or one without these
     * keys, the object keeps this status and the message 修改失败 (change failed).
     */
    public MifPhoneInfoService() {
        status = "4201007";
        message = "修改失败";
    }

    /**
     * 解析json
     */
    @Override
    public boolean parserJson(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        try {
            JSONObject o = new JSONObject(result);
            return parserJson(o);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析JSON串
     */
    @Override
    public boolean parserJson(JSONObject result) {
        if (result == null) {
            return false;
        }
        try {
            Iterator localIterator = result.keys();
            while (localIterator.hasNext()) {
                String attrName = localIterator.next().toString();
                if (!result.isNull(attrName)) {
                    Object valueObject = result.get(attrName);
                    if (valueObject == null) {
                        continue;
                    }
                    // Keys are trimmed and lowercased, so "Status" or "MESSAGE" match; values are
                    // stored via toString, so a numeric status 0 becomes "0".
                    attrName = attrName.trim().toLowerCase();

                    if (TextUtils.equals(attrName, "status")) {
                        this.status = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "message")) {
                        this.message = valueObject.toString();
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return true;
    }
}
