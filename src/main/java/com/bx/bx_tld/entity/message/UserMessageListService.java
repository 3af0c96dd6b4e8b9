/*
 * Holds the reply to a message-list request: a status and message preset in the constructor, plus
 * a list of UserMessageList items. parserJson overwrites status and message from the reply. It
 * turns each element of a results array into a UserMessageList, parsed by that class's own
 * parserJson, and appends it to the list.
 */
package com.bx.bx_tld.entity.message;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表获取服务器端实体
 */
public class UserMessageListService extends ServiceBaseEntity{
    /**
     * 返回结果
     */
    private List<UserMessageList> results;
    /**
     * results starts as an empty list rather than null, so getResults can be iterated even when
     * the reply had no results key.
     */
    public UserMessageListService() {
        this.status = "4201013";
        this.message = "获取失败";
        this.results = new ArrayList<UserMessageList>();

    }

    public List<UserMessageList> getResults() { return this.results; }
    public void setResults(List<UserMessageList> results) {
        if(this.results == results) {
            return;
        }

        List<UserMessageList> oldValue = this.results;
        this.results = results;
        this.triggerAttributeChangeListener("results", oldValue, this.results);
    }

    @Override
    public boolean parserJson(String jsonStr) {
        if(TextUtils.isEmpty(jsonStr)) {
            return false;
        }

        JSONObject jo;
        try {
            jo = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return this.parserJson(jo);
    }

    @Override
    public boolean parserJson(JSONObject jo) {
        if(jo == null) {
            return false;
        }

        try {
            Iterator<?> iterator = jo.keys();
            while(iterator.hasNext()) {
                String keyStr = iterator.next().toString();
                if(jo.isNull(keyStr)) {    //跳过值为null的字段
                    continue;
                }
                Object valueObj = jo.get(keyStr);
                if(valueObj == null) {
                    continue;
                }

                keyStr = keyStr.trim().toLowerCase();

                if(TextUtils.equals(keyStr, "status")) {
                    this.status = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "message")) {
                    this.message = valueObj.toString();
                }
                // The instanceof check skips a results value that is not an array, such as an
                // object or a string. Each element must be an object, because getJSONObject throws
                // JSONException otherwise; that ends parsing with false, and any items already
                // added stay in the list.
                if(TextUtils.equals(keyStr, "results") && valueObj instanceof JSONArray) {
                    JSONArray ja = (JSONArray)valueObj;
                    int len = ja.length();
                    for(int i = 0; i < len; i++) {
                        JSONObject subjo = ja.getJSONObject(i);
                        UserMessageList subModel = new UserMessageList();
                        subModel.parserJson(subjo);
                        // Items are appended, in array order, to whatever the list already holds;
                        // an element {"mid":"7"} yields an item with mid "7" and every other field
                        // at its default.
                        this.results.add(subModel);
                    }
                }

            }
        } catch(JSONException e) {
            return false;
        }

        return true;
    }

}
