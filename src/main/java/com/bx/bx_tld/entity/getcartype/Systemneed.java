/*
 * Holds one system requirement sent by the server, made of a numeric id and a display name.
 * parserJson(String) builds a JSONObject and passes it to parserJson(JSONObject), which matches
 * keys regardless of letter case and assigns the fields directly without notifying listeners. The
 * two setters, by contrast, report each change through triggerAttributeChangeListener from
 * ServiceBaseEntity.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Systemneed extends ServiceBaseEntity {
    /**
     * 系统需求Id
     */
    private int needid;

    /**
     * 系统需求名称(保温箱、保险公司等)
     */
    private String needname;


    /**
     * The defaults, an id of 0 and an empty name, remain when the response lacks those keys or
     * sets them to null.
     */
    public Systemneed() {
        this.needid = 0;
        this.needname = "";
    }

    /**
     * 获取系统需求Id
     */
    public int getNeedid() {
        return needid;
    }

    /**
     * 设置系统需求Id
     */
    public void setNeedid(int needid) {
        // Returns early on an unchanged id, so listeners hear only real changes.
        if (this.needid == needid) {
            return;
        }
        int oldNeedid = this.needid;
        this.needid = needid;
        triggerAttributeChangeListener("needid", oldNeedid,
                this.needid);
    }

    /**
     * 获取系统需求名称(保温箱、保险公司等)
     */
    public java.lang.String getNeedname() {
        return needname;
    }

    /**
     * 设置系统需求名称(保温箱、保险公司等)
     */
    public void setNeedname(java.lang.String needname) {
        if (this.needname == needname) {
            return;
        }
        String oldNeedname = this.needname;
        this.needname = needname;
        triggerAttributeChangeListener("needname",
                oldNeedname, this.needname);
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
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
                    // Lower-casing the key lets "NeedId" or "needId" match "needid".
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "needid")) {
                        // Parsed from the value's text, so 5 and "5" both store 5.
                        needid = Integer.parseInt(objValue.toString());
                    }
                    if (TextUtils.equals(key, "needname")) {
                        needname = objValue.toString();
                    }
                }
            }
            // Reached after every key has been visited; unrecognised keys are skipped, so an empty
            // object also returns true with the defaults kept.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
