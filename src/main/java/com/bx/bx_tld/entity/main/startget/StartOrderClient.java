/*
 * Builds the request for the action code set in the constructor: a login credential, an address
 * split into province, city and area, and longitude and dimension values, all held as strings.
 * getHttpParams calls getJsonString, which calls getJson to write the action and the seven fields
 * under fixed keys. The resulting text is encoded through BxDes when it reports enabled and is
 * sent as the single bxjson parameter. parserJson reads the same keys back, matching them
 * case-insensitively, so one instance's JSON output can fill another instance.
 */
package com.bx.bx_tld.entity.main.startget;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始接单客户端实体
 */
public class StartOrderClient extends ClientBaseEntity{
    /**
     * 登录凭证
     */
    private String authCode;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 区域
     */
    private String area;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String dimension;
    /**
     * Every field starts as an empty string rather than null, so getJson emits all eight keys with
     * string values even when no setter was called; the action code fixed here goes out under the
     * action key.
     */
    public StartOrderClient() {
        this.action = "1203003";
        this.authCode = "";
        this.address = "";
        this.province = "";
        this.city = "";
        this.area = "";
        this.longitude = "";
        this.dimension = "";

    }

    public String getAuthCode() { return this.authCode; }
    /**
     * Returns without notifying when handed the same reference already held; otherwise stores the
     * value and passes the old and new values to the change listener under the field's name. Every
     * setter in this class follows the same pattern.
     */
    public void setAuthCode(String authCode) {
        if(this.authCode == authCode) {
            return;
        }

        String oldValue = this.authCode;
        this.authCode = authCode;
        this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public String getAddress() { return this.address; }
    public void setAddress(String address) {
        if(this.address == address) {
            return;
        }

        String oldValue = this.address;
        this.address = address;
        this.triggerAttributeChangeListener("address", oldValue, this.address);
    }

    public String getProvince() { return this.province; }
    public void setProvince(String province) {
        if(this.province == province) {
            return;
        }

        String oldValue = this.province;
        this.province = province;
        this.triggerAttributeChangeListener("province", oldValue, this.province);
    }

    public String getCity() { return this.city; }
    public void setCity(String city) {
        if(this.city == city) {
            return;
        }

        String oldValue = this.city;
        this.city = city;
        this.triggerAttributeChangeListener("city", oldValue, this.city);
    }

    public String getArea() { return this.area; }
    public void setArea(String area) {
        if(this.area == area) {
            return;
        }

        String oldValue = this.area;
        this.area = area;
        this.triggerAttributeChangeListener("area", oldValue, this.area);
    }

    public String getLongitude() { return this.longitude; }
    public void setLongitude(String longitude) {
        if(this.longitude == longitude) {
            return;
        }

        String oldValue = this.longitude;
        this.longitude = longitude;
        this.triggerAttributeChangeListener("longitude", oldValue, this.longitude);
    }

    public String getDimension() { return this.dimension; }
    public void setDimension(String dimension) {
        if(this.dimension == dimension) {
            return;
        }

        String oldValue = this.dimension;
        this.dimension = dimension;
        this.triggerAttributeChangeListener("dimension", oldValue, this.dimension);
    }


    /**
     * Returns null when getJsonString yields an empty string, which is what getJson failing
     * produces. Otherwise the JSON text becomes the value of the one bxjson parameter, encoded
     * first when the BxDes singleton reports itself enabled; an exception from the encoder is
     * printed and leaves the parameter value null.
     */
    @Override
    public HttpParams getHttpParams() {
        String jsonStr = this.getJsonString();
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            if(BxDes.getSingleton().isEnable()){
                jsonStr = BxDes.getSingleton().encode(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", jsonStr);
        return httpParams;
    }

    /**
     * Turns both a null from getJson and any exception during serialization into an empty string,
     * so callers such as getHttpParams test for emptiness rather than null.
     */
    @Override
    public String getJsonString() {
        String jsonStr = "";
        try {
            JSONObject jsonObj = this.getJson();
            if(jsonObj == null) {
                return jsonStr;
            }
            jsonStr = jsonObj.toString();
        } catch(Exception e) {

        }

        return jsonStr;
    }

    /**
     * Keys are written in camel case (authCode) while parserJson compares lowercased keys, so the
     * output of this method parses back into the same fields. A JSONException is printed and turns
     * the result into null.
     */
    @Override
    public JSONObject getJson() {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("action", this.action);
            jsonObj.put("authCode", this.authCode);
            jsonObj.put("address", this.address);
            jsonObj.put("province", this.province);
            jsonObj.put("city", this.city);
            jsonObj.put("area", this.area);
            jsonObj.put("longitude", this.longitude);
            jsonObj.put("dimension", this.dimension);
        } catch(JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObj;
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
                // An explicit JSON null therefore leaves the field at its previous value instead
                // of blanking it.
                if(jo.isNull(keyStr)) {    //跳过值为null的字段
                    continue;
                }
                Object valueObj = jo.get(keyStr);
                if(valueObj == null) {
                    continue;
                }

                // Keys are trimmed and lowercased before matching, so " AuthCode " and "AUTHCODE"
                // both set authCode; this is why every literal compared below must be lowercase.
                keyStr = keyStr.trim().toLowerCase();

                if(TextUtils.equals(keyStr, "action")) {
                    // toString stores numbers in their text form, so a numeric action 1203003 in
                    // the input becomes the string "1203003".
                    this.action = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "authcode")) {
                    this.authCode = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "address")) {
                    this.address = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "province")) {
                    this.province = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "city")) {
                    this.city = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "area")) {
                    this.area = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "longitude")) {
                    this.longitude = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "dimension")) {
                    this.dimension = valueObj.toString();
                }

            }
        } catch(JSONException e) {
            return false;
        }

        return true;
    }

}
