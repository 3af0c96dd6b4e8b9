/*
 * Reads a JSON response into the inherited status and message plus a nested CurrentOrderInfo. The
 * constructor presets a status code and message that stay in place unless the response carries its
 * own values, and results starts as an empty CurrentOrderInfo. parserJson(String) parses text and
 * delegates to parserJson(JSONObject), which copies status and message and hands a results object
 * down to CurrentOrderInfo.
 */
package com.bx.bx_tld.entity.currentOrderInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentOrderService extends ServiceBaseEntity {

    /*
     * 返回数据私有变量
     */
    private CurrentOrderInfo results;

    public GetCurrentOrderService(){
        status = "4203006";
        message = "获取失败";
        results = new CurrentOrderInfo();
    }

    public CurrentOrderInfo getResults() {
        return results;
    }

    public void setResults(CurrentOrderInfo results) {
        // Reference comparison: a different object fires the listener even when its contents
        // match.
        if (this.results == results) {
            return;
        }
        CurrentOrderInfo oldValue = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldValue, this.results);
    }

    /**
     * 功能：解析json
     */
    @Override
    public boolean parserJson(String jsonKey) {
        boolean result = false;
        // Null, empty or malformed text leaves the preset status and message and returns false.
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
                // Trimming and lower-casing lets "Status" or " MESSAGE " match too; keys with JSON
                // null values were skipped above, so they never clear a default.
                String valueName = key.trim().toLowerCase();

                if (TextUtils.equals(valueName, "status")) {
                    status = value.toString();
                }
                if (TextUtils.equals(valueName, "message")) {
                    message = value.toString();
                }
                // A results value that is not a JSON object, such as a string or an array, is
                // ignored. An object is parsed into the existing results instance, not a new one,
                // so no listener fires, and the nested parse's return value is discarded.
                if(TextUtils.equals(valueName, "results")){
                    if (value instanceof JSONObject) {
                        results.parserJson((JSONObject) value);
                    }
                }
            }
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
