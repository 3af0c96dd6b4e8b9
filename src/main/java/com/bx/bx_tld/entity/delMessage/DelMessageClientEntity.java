/*
 * Builds the request for action 1204005 from authCode and mid, and can read those fields back from
 * JSON. Setters record the change through the inherited attribute-change listener. getHttpParams
 * calls getJsonString, which calls getJson, so the fields become a JSONObject, then text, then the
 * single bxjson parameter, encoded by the BxDes singleton when it is enabled. parserJson(String)
 * parses text and delegates to parserJson(JSONObject), which writes the same fields.
 */
package com.bx.bx_tld.entity.delMessage;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：删除消息
 */
public class DelMessageClientEntity extends ClientBaseEntity {

    /*
     * 上传数据私有变量
     */
    private String authCode;
    private String mid;

    /**
     * Empty-string defaults mean a fresh instance already yields a full three-key body: action,
     * empty authCode, empty mid.
     */
    public DelMessageClientEntity() {
        action = "1204005";
        authCode = "";
        mid = "";
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Reference check only; two distinct but equal strings are treated as different, so the
        // listener is called.
        if (this.authCode == authCode) {
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        // 触发回调
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        if (this.mid == mid) {
            return;
        }
        String oldValue = this.mid;
        this.mid = mid;
        // 触发回调
        triggerAttributeChangeListener("mid", oldValue, this.mid);
    }

    /**
     * 功能：获取传递参数
     */
    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        // getJsonString returns "" both when getJson fails and when serialising throws, so either
        // case yields null here instead of params.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String encryptString = null;
        // When BxDes is disabled the raw JSON text is sent; when encoding throws, bxjson is still
        // put, holding null.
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
            // A null object from getJson short-circuits to the empty string rather than calling
            // toString.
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
            result.put("mid", mid);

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
        // Returns false for null or empty input; a JSONException from malformed text is printed
        // and false is kept.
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
            // Each key is trimmed and lower-cased, so "authCode" matches "authcode"; JSON null
            // values are skipped. Returns true after the loop even when no key matched, and an
            // incoming action replaces the preset one.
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
                if (TextUtils.equals(valueName, "mid")) {
                    mid = value.toString();
                }
            }
            result = true;
        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

}
