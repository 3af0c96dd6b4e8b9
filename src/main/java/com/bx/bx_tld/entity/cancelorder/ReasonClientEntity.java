/*
 * Builds the request for the list of cancellation reasons, which carries only the action code and
 * the caller's authCode. getJson produces a two-key object and getJsonString renders it as text.
 * getHttpParams sends that text as the one "bxjson" parameter, encoded first when BxDes is
 * enabled. parserJson reads action and authCode back, matching keys without regard to case.
 */
package com.bx.bx_tld.entity.cancelorder;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
取消原因提交
 */
public class ReasonClientEntity extends ClientBaseEntity {
    private String authCode;//用户在服务器上的标识

    public ReasonClientEntity() {
        super();
        action = "1201018";
        authCode= "";

    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * This compares references, so a new String with the same text still fires a notification,
     * while the same reference is ignored.
     */
    public void setAuthCode(String authCode) {
        if(this.authCode == authCode)
            return;
        String old = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", old, this.authCode);
    }

    /**
     * Returns null only when the JSON text is empty, meaning getJson failed. Whether to encode is
     * decided on each call from the BxDes singleton's isEnable switch.
     */
    @Override
    public HttpParams getHttpParams() {
        String jsonStr = getJsonString();
        if(TextUtils.isEmpty(jsonStr))
            return null;
        String resultStr = null;
        try {
            if(BxDes.getSingleton().isEnable())// 使用加密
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
     * Exceptions and a null object both become "", which makes getHttpParams return null.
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
     * For a fresh instance, the object holds action "1201018" and an empty authCode. A
     * JSONException returns null instead of a partial object.
     */
    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("authCode", authCode);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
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
     * Because keys are trimmed and lowercased, the "authCode" written by getJson parses back into
     * authCode. Null-valued and unknown keys are skipped.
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
                if (TextUtils.equals(key, "action")) {
                    action = value.toString();
                }
                if (TextUtils.equals(key, "authcode")) {
                    authCode = value.toString();
                }

            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
}
