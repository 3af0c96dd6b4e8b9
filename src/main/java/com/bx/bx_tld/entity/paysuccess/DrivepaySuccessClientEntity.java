/*
 * Builds the client request whose action is 1303003, carrying authCode, payway, paymoney and
 * orderid, and can read such a request back from JSON. getHttpParams calls getJsonString, which
 * calls getJson. The resulting text is posted under "bxjson", passed through BxDes.encode when
 * BxDes is enabled. parserJson takes the same keys in any letter case and converts payway back to
 * an int. The setters notify change listeners, while parsing writes the fields directly and
 * notifies none.
 */
package com.bx.bx_tld.entity.paysuccess;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1303003
 */

public class DrivepaySuccessClientEntity extends ClientBaseEntity
{
    private String authCode; // 授权码
    private int payway; // 支付方式
    private String paymoney; // 实际支付的金额
    private String orderid; // 订单编号

    public DrivepaySuccessClientEntity()
    {
        action = "1303003";
        authCode = "";
        // payway defaults to 1, so a request built without calling setPayway is sent with 1 rather
        // than 0.
        payway = 1;
        paymoney = "";
        orderid = "";
    }

    public String getAuthCode()
    {
        return authCode;
    }

    public void setAuthCode(String authCode)
    {
        if(this.authCode == authCode)
            return;

        String oldValue = this.authCode;
        this.authCode = authCode;

        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    public int getPayway()
    {
        return payway;
    }

    public void setPayway(int payway)
    {
        // For the int payway, == compares values, so setting the current number again does nothing
        // and fires no event.
        if(this.payway == payway)
            return;

        int oldValue = this.payway;
        this.payway = payway;

        triggerAttributeChangeListener("payway", oldValue, this.payway);
    }

    public String getPaymoney()
    {
        return paymoney;
    }

    public void setPaymoney(String paymoney)
    {
        // For strings, the early return happens only for the identical reference; an equal but
        // distinct string still fires the listener.
        if(this.paymoney == paymoney)
            return;

        String oldValue = this.paymoney;
        this.paymoney = paymoney;

        triggerAttributeChangeListener("paymoney", oldValue, this.paymoney);
    }

    public String getOrderid()
    {
        return orderid;
    }

    public void setOrderid(String orderid)
    {
        if(this.orderid == orderid)
            return;

        String oldValue = this.orderid;
        this.orderid = orderid;

        triggerAttributeChangeListener("orderid", oldValue, this.orderid);
    }

    @Override
    public HttpParams getHttpParams()
    {
        String json = getJsonString();
        // An empty string here means getJson failed, and then no parameters are returned at all.
        if(TextUtils.isEmpty(json)) return null;

        String encode = null;
        try
        {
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
            // payway is written as a JSON number while the other fields are strings, and
            // parserJson reads either form back through toString.
            json.put("payway", payway); // 支付方式
            json.put("paymoney", paymoney); // 实际支付的金额
            json.put("orderid", orderid); // 订单编号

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
                if (json.isNull(key)) continue;

                Object value = json.get(key);
                if(value == null) continue;

                // Lower-casing maps the "authCode" key written by getJson onto "authcode" below.
                key = key.trim().toLowerCase();

                if(TextUtils.equals(key,"action")) this.action = value.toString();
                if(TextUtils.equals(key,"authcode")) this.authCode = value.toString();
                // Integer.parseInt accepts "2" or the number 2, but a value such as "2.0" or ""
                // throws NumberFormatException. The JSONException handler below does not catch it,
                // so it reaches the caller.
                if(TextUtils.equals(key,"payway")) this.payway = Integer.parseInt(value.toString());
                if(TextUtils.equals(key,"paymoney")) this.paymoney = value.toString();
                if(TextUtils.equals(key,"orderid")) this.orderid = value.toString();
            }

            // A true result means the walk finished, even if no known key was present.
            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
