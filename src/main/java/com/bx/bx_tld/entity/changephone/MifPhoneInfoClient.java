/*
 * Builds the request that changes the bound phone number, and reads the same fields back from
 * JSON. The constructor fixes the action code. The setters update authCode, tel, telAuthCode and
 * flag and report each change through the inherited listener hook. getJson gathers the five values
 * into one object, and getJsonString turns that object into text. getHttpParams sends the text as
 * the single bxjson parameter, encoded by BxDes when it is enabled, while parserJson fills the
 * fields without raising change events.
 */
package com.bx.bx_tld.entity.changephone;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号客户端协议
 */
public class MifPhoneInfoClient extends ClientBaseEntity {
    /**
     * 验证码
     */
    private String authCode = "";

    /**
     * 手机号码
     */
    private String tel = "";

    /**
     * 手机验证码
     */
    private String telAuthCode = "";

    /**
     * 绑定类型，默认为1
     */
    private int flag = 1;

    /**
     * Sets the inherited action field, so getJson sends this function code unless parserJson later
     * overwrites it.
     */
    public MifPhoneInfoClient() {
        // 功能号
        action = "1201007";
    }

    /**
     * 获取 验证码
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 设置 验证码
     */
    public void setAuthCode(String authCode) {
        // Returns early when the very same String instance is passed, so no event fires; otherwise
        // the old value is captured first so the listener receives both old and new.
        if (this.authCode == authCode) {
            return;
        }
        String oldValue = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", oldValue,
                this.authCode);
    }

    /**
     * 获取 手机号码
     */
    public String getTel() {
        return tel;
    }

    /**
     * 设置 手机号码
     */
    public void setTel(String tel) {
        if (this.tel == tel) {
            return;
        }
        String oldValue = this.tel;
        this.tel = tel;
        triggerAttributeChangeListener("tel", oldValue,
                this.tel);
    }

    /**
     * 获取 手机验证码
     */
    public String getTelAuthCode() {
        return telAuthCode;
    }

    /**
     * 设置 手机验证码
     */
    public void setTelAuthCode(String telAuthCode) {
        if (this.telAuthCode == telAuthCode) {
            return;
        }
        String oldValue = this.telAuthCode;
        this.telAuthCode = telAuthCode;
        triggerAttributeChangeListener("telAuthCode", oldValue,
                this.telAuthCode);
    }

    /**
     * 获取 绑定类型
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 设置 绑定类型
     */
    public void setFlag(int flag) {
        if (this.flag == flag) {
            return;
        }
        int oldValue = this.flag;
        this.flag = flag;
        triggerAttributeChangeListener("flag", oldValue, this.flag);
    }

    /**
     * 获取请求携带的参数
     */
    @Override
    public HttpParams getHttpParams() {
        // An empty string here means getJson produced nothing, so no params are built and the
        // caller receives null.
        String json = getJsonString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Encoding happens only when the BxDes singleton reports it is enabled; otherwise the
            // plain JSON text is sent.
            if (BxDes.getSingleton().isEnable()) {
                json = BxDes.getSingleton().encode(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding throws, the value becomes null and is still put under bxjson below.
            json = null;
        }
        // 单字段协议
        HttpParams params = new HttpParams();
        // 参数固定
        params.put("bxjson", json);
        return params;
    }

    /**
     * 获取JSON格式字符串
     */
    @Override
    public String getJsonString() {
        // Maps a null object from getJson to an empty string, which getHttpParams treats as the
        // signal to return null.
        try {
            JSONObject object = getJson();
            if (object == null) {
                return "";
            }
            return object.toString();
        } catch (Exception e) {
            // 对于JSON格式转换上面已经使用了try。。。catch，因此这里是可能不执行的
            return "";
        }
    }

    /**
     * 获取转换成JSON对象后的数据
     */
    @Override
    public JSONObject getJson() {
        try {
            JSONObject object = new JSONObject();

            // Keys are written in camel case, and parserJson matches them after lowercasing, so
            // the output of getJson parses back into the same fields.
            object.put("action", action);
            object.put("authCode", authCode);

            object.put("tel", tel);
            object.put("telAuthCode", telAuthCode);

            object.put("flag", flag);

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析json
     */
    @Override
    public boolean parserJson(String result) {
        // Null or empty input returns false without touching any field; malformed JSON prints the
        // stack trace and also returns false.
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        try {
            JSONObject o = new JSONObject(result);
            return parserJson(o);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析JSON串
     */
    @Override
    public boolean parserJson(JSONObject result) {
        if (result == null) {
            return false;
        }
        try {
            Iterator localIterator = result.keys();
            while (localIterator.hasNext()) {
                String attrName = localIterator.next().toString();
                // JSON null values are skipped, so a null in the reply never clears a field and
                // the field keeps its current value.
                if (!result.isNull(attrName)) {
                    Object valueObject = result.get(attrName);
                    if (valueObject == null) {
                        continue;
                    }
                    // Trimming and lowercasing lets keys such as "AuthCode" or " TEL " match the
                    // lowercase names below.
                    attrName = attrName.trim().toLowerCase();

                    if (TextUtils.equals(attrName, "action")) {
                        this.action = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "authcode")) {
                        // Fields are assigned directly instead of through the setters, so parsing
                        // triggers no change listener.
                        this.authCode = valueObject.toString();
                    }

                    if (TextUtils.equals(attrName, "tel")) {
                        this.tel = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "telauthcode")) {
                        this.telAuthCode = valueObject.toString();
                    }

                    if (TextUtils.equals(attrName, "flag")) {
                        // The value's text must parse as an int: both 2 and "2" give flag 2.
                        this.flag = Integer.parseInt(valueObject.toString());
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }
        // true is returned once every key has been visited, even for {} or a reply with none of
        // the expected keys.
        return true;
    }
}
