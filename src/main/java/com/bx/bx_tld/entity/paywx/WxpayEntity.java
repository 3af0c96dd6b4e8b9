/*
 * Holds seven string values of a payment order: appid, partnerid, prepayid, noncestr, timestamp,
 * sign and orderid. DriveWxpayServiceEntity fills it from the nested "results" object of a reply.
 * Every field starts as "", so the getters return null only after a setter has been given null.
 * The setters fire triggerAttributeChangeListener on change, while parserJson writes the fields
 * directly without notifying anyone.
 */
package com.bx.bx_tld.entity.paywx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WxpayEntity extends ServiceBaseEntity {

    /**
     * 应用id
     */
    private String appid = "";
    /**
     * 商家id
     */
    private String partnerid = "";
    /**
     * 预支付订单
     */
    private String prepayid = "";
    /**
     * 随机串，防重发
     */
    private String noncestr = "";
    /**
     * 时间戳，防重发
     */
    private String timestamp = "";
    /**
     * 签名
     */
    private String sign = "";
    /**
     * 支付订单的id
     */
    private String orderid = "";

    public WxpayEntity() {
        super();
    }

    public String getAppid() {
        return appid;
    }

    /**
     * Every setter in this class follows the same rule: it returns early only for the identical
     * reference, otherwise it assigns the value and reports both the old and the new value under
     * the field's own key name.
     */
    public void setAppid(String value) {
        if (appid == value)
            return;

        String oldValue = appid;
        appid = value;

        // 属性改变会调
        triggerAttributeChangeListener("appid", oldValue, appid);
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String value) {
        if (partnerid == value)
            return;

        String oldValue = partnerid;
        partnerid = value;

        // 属性改变会调
        triggerAttributeChangeListener("partnerid", oldValue, partnerid);
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String value) {
        if (prepayid == value)
            return;

        String oldValue = prepayid;
        prepayid = value;

        // 属性改变会调
        triggerAttributeChangeListener("prepayid", oldValue, prepayid);
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String value) {
        if (noncestr == value)
            return;

        String oldValue = noncestr;
        noncestr = value;

        // 属性改变会调
        triggerAttributeChangeListener("noncestr", oldValue, noncestr);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        if (timestamp == value)
            return;

        String oldValue = timestamp;
        timestamp = value;

        // 属性改变会调
        triggerAttributeChangeListener("timestamp", oldValue, timestamp);
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String value) {
        if (sign == value)
            return;

        String oldValue = sign;
        sign = value;

        // 属性改变会调
        triggerAttributeChangeListener("sign", oldValue, sign);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String value) {
        if (orderid == value)
            return;

        String oldValue = orderid;
        orderid = value;

        // 属性改变会调
        triggerAttributeChangeListener("orderid", oldValue, orderid);
    }

    /**
     * Empty text returns false without touching any field; malformed text prints the stack trace
     * and also returns false.
     */
    @Override
    public boolean parserJson(String json) {
        if ( TextUtils.isEmpty(json)){
            return false;
        }
        try {
            return parserJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the seven order keys are read. Although the class extends ServiceBaseEntity, any status
     * or message key in this object is ignored. Fields are never cleared first, so a reply that
     * omits a key leaves the value from an earlier parse in place.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean parserJson(JSONObject json){
        if ( null == json){
            return false;
        }
        try {
            String fieldName = null;
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()){
                fieldName = iterator.next().toString();
                if (json.isNull(fieldName)) {
                    continue;
                }
                // JSON null values were skipped just above, so an explicit null never overwrites a
                // field with the text "null".
                Object object = json.get(fieldName);
                if ( null == object){
                    continue;
                }

                // Normalized after the lookup, so a key " AppId " is read with its raw name but
                // compared as "appid".
                fieldName = fieldName.trim().toLowerCase();

                // The separate ifs are not chained with else, but the seven names are distinct, so
                // each key sets at most one field.
                if ( TextUtils.equals(fieldName, "appid")){
                    appid = object.toString();
                }
                if ( TextUtils.equals(fieldName, "partnerid")){
                    partnerid = object.toString();
                }
                if ( TextUtils.equals(fieldName, "prepayid")){
                    prepayid = object.toString();
                }
                if ( TextUtils.equals(fieldName, "noncestr")){
                    noncestr = object.toString();
                }
                if ( TextUtils.equals(fieldName, "timestamp")){
                    timestamp = object.toString();
                }
                if ( TextUtils.equals(fieldName, "sign")){
                    sign = object.toString();
                }
                if ( TextUtils.equals(fieldName, "orderid")){
                    orderid = object.toString();
                }
            }
            // True even if no key matched, so a caller cannot tell an empty object from a fully
            // filled one by the return value alone.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }



}
