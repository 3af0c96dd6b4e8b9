/*
 * Builds the request for one page of income records. The caller fills authCode and page, then
 * getHttpParams turns the object into JSON through getJson and getJsonString, encodes it with the
 * BxDes singleton when that is enabled, and puts the result under the single parameter "bxjson".
 * The action code is fixed in the constructor. parserJson reads the same three keys back,
 * case-insensitively, into the fields without firing change listeners.
 */
package com.bx.bx_tld.entity.profitRecord;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取收益记录列表的请求参数类
 *
 */

public class ProfitRecordClientEntity extends ClientBaseEntity {

    private String authCode;
    public String getAuthCode() {
        return authCode;
    }
    public void setAuthCode(String value) {
        // Reference comparison, so a distinct but equal String still triggers the listener.
        if (this.authCode == value) {
            return;
        }

        String oldValue = this.authCode;
        this.authCode = value;
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    private int page;
    public int getPage() {
        return page;
    }
    public void setPage(int value) {
        if (this.page == value) {
            return;
        }

        int oldValue = this.page;
        this.page = value;
        triggerAttributeChangeListener("page", oldValue, this.page);
    }


    public ProfitRecordClientEntity() {
        super();
        // action is inherited; this constructor fixes it to the code for this request, and getJson
        // sends it with every call.
        this.action = "1204004";
        this.authCode = "";
        this.page = 0;
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();

        // An empty string here means getJson failed; then no parameters are built and null is
        // returned.
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        String requestString = null;
        try {
            // Whether the JSON is encoded depends on the singleton's isEnable at call time; if
            // encoding throws, the trace is printed and requestString stays null, which is still
            // put under "bxjson".
            if (BxDes.getSingleton().isEnable())
                requestString = BxDes.getSingleton().encode(json);
            else
                requestString = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", requestString);
        return httpParams;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            // Both a null from getJson and any exception collapse to an empty string, which
            // getHttpParams treats as failure.
            if(json == null) {
                return "";
            }
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", this.action);
            json.put("authCode", this.authCode);
            // page is written as a JSON number rather than a string, so page 2 appears as
            // "page":2.
            json.put("page", this.page);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public boolean parserJson(String jsonString) {
        if(TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(jsonString);
            return parserJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject obj) {
        if(obj == null) {
            return false;
        }

        try {
            Iterator iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if(obj.isNull(key)) {
                    continue;
                }

                Object value = obj.get(key);
                if(value == null) {
                    continue;
                }

                String keyPro = key.trim().toLowerCase();
                if(TextUtils.equals(keyPro, "action")) {
                    this.action = value.toString();
                }
                // Matching is on the lowercased key, so both "authCode" as written by getJson and
                // "AUTHCODE" set authCode.
                if(TextUtils.equals(keyPro, "authcode")) {
                    this.authCode = value.toString();
                }
                if(TextUtils.equals(keyPro, "page")) {
                    // Text that is not an integer throws NumberFormatException, which the
                    // JSONException handler does not catch.
                    this.page = Integer.parseInt(value.toString());
                }
            }
            return true;
        } catch (JSONException e){
            return false;
        }
    }
}
