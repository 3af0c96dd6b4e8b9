/*
 * Builds the request for action 1203006 from authCode and orderid, and can read the same fields
 * back from JSON. Setters store a value and pass the old and new value to the inherited
 * attribute-change listener. A request flows getHttpParams → getJsonString → getJson: the fields
 * become a JSONObject, then a string, then one bxjson parameter, encoded by the BxDes singleton
 * only when it is enabled. parserJson(String) parses text and hands the object to
 * parserJson(JSONObject), which fills the same fields.
 */
package com.bx.bx_tld.entity.currentOrderInfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentOrderClient extends ClientBaseEntity {

    /*
     * 上传数据私有变量
     */
    private String authCode;
    private String orderid;

    /**
     * Fields start as empty strings, not null, so getJson writes every key until a setter stores
     * null, which Android's JSONObject.put treats as removing that key.
     */
    public GetCurrentOrderClient() {
        action = "1203006";
        authCode = "";
        orderid = "";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Compares references, not contents: an equal string held in a different object still
        // counts as a change and notifies the listener.
        if (this.authCode == authCode) {
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        // 触发回调
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if (this.orderid == orderid) {
            return;
        }
        String oldValue = this.orderid;
        this.orderid = orderid;
        // 触发回调
        triggerAttributeChangeListener("orderid", oldValue, this.orderid);
    }


    /**
     * 功能：获取传递参数
     */
    @Override
    public HttpParams getHttpParams() {
        // An empty string here means getJson returned null or serialising threw; no parameters are
        // built in that case.
        String json = getJsonString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String encryptString = null;
        // If encoding throws, the trace is printed and bxjson is still added, holding null.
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
            // Any exception while building or serialising falls back to the empty string, which
            // getHttpParams treats as having no request.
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
            result = new JSONObject();
            result.put("action", action);
            result.put("authCode", authCode);
            result.put("orderid", orderid);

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
        // Null or empty text returns false with the fields untouched; malformed JSON is caught
        // below and also yields false.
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
            // Keys are trimmed and lower-cased before matching, so " AuthCode " sets authCode;
            // JSON nulls are skipped and unknown keys ignored. The result is true once all keys
            // are visited, even if none matched, and an incoming action overwrites the preset one.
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
                if (TextUtils.equals(valueName, "orderid")) {
                    orderid = value.toString();
                }
            }
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
