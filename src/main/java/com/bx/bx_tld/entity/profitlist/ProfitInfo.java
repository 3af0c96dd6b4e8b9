/*
 * Holds one entry of the profit list: six string fields filled from a JSON object. Each field
 * starts as an empty string, so a key absent from the JSON, or present with a JSON null, leaves ""
 * rather than null. GetProfitListService creates one instance per array element and calls
 * parserJson(JSONObject) on it; the string overload only parses the text first and delegates.
 * Setters fire triggerAttributeChangeListener with the field name, old and new value, while
 * parsing assigns fields directly without firing it.
 */
package com.bx.bx_tld.entity.profitlist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ServiceBaseEntity, yet its parser reads only its own six keys and never assigns status
 * or message.
 */
public class ProfitInfo extends ServiceBaseEntity {
    private String driveid;
    private String nickname;
    private String realname;
    private String headimg;
    private String ordernum;
    private String profit;

    public ProfitInfo() {
        driveid = "";
        nickname = "";
        realname = "";
        headimg = "";
        ordernum = "";
        profit = "";
    }

    public String getDriveid() {
        return driveid;
    }

    public void setDriveid(String driveid) {
        // Reference comparison: an equal-content but distinct String still replaces the field and
        // fires the listener.
        if (this.driveid == driveid) {
            return;
        }
        String oldValue = this.driveid;
        this.driveid = driveid;
        triggerAttributeChangeListener("driveid", oldValue, this.driveid);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        if (this.nickname == nickname) {
            return;
        }
        String oldValue = this.nickname;
        this.nickname = nickname;
        triggerAttributeChangeListener("nickname", oldValue, this.nickname);
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        if (this.realname == realname) {
            return;
        }
        String oldValue = this.realname;
        this.realname = realname;
        triggerAttributeChangeListener("realname", oldValue, this.realname);
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        if (this.headimg == headimg) {
            return;
        }
        String oldValue = this.headimg;
        this.headimg = headimg;
        triggerAttributeChangeListener("headimg", oldValue, this.headimg);
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        if (this.ordernum == ordernum) {
            return;
        }
        String oldValue = this.ordernum;
        this.ordernum = ordernum;
        triggerAttributeChangeListener("ordernum", oldValue, this.ordernum);
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        if (this.profit == profit) {
            return;
        }
        String oldValue = this.profit;
        this.profit = profit;
        triggerAttributeChangeListener("profit", oldValue, this.profit);
    }

    @Override
    public boolean parserJson(String json) {
        // Empty or null text returns false without touching any field; malformed text prints the
        // trace and returns false.
        if(TextUtils.isEmpty(json)){
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            return parserJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean parserJson(JSONObject object) {
        if(object == null){
            return false;
        }
        try {
            Iterator iterator = object.keys();
            while (iterator.hasNext()){
                String key = iterator.next().toString();
                // isNull is true for JSON null and for missing keys, so such entries keep the
                // field's previous value.
                if(object.isNull(key)) continue;
                Object val = object.get(key);
                if(val == null) continue;
                // Matching ignores case and surrounding spaces, so "ProfIt " sets profit; when two
                // keys normalize to the same name, the one iterated later wins.
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key,"driveid")){
                    driveid = val.toString();
                }
                if(TextUtils.equals(key,"nickname")){
                    nickname = val.toString();
                }
                if(TextUtils.equals(key,"realname")){
                    realname = val.toString();
                }
                if(TextUtils.equals(key,"headimg")){
                    headimg = val.toString();
                }
                if(TextUtils.equals(key,"ordernum")){
                    ordernum = val.toString();
                }
                if(TextUtils.equals(key,"profit")){
                    // Any JSON type is stored through toString, so a numeric profit 12.5 is stored
                    // as "12.5" and the caller must parse it.
                    profit = val.toString();
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
