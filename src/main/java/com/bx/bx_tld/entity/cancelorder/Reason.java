/*
 * Represents one cancellation reason: an integer id and a display name read from a JSON object,
 * plus an isSelect flag kept only in memory. ReasonServiceEntity creates one of these for each
 * element of its results array and calls parserJson on it. The setters for id and name notify
 * listeners on a change, while the selection flag is set silently and is never read from JSON.
 */
package com.bx.bx_tld.entity.cancelorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
取消原因
 */
public class Reason extends ServiceBaseEntity{
    private int reasonid;
    private String reasonname;
    private boolean isSelect;
    public Reason(){
        this.isSelect = false;
        reasonid = 0;
        reasonname = "";
    }

    public int getReasonid() {
        return reasonid;
    }

    /**
     * The int comparison is by value, so setting the current id again sends no notification.
     */
    public void setReasonid(int reasonid) {
        if(this.reasonid == reasonid)
            return;
        int old = this.reasonid;
        this.reasonid = reasonid;
        triggerAttributeChangeListener("reasonid", old, this.reasonid);
    }

    public String getReasonname() {
        return reasonname;
    }

    public void setReasonname(String reasonname) {
        if(this.reasonname == reasonname)
            return;
        String old = this.reasonname;
        this.reasonname = reasonname;
        triggerAttributeChangeListener("reasonname", old, this.reasonname);
    }

    @Override
    public boolean parserJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return false;
        try {
            return parserJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keys are matched after trimming and lowercasing. reasonid goes through Integer.parseInt of
     * its text, so 5 and "5" both give 5. Text such as "5.0" raises NumberFormatException, which
     * the JSONException handler below does not catch.
     */
    @Override
    public boolean parserJson(JSONObject json) {
        if (json == null)
            return false;
        try {
            Iterator<?> iter = json.keys();
            String key = "";
            while (iter.hasNext()) {
                key = iter.next().toString();
                if (json.isNull(key))
                    continue;
                Object value = json.get(key);
                if (value == null)
                    continue;
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "reasonid")) {
                    reasonid = Integer.parseInt(value.toString());
                }
                if (TextUtils.equals(key, "reasonname")) {
                    reasonname = value.toString();
                }

            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This flag fires no change listener and is neither read nor written by parserJson.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
