/*
 * Holds one income record (id, name, amount, time added, state) read from a JSON object, with
 * setters that report each change through the inherited attribute-change listener. Values arrive
 * either one field at a time through the setters or all at once through parserJson, which
 * ProfitRecordServiceEntity calls for each element of its results array. Parsing writes the fields
 * directly, so it fires no change notifications.
 */
package com.bx.bx_tld.entity.profitRecord;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益记录的bean
 *
 */

public class ProfitRecord extends ServiceBaseEntity{

    // 记录id
    private String profitid;
    public String getProfitid() {
        return profitid;
    }
    public void setProfitid(String value) {
        // Compares references, not contents, so an equal but separate String instance still counts
        // as a change and fires the listener.
        if (this.profitid == value) {
            return;
        }

        String oldValue = this.profitid;
        this.profitid = value;
        triggerAttributeChangeListener("profitid", oldValue, this.profitid);
    }

    // 名称
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String value) {
        if (this.name == value) {
            return;
        }

        String oldValue = this.name;
        this.name = value;
        triggerAttributeChangeListener("name", oldValue, this.name);
    }

    // 钱数
    private String mongey;
    public String getMongey() {
        return mongey;
    }
    public void setMongey(String value) {
        if (this.mongey == value) {
            return;
        }

        String oldValue = this.mongey;
        this.mongey = value;
        triggerAttributeChangeListener("mongey", oldValue, this.mongey);
    }

    // 添加时间
    private String addtime;
    public String getAddtime() {
        return addtime;
    }
    public void setAddtime(String value) {
        if (this.addtime == value) {
            return;
        }

        String oldValue = this.addtime;
        this.addtime = value;
        triggerAttributeChangeListener("addtime", oldValue, this.addtime);
    }

    // 状态
    private int state;
    public int getState() {
        return state;
    }
    public void setState(int value) {
        if (this.state == value) {
            return;
        }

        int oldValue = this.state;
        this.state = value;
        triggerAttributeChangeListener("state", oldValue, this.state);
    }


    /**
     * Every string field starts empty and state starts at zero, so a record whose JSON lacks a key
     * keeps these values instead of null.
     */
    public ProfitRecord() {
        super();
        this.profitid = "";
        this.name = "";
        this.mongey = "";
        this.addtime = "";
        this.state = 0;
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty input returns false without touching any field; malformed JSON is caught,
        // printed and also yields false.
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
                // An explicit JSON null is skipped, so that key leaves its field at its previous
                // value.
                if(obj.isNull(key)) {
                    continue;
                }

                Object value = obj.get(key);
                if(value == null) {
                    continue;
                }

                // Keys are trimmed and lowercased before matching, so " ProfitId " sets profitid;
                // keys that match none of the five names are ignored.
                String keyPro = key.trim().toLowerCase();
                if(TextUtils.equals(keyPro, "profitid")) {
                    this.profitid = value.toString();
                }
                if(TextUtils.equals(keyPro, "name")) {
                    this.name = value.toString();
                }
                if(TextUtils.equals(keyPro, "mongey")) {
                    this.mongey = value.toString();
                }
                if(TextUtils.equals(keyPro, "addtime")) {
                    this.addtime = value.toString();
                }
                if(TextUtils.equals(keyPro, "state")) {
                    // The value goes through its string form, so 2 and "2" both give 2; text such
                    // as "2.5" throws NumberFormatException, which the JSONException handler below
                    // does not catch, so it reaches the caller.
                    this.state = Integer.parseInt(value.toString());
                }
            }
            return true;
        } catch (JSONException e){
            return false;
        }
    }
}
