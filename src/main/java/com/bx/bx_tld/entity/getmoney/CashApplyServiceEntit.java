/*
 * Holds a server response that carries only the inherited status and message. The constructor
 * presets status 4203012 and a failure message. parserJson(String) builds a JSONObject for
 * parserJson(JSONObject), which overwrites either value when the response has a non-null status or
 * message key in any letter case, and ignores all other keys.
 */
package com.bx.bx_tld.entity.getmoney;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机提现返回(4203012)
 * 司机提现
 */
public class CashApplyServiceEntit extends ServiceBaseEntity {


    /**
     * These presets remain when the response omits the keys, so an unparsed or partial reply still
     * reads as the failure state.
     */
    public CashApplyServiceEntit() {
        this.status = "4203012";
        this.message = "申请失败";
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
        // Null or empty input returns false with the presets untouched.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return parserJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonObj JSONObject
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(JSONObject jsonObj) {
        if (null == jsonObj) {
            return false;
        }
        try {
            Iterator<?> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                if (!jsonObj.isNull(key)) {
                    Object objValue = jsonObj.get(key);
                    if (null == objValue) {
                        continue;
                    }
                    key = key.trim().toLowerCase();

                    if (TextUtils.equals(key, "status")) {
                        // Any JSON value is stored through its text, so a numeric status 4203012
                        // becomes the string "4203012".
                        status = objValue.toString();
                    }

                    if (TextUtils.equals(key, "message")) {
                        message = objValue.toString();
                    }

                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
