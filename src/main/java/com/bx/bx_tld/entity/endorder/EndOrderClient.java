/*
 * Builds the request for action 1203004 from authCode and six location strings: address, province,
 * tcity, area, longitude and dimension. Each setter stores a value and reports old and new values
 * to the inherited attribute-change listener. getHttpParams turns getJsonString's text, itself
 * built from getJson, into one bxjson parameter, encoded by the BxDes singleton when it is
 * enabled. parserJson(String) parses text and hands the object to parserJson(JSONObject), which
 * fills the same eight fields, action included.
 */
package com.bx.bx_tld.entity.endorder;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EndOrderClient extends ClientBaseEntity {

    /*
     * 上传数据私有变量
     */
    private String authCode;
    /**
     * Location values are kept and sent as strings exactly as set; nothing here parses them as
     * numbers or checks a range.
     */
    private String address;
    private String province;
    private String tcity;
    private String area;
    private String longitude;
    private String dimension;
    /**
     * All fields default to "", so an untouched instance still produces all eight keys, with every
     * location value empty.
     */
    public EndOrderClient() {
        action = "1203004";
        authCode = "";
        address = "";
        province = "";
        tcity = "";
        area = "";
        longitude = "";
        dimension = "";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Identity comparison, as in every setter here: a new String with the same text still
        // triggers the listener.
        if (this.authCode == authCode) {
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        // 触发回调
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        if (this.address == address) {
            return;
        }
        String oldValue = this.address;
        this.address = address;
        // 触发回调
        triggerAttributeChangeListener("address", oldValue, this.address);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        if (this.province == province) {
            return;
        }
        String oldValue = this.province;
        this.province = province;
        // 触发回调
        triggerAttributeChangeListener("province", oldValue, this.province);
    }

    public String getTcity() {
        return tcity;
    }

    public void setTcity(String tcity) {
        if (this.tcity == tcity) {
            return;
        }
        String oldValue = this.tcity;
        this.tcity = tcity;
        // 触发回调
        triggerAttributeChangeListener("tcity", oldValue, this.tcity);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        if (this.area == area) {
            return;
        }
        String oldValue = this.area;
        this.area = area;
        // 触发回调
        triggerAttributeChangeListener("area", oldValue, this.area);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        // Longitude goes through the same reference check; passing the identical object twice
        // notifies only once.
        if (this.longitude == longitude) {
            return;
        }
        String oldValue = this.longitude;
        this.longitude = longitude;
        // 触发回调
        triggerAttributeChangeListener("longitude", oldValue, this.longitude);
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        if (this.dimension == dimension) {
            return;
        }
        String oldValue = this.dimension;
        this.dimension = dimension;
        // 触发回调
        triggerAttributeChangeListener("dimension", oldValue, this.dimension);
    }

    /**
     * 功能：获取传递参数
     */
    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        // An empty body means getJson returned null or serialising failed, and the caller gets
        // null instead of params.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String encryptString = null;
        // Encoding is chosen per call from the singleton's isEnable flag; if encode throws, the
        // trace is printed and bxjson carries null.
        try {
            // 加密
            if (BxDes.getSingleton().isEnable()) {
                encryptString = BxDes.getSingleton().encode(json);
            } else {
                encryptString = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", encryptString);
        return httpParams;
    }

    /**
     * 功能：获取json字符串
     */
    @SuppressWarnings("unchecked")
    @Override
    public String getJsonString() {
        String jsonString = "";
        try {
            JSONObject json = getJson();
            if (json == null) {
                return jsonString;
            }
            jsonString = json.toString();
        } catch (Exception e) {
            jsonString = "";
        }
        return jsonString;
    }

    /**
     * 功能：获取json
     */
    @Override
    public JSONObject getJson() {
        JSONObject result = null;
        try {
            // Keys are written in a fixed order: action, authCode, then the six location fields. A
            // JSONException drops the whole object, so a partial body is never returned.
            result = new JSONObject();
            result.put("action", action);
            result.put("authCode", authCode);
            result.put("address", address);
            result.put("province", province);
            result.put("tcity", tcity);
            result.put("area", area);
            result.put("longitude", longitude);
            result.put("dimension", dimension);

        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 功能：解析json
     */
    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null or empty text returns false; a parse error is printed and false is returned with
        // the fields unchanged.
        if (TextUtils.isEmpty(jsonString)) {
            return result;
        }

        try {
            JSONObject json = new JSONObject(jsonString);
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
            // Matching uses trimmed, lower-cased keys, so "TCity" sets tcity. If two keys differ
            // only in case or spacing, the one the iterator visits last wins; JSON nulls never
            // overwrite a field.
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
                String valueName = key.trim().toLowerCase();

                if (TextUtils.equals(valueName, "action")) {
                    action = value.toString();
                }
                if (TextUtils.equals(valueName, "authcode")) {
                    authCode = value.toString();
                }
                if (TextUtils.equals(valueName, "address")) {
                    address = value.toString();
                }
                if (TextUtils.equals(valueName, "province")) {
                    province = value.toString();
                }
                if (TextUtils.equals(valueName, "tcity")) {
                    tcity = value.toString();
                }
                if (TextUtils.equals(valueName, "area")) {
                    area = value.toString();
                }
                if (TextUtils.equals(valueName, "longitude")) {
                    longitude = value.toString();
                }
                if (TextUtils.equals(valueName, "dimension")) {
                    dimension = value.toString();
                }
            }
            // Returns true after visiting every key, whether or not any of the eight names
            // appeared.
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
