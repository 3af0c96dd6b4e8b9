/*
 * Builds a request carrying a flag, a user id, and a delivery province code, province and city
 * under a fixed action code. getJson writes the action and the five fields into one JSONObject,
 * and getJsonString renders it. getHttpParams puts that text under the single form field "bxjson",
 * encoded by the BxDes singleton when it is enabled. parserJson reads the same keys back after
 * trimming and lowercasing them, so an entity can be rebuilt from the body it produces.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取车型
 */
public class BasicEditClientEntity extends ClientBaseEntity {

    //标志符 	int
    private int flag = 1;
    //用户id 	string
    private String uid = "";
    //配送省份属性代号 	string
    private String pncode = "";
    //配送省份 	string
    private String province = "";
    // 配送城市 	string
    private String city = "";

    /**
     * Only the action is set here, and the five fields keep their declared defaults: flag 1 and
     * empty strings.
     */
    public BasicEditClientEntity() {
        action = "1100112";
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag){
        // The int is compared by value, so setting the same number never fires the listener.
        if(this.flag == flag) return;
        int oldflag = this.flag;
        this.flag = flag;
        triggerAttributeChangeListener("flag", oldflag, this.flag);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid){
        // Strings are compared by reference, so only passing the very same object skips the
        // listener.
        if(this.uid == uid) return;
        String olduid = this.uid;
        this.uid = uid;
        triggerAttributeChangeListener("uid", olduid, this.uid);
    }

    public String getPncode() {
        return pncode;
    }

    public void setPncode(String pncode){
        if(this.pncode == pncode) return;
        String oldpncode = this.pncode;
        this.pncode = pncode;
        triggerAttributeChangeListener("pncode", oldpncode, this.pncode);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province){
        if(this.province == province) return;
        String oldprovince = this.province;
        this.province = province;
        triggerAttributeChangeListener("province", oldprovince, this.province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city){
        if(this.city == city) return;
        String oldcity = this.city;
        this.city = city;
        triggerAttributeChangeListener("city", oldcity, this.city);
    }

    @Override
    public HttpParams getHttpParams() {

        // An empty string, which getJsonString returns when building the JSON fails, leads to null
        // instead of params.
        String jsonstr = getJsonString();
        if (TextUtils.isEmpty(jsonstr)) {
            return null;
        }

        String paramstr = null;

        try {

            //如果开启加密的话进行加密
            if(BxDes.getSingleton().isEnable()){
                paramstr = BxDes.getSingleton().encode(jsonstr);
            }else{
                paramstr = jsonstr;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        HttpParams params = new HttpParams();
        // The whole request travels as this one field, so the server sees the plain or encoded
        // JSON under "bxjson".
        params.put("bxjson", paramstr);

        return params;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            if (json == null) {
                return "";
            }

            return json.toString();
        } catch (Exception ex) {

        }

        return "";
    }

    @Override
    public JSONObject getJson() {

        try {
            JSONObject json = new JSONObject();
            // Every key is written in a spelling that the parser's lowercased comparisons match,
            // so parsing this object's text restores the same values.
            json.put("action", action);
            // flag is written as a JSON number, and the other fields as strings.
            json.put("flag", flag);
            json.put("uid", uid);
            json.put("pncode", pncode);
            json.put("province", province);
            json.put("city", city);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean parserJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }


        try {
            return parserJson(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject json){
        if(json == null) return false;

        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();

                if(json.isNull(key)){
                    continue;
                }

                Object valueobj = json.get(key);
                if(valueobj == null){
                    continue;
                }

                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "action")) {
                    // A parsed "action" replaces the code set in the constructor.
                    this.action = valueobj.toString();
                }
                if (TextUtils.equals(key, "flag")) {
                    // flag is read from the value's text, so both 2 and "2" give 2.
                    this.flag = Integer.parseInt(valueobj.toString());
                }
                if (TextUtils.equals(key, "uid")) {
                    this.uid = valueobj.toString();
                }
                if (TextUtils.equals(key, "pncode")) {
                    this.pncode = valueobj.toString();
                }
                if (TextUtils.equals(key, "province")) {
                    this.province = valueobj.toString();
                }
                if (TextUtils.equals(key, "city")) {
                    this.city = valueobj.toString();
                }
            }
        }catch(JSONException e){
            // A JSONException returns false, and fields set from earlier keys keep their new
            // values.
            return false;
        }

        return true;
    }
}
