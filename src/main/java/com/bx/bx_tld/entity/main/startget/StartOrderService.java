/*
 * Holds the reply to the start request: a status code and a message, preset in the constructor and
 * overwritten by whatever status and message keys parserJson finds. Parsing text first builds a
 * JSONObject and then delegates to the object overload, which matches keys after trimming and
 * lowercasing them.
 */
package com.bx.bx_tld.entity.main.startget;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始接单服务器端实体
 */
public class StartOrderService extends ServiceBaseEntity{

    /**
     * These preset values stay in place if parsing fails or the reply lacks either key, so a
     * caller reading status after an unparseable reply sees the preset code.
     */
    public StartOrderService() {
        this.status = "4203003";
        this.message = "开始接单失败";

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
            }
        } catch(JSONException e) {
            return false;
        }

        return true;
    }

}
