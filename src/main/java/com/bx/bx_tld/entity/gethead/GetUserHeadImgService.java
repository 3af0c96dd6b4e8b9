/*
 * Holds a server response made of the inherited status and message plus a results string. The
 * constructor presets status 4201001 and a failure message, which stay unless the response
 * supplies its own. parserJson(String) builds a JSONObject and passes it to
 * parserJson(JSONObject). That method matches keys regardless of letter case and assigns the
 * fields directly, without the listener notification the setter gives.
 */
package com.bx.bx_tld.entity.gethead;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户头像信息返回(4201001)
 * 获取用户头像信息
 */
public class GetUserHeadImgService extends ServiceBaseEntity {
    /**
     * 返回结果集合
     */
    private String results;

    /**
     * status and message are inherited from ServiceBaseEntity; these presets are what a caller
     * sees if parsing fails or the response omits the keys.
     */
    public GetUserHeadImgService() {
        this.status = "4201001";
        this.message = "获取失败";
        this.results = "";
    }

    /**
     * 获取返回结果集合
     */
    public java.lang.String getResults() {
        return results;
    }

    /**
     * 设置返回结果集合
     */
    public void setResults(java.lang.String results) {
        // Same-reference input returns early; any other value is stored and announced with the
        // previous one.
        if (this.results == results) {
            return;
        }
        String oldResults = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldResults,
                this.results);
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
        // Null or empty input returns false and leaves the presets as they were.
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
                        status = objValue.toString();
                    }

                    if (TextUtils.equals(key, "message")) {
                        message = objValue.toString();
                    }

                    if (TextUtils.equals(key, "results")) {
                        // toString keeps whatever arrived as text: a string value as it is, an
                        // object or array as its JSON text, a number as its digits.
                        results = objValue.toString();
                    }

                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
