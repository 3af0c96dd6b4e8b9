/*
 * Builds the client request whose action is 1303005 and can also read such a request back from
 * JSON. getHttpParams calls getJsonString, which calls getJson to write action, authCode and
 * refundmoney. The text is posted under the single form key "bxjson", passed through BxDes.encode
 * first when BxDes is enabled. parserJson accepts the same keys in any letter case and writes them
 * straight into the fields, so it fires none of the change events that the setters fire.
 */
package com.bx.bx_tld.entity.pay_tuikuan_wx;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1303005
 * 微信退款实体
 */

public class WXRefundClientEntity extends ClientBaseEntity
{
    private String authCode; // 授权码
    private String refundmoney; // 退款金额

    public WXRefundClientEntity()
    {
        action = "1303005";
        // Empty strings rather than null keep every key present in getJson's output before any
        // setter has run.
        authCode = "";
        refundmoney = "";
    }

    public String getAuthCode()
    {
        return authCode;
    }

    public void setAuthCode(String authCode)
    {
        // Returns early only when the very same reference is passed, so no change event fires; an
        // equal but distinct string still notifies listeners with the old and new values.
        if(this.authCode == authCode)
            return;

        String oldValue = this.authCode;
        this.authCode = authCode;

        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public void setRefundmoney(String refundmoney)
    {
        if(this.refundmoney == refundmoney)
            return;

        String oldValue = this.refundmoney;
        this.refundmoney = refundmoney;

        triggerAttributeChangeListener("refundmoney", oldValue, this.refundmoney);
    }

    public String getRefundmoney()
    {
        return refundmoney;
    }

    @Override
    public HttpParams getHttpParams()
    {
        String json = getJsonString();
        // getJsonString yields an empty string when getJson fails, and then no parameters are
        // built and the caller gets null.
        if(TextUtils.isEmpty(json)) return null;

        String encode = null;
        try
        {
            // When BxDes is disabled, the plain JSON text is sent as it is.
            encode = BxDes.getSingleton().isEnable()
                    ? BxDes.getSingleton().encode(json)
                    : json;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        HttpParams params = new HttpParams();
        params.put("bxjson", encode);

        return params;
    }

    @Override
    public String getJsonString()
    {
        try
        {
            JSONObject json = getJson();
            if(json == null) return "";

            return json.toString();
        }
        catch (Exception e)
        {
            return "";
        }
    }

    @Override
    public JSONObject getJson()
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("action",action);
            json.put("authCode",authCode);
            json.put("refundmoney", refundmoney); // 退款金额

            return json;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean parserJson(String json)
    {
        if(TextUtils.isEmpty(json)) return false;

        try
        {
            return parserJson(new JSONObject(json));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean parserJson(JSONObject json)
    {
        if(json == null) return false;

        try
        {
            for (Iterator keys = json.keys(); keys.hasNext();)
            {
                String key = keys.next().toString();
                // isNull is true for a JSON null value, so such a key leaves the field's current
                // value untouched.
                if (json.isNull(key)) continue;

                Object value = json.get(key);
                if(value == null) continue;

                // Trimming and lower-casing lets the key "authCode" written by getJson, or "
                // AuthCode ", match "authcode" below, so a request survives the round trip.
                key = key.trim().toLowerCase();

                if(TextUtils.equals(key,"action")) this.action = value.toString();
                if(TextUtils.equals(key,"authcode")) this.authCode = value.toString();
                if(TextUtils.equals(key,"refundmoney")) this.refundmoney = value.toString();
            }

            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
