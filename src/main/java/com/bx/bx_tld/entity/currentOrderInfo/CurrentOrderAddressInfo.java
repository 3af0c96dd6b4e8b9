/*
 * Holds one entry of an order's address detail as strings: longitude, dimension, province, city,
 * area, an address, and the other party's address, phone and name. CurrentOrderInfo creates one of
 * these for each element of its address array and fills it through parserJson(JSONObject). The
 * setters report changes through the inherited listener hook. Parsing writes the fields directly
 * and raises no events.
 */
package com.bx.bx_tld.entity.currentOrderInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 明细地址对象
 */
public class CurrentOrderAddressInfo extends ServiceBaseEntity {

    /**
     * 经度
     */
    private String longitude = "";

    /**
     * 纬度
     */
    private String dimension = "";

    /**
     * 省份
     */
    private String province = "";

    /**
     * 城市
     */
    private String city = "";

    /**
     * 区域
     */
    private String area = "";

    /**
     * 地址
     */
    private String address = "";

    /**
     * 对方地址
     */
    private String otheraddress = "";

    /**
     * 对方手机号
     */
    private String otherphone = "";

    /**
     * 对方姓名
     */
    private String othername = "";

    /**
     * 获取 经度
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 设置 经度
     */
    public void setLongitude(String longitude) {
        // Skips only when the very same String instance is passed; any other value, even equal
        // text in another instance, is stored and reported with its old and new value.
        if (this.longitude == longitude) {
            return;
        }
        String oldValue = this.longitude;
        this.longitude = longitude;
        triggerAttributeChangeListener("longitude", oldValue,
                this.longitude);
    }

    /**
     * 获取 纬度
     */
    public String getDimension() {
        return dimension;
    }

    /**
     * 设置 纬度
     */
    public void setDimension(String dimension) {
        // The change is reported under the attribute name "dimension", the same name parserJson
        // reads from the JSON.
        if (this.dimension == dimension) {
            return;
        }
        String oldValue = this.dimension;
        this.dimension = dimension;
        triggerAttributeChangeListener("dimension", oldValue,
                this.dimension);
    }

    /**
     * 获取 省份
     */
    public String getProvince() {
        return province;
    }

    /**
     * 设置 省份
     */
    public void setProvince(String province) {
        if (this.province == province) {
            return;
        }
        String oldValue = this.province;
        this.province = province;
        triggerAttributeChangeListener("province", oldValue,
                this.province);
    }

    /**
     * 获取 城市
     */
    public String getCity() {
        return city;
    }

    /**
     * 设置 城市
     */
    public void setCity(String city) {
        if (this.city == city) {
            return;
        }
        String oldValue = this.city;
        this.city = city;
        triggerAttributeChangeListener("city", oldValue,
                this.city);
    }

    /**
     * 获取 区域
     */
    public String getArea() {
        return area;
    }

    /**
     * 设置 区域
     */
    public void setArea(String area) {
        if (this.area == area) {
            return;
        }
        String oldValue = this.area;
        this.area = area;
        triggerAttributeChangeListener("area", oldValue,
                this.area);
    }

    /**
     * 获取 地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置 地址
     */
    public void setAddress(String address) {
        if (this.address == address) {
            return;
        }
        String oldValue = this.address;
        this.address = address;
        triggerAttributeChangeListener("address", oldValue,
                this.address);
    }

    /**
     * 获取 对方地址
     */
    public String getOtheraddress() {
        return otheraddress;
    }

    /**
     * 设置 对方地址
     */
    public void setOtheraddress(String otheraddress) {
        if (this.otheraddress == otheraddress) {
            return;
        }
        String oldValue = this.otheraddress;
        this.otheraddress = otheraddress;
        triggerAttributeChangeListener("otheraddress", oldValue,
                this.otheraddress);
    }

    /**
     * 获取 对方手机号
     */
    public String getOtherphone() {
        return otherphone;
    }

    /**
     * 设置 对方手机号
     */
    public void setOtherphone(String otherphone) {
        if (this.otherphone == otherphone) {
            return;
        }
        String oldValue = this.otherphone;
        this.otherphone = otherphone;
        triggerAttributeChangeListener("otherphone", oldValue,
                this.otherphone);
    }

    /**
     * 获取 对方姓名
     */
    public String getOthername() {
        return othername;
    }

    /**
     * 设置 对方姓名
     */
    public void setOthername(String othername) {
        if (this.othername == othername) {
            return;
        }
        String oldValue = this.othername;
        this.othername = othername;
        triggerAttributeChangeListener("othername", oldValue,
                this.othername);
    }

    /**
     * 解析json
     */
    @Override
    public boolean parserJson(String result) {
        // Null or empty text returns false with the fields unchanged; otherwise the text is parsed
        // into a JSONObject, and the result of the overload below is returned.
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        try {
            JSONObject o = new JSONObject(result);
            return parserJson(o);
        } catch (JSONException e) {
            // Malformed JSON shows up only as the printed stack trace and the false result.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析JSON串
     */
    @Override
    public boolean parserJson(JSONObject result) {
        // CurrentOrderInfo calls this overload directly for each element of the address array and
        // ignores its boolean result.
        if (result == null) {
            return false;
        }
        try {
            // Each key is seen once; unknown keys are ignored, and fields whose key is absent keep
            // their defaults or earlier values.
            Iterator localIterator = result.keys();
            while (localIterator.hasNext()) {
                String attrName = localIterator.next().toString();
                // JSON null values are skipped, so they never overwrite a field.
                if (!result.isNull(attrName)) {
                    Object valueObject = result.get(attrName);
                    if (valueObject == null) {
                        continue;
                    }
                    // Trimmed, lowercased keys let "Longitude" or " CITY " match the names below.
                    attrName = attrName.trim().toLowerCase();

                    // Values go through toString, so a numeric coordinate 12.5 is stored as the
                    // text "12.5", and no listener is triggered.
                    if (TextUtils.equals(attrName, "longitude")) {
                        this.longitude = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "dimension")) {
                        this.dimension = valueObject.toString();
                    }

                    if (TextUtils.equals(attrName, "province")) {
                        this.province = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "city")) {
                        this.city = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "area")) {
                        this.area = valueObject.toString();
                    }

                    // The address, otheraddress, otherphone and othername keys each need their own
                    // exact match; "otheraddress" never fills address because the comparison is on
                    // the full string.
                    if (TextUtils.equals(attrName, "address")) {
                        this.address = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "otheraddress")) {
                        this.otheraddress = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "otherphone")) {
                        this.otherphone = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "othername")) {
                        this.othername = valueObject.toString();
                    }

                }
            }
        } catch (JSONException e) {
            // A JSONException ends parsing with false, and fields assigned before it stay in
            // place.
            return false;
        }
        // true means all keys were visited, not that any expected key was found; {} also returns
        // true.
        return true;
    }
}
