/*
 * Builds the cancel-order request. It holds the order id, the caller's authCode, a location
 * (address, province, city, area, longitude, dimension) and a reason, all as strings that start as
 * "", so a fresh instance serializes every key with an empty value. getJson puts the action code
 * and every field into a JSONObject, and getJsonString turns it into text. getHttpParams then
 * sends that text, encoded through BxDes when it is enabled, as the single "bxjson" parameter.
 * Setters report changes through triggerAttributeChangeListener, while parserJson fills the same
 * fields from JSON without notifying anyone.
 */
package com.bx.bx_tld.entity.cancelItme;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

//取消订单提交类
public class CancleOrderClient extends ClientBaseEntity {
    private String authCode;//用户在服务器上的标识
    private String orderid;//订单ID

    private String address;//地址
    private String province;//省
    private String city;//市
    private String area; //区

    private String longitude;//经度
    private String dimension;//纬度
    private String reason;//取消原因

    public CancleOrderClient() {
        super();
        // getJson writes this code as the "action" key, and parserJson can overwrite it from
        // incoming JSON.
        action = "1203008"; //取消订单接口地址码
        authCode= "";
        orderid = "";

        address = "";
        province = "";
        city = "";
        area = "";

        longitude = "";
        dimension = "";
        reason = "";

    }
    public String getAuthCode() {
        return authCode;
    }
    /**
     * The check compares references, so a distinct String with the same text still counts as a
     * change and notifies listeners with the old and new values. Passing the very same reference
     * does nothing. The other setters follow the same pattern.
     */
    public void setAuthCode(String authCode) {
        if(this.authCode == authCode)
            return;
        String old = this.authCode;
        this.authCode = authCode;
        //通知属性发生变化
        triggerAttributeChangeListener("authCode", old, this.authCode);
    }
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if (this.orderid == orderid)
            return;
        String old = this.orderid;
        this.orderid = orderid;
        triggerAttributeChangeListener("orderid", old, this.orderid);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        if (this.address == address)
            return;
        String old = this.address;
        this.address = address;
        triggerAttributeChangeListener("address", old, this.address);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        if (this.province == province)
            return;
        String old = this.province;
        this.province = province;
        triggerAttributeChangeListener("province", old, this.province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if (this.city == city)
            return;
        String old = this.city;
        this.city = city;
        triggerAttributeChangeListener("city", old, this.city);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        if (this.area == area)
            return;
        String old = this.area;
        this.area = area;
        triggerAttributeChangeListener("area", old, this.area);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        if (this.longitude == longitude)
            return;
        String old = this.longitude;
        this.longitude = longitude;
        triggerAttributeChangeListener("longitude", old, this.longitude);
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        if (this.dimension == dimension)
            return;
        String old = this.dimension;
        this.dimension = dimension;
        triggerAttributeChangeListener("dimension", old, this.dimension);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        if (this.reason == reason)
            return;
        String old = this.reason;
        this.reason = reason;
        triggerAttributeChangeListener("reason", old, this.reason);
    }

    /**
     * Returns null when getJsonString gives empty text, which happens when getJson fails.
     * Otherwise it wraps the payload in the one "bxjson" parameter. Whether the payload is encoded
     * depends only on the BxDes singleton's isEnable switch at the time of the call.
     */
    @Override
    public HttpParams getHttpParams() {
        String jsonStr = getJsonString();
        if (TextUtils.isEmpty(jsonStr))
            return null;
        String resultStr = null;
        try {
            // The encode call sits inside the try, so an exception from BxDes is printed instead
            // of leaving getHttpParams.
            if (BxDes.getSingleton().isEnable())// 使用加密
                resultStr = BxDes.getSingleton().encode(jsonStr);// 加密
            else
                resultStr = jsonStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 封装请求参数
        HttpParams params = new HttpParams();
        // 上传json（可能已加密）字符串
        params.put("bxjson", resultStr);
        return params;
    }

    /**
     * Any exception from getJson or toString, and a null object, both become "", which
     * getHttpParams treats as nothing to send.
     */
    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            if (json == null) {
                return "";
            }
            return json.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * The key is written as "authCode" in mixed case, and parserJson lowercases incoming keys, so
     * this output parses back into the same fields. A field set to null is left out, because
     * JSONObject.put with a null value removes the key. A JSONException gives null instead of a
     * partial object.
     */
    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("authCode", authCode);
            json.put("orderid", orderid);
            json.put("address", address);
            json.put("province", province);
            json.put("city", city);
            json.put("area", area);
            json.put("longitude", longitude);
            json.put("dimension", dimension);
            json.put("reason", reason);


            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty or malformed text returns false. Valid text is handed to the JSONObject overload, and
     * its result is returned.
     */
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
     * Keys whose value is JSON null are skipped, so the field keeps its previous value. Unknown
     * keys are ignored. Fields are assigned directly, so no change listeners fire. Every value is
     * stored as text, so a numeric longitude of 116.4 becomes "116.4".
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
                // Trimming and lowercasing mean " OrderID " still sets orderid. This is also why
                // "authcode" is compared below, although getJson writes "authCode".
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "action")) {
                    action = value.toString();
                }
                if (TextUtils.equals(key, "authcode")) {
                    authCode = value.toString();
                }
                if (TextUtils.equals(key, "orderid")) {
                    orderid = value.toString();

                }
                if (TextUtils.equals(key, "address")) {
                    address = value.toString();
                }
                if (TextUtils.equals(key, "province")) {
                    province = value.toString();
                }
                if (TextUtils.equals(key, "city")) {
                    city = value.toString();
                }
                if (TextUtils.equals(key, "area")) {
                    area = value.toString();
                }
                if (TextUtils.equals(key, "longitude")) {
                    longitude = value.toString();
                }
                if (TextUtils.equals(key, "dimension")) {
                    dimension = value.toString();
                }
                if (TextUtils.equals(key, "reason")) {
                    reason = value.toString();
                }

            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }

}
