/*
 * Builds a request that carries the action code 1201001 and a user name. getHttpParams calls
 * getJsonString, which calls getJson to put both values into a JSONObject. The resulting text is
 * encoded by BxDes when that singleton reports itself enabled, and is then stored under the bxjson
 * parameter. parserJson reads the same two keys back, so a request can be rebuilt from its own
 * JSON.
 */
package com.bx.bx_tld.entity.gethead;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户头像信息(1201001)
 * 获取用户头像信息
 */
public class GetUserHeadImgClient extends ClientBaseEntity{
    /**
     * 用户名
     */
    private String username;

    /**
     * action is inherited from ClientBaseEntity; setting it here fixes the operation code that
     * getJson sends.
     */
    public GetUserHeadImgClient() {
        this.action = "1201001";
        this.username = "";
    }

    /**
     * 获取用户名
     */
    public java.lang.String getUsername() {
        return username;
    }

    /**
     * 设置用户名
     */
    public void setUsername(java.lang.String username) {
        // A value that is the same reference returns early; any other value is stored and
        // announced together with the old one.
        if (this.username == username) {
            return;
        }
        String oldUsername = this.username;
        this.username = username;
        triggerAttributeChangeListener("username",
                oldUsername, this.username);
    }

    /**
     * 获取请求参数
     *
     * @return 成功返回HttpParams对象, 否则返回null
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        // getJsonString returns "" when building the JSON failed, so in that case the method
        // returns null instead of params.
        if (TextUtils.isEmpty(jsonStr)) {
            return httpParams;
        }
        try {
            // Encoding is optional and decided at run time by the shared BxDes instance; when it
            // is disabled, the plain JSON text is sent.
            if (BxDes.getSingleton().isEnable()) {
                jsonStr = BxDes.getSingleton().encode(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        httpParams = new HttpParams();
        httpParams.put("bxjson", jsonStr);
        return httpParams;
    }

    /**
     * 获取json格式字符串
     *
     * @return 成功返回字符串, 否则返回空字符串
     */
    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            // getJson signals failure with null, which becomes the empty string that getHttpParams
            // checks for.
            if (null == json) {
                return "";
            }
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取json格式数据
     *
     * @return 成功返回JSONObject对象, 否则返回null
     */
    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();

            // Both keys are written in lower case, so parserJson, which lower-cases incoming keys,
            // reads them back unchanged.
            json.put("action", action);

            json.put("username", username);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return parserJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonObj JSONObject
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(JSONObject jsonObj) {
        if (null == jsonObj) {
            return false;
        }
        try {
            Iterator<?> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // Absent or JSON-null keys leave the current field untouched, including the preset
                // action.
                if (!jsonObj.isNull(key)) {
                    Object objValue = jsonObj.get(key);
                    if (null == objValue) {
                        continue;
                    }
                    key = key.trim().toLowerCase();

                    if (TextUtils.equals(key, "action")) {
                        action = objValue.toString();
                    }

                    if (TextUtils.equals(key, "username")) {
                        username = objValue.toString();
                    }

                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
