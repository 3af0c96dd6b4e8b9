/*
 * Carries the details found inside a service reply's "results" object as nine string fields, each
 * starting empty. Each field has a getter and a setter that notifies change listeners. parserJson
 * fills the fields from a JSON object by case-insensitive key and turns each value into text.
 * WXRefundServiceEntity calls it on the instance it holds.
 */
package com.bx.bx_tld.entity.pay_tuikuan_wx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WxRefundEntity extends ServiceBaseEntity
{
    private String appid;
    private String mchid;
    private String noncestr;
    private String sign;
    private String outtradeno; // 商户交易单号
    private String outrefundno;
    /**
     * Fees are kept as text exactly as received, so a numeric JSON value such as 100 is stored as
     * "100" and no arithmetic is done here.
     */
    private String totalfee; // 总费用
    private String refundfee; // 退款金额
    private String opuserid; // 操作的员工号

    public WxRefundEntity()
    {
        // Empty defaults mean that a field absent from the reply reads as an empty string rather
        // than null.
        appid = "";
        mchid = "";
        noncestr = "";
        sign = "";
        outtradeno = "";
        outrefundno = "";
        totalfee = "";
        refundfee = "";
        opuserid = "";
    }

    public String getAppid()
    {
        return appid;
    }

    public void setAppid(String appid)
    {
        // Skips the update only for the identical reference; any other string, even one with the
        // same characters, replaces the value and fires the listener.
        if(this.appid == appid)
            return;

        String oldValue = this.appid;
        this.appid = appid;

        triggerAttributeChangeListener("appid", oldValue, this.appid);
    }

    public String getMchid()
    {
        return mchid;
    }

    public void setMchid(String mchid)
    {
        if(this.mchid == mchid)
            return;

        String oldValue = this.mchid;
        this.mchid = mchid;

        triggerAttributeChangeListener("mchid", oldValue, this.mchid);
    }

    public String getNoncestr()
    {
        return noncestr;
    }

    public void setNoncestr(String noncestr)
    {
        if(this.noncestr == noncestr)
            return;

        String oldValue = this.noncestr;
        this.noncestr = noncestr;

        triggerAttributeChangeListener("noncestr", oldValue, this.noncestr);
    }

    public String getSign()
    {
        return sign;
    }

    public void setSign(String sign)
    {
        if(this.sign == sign)
            return;

        String oldValue = this.sign;
        this.sign = sign;

        triggerAttributeChangeListener("sign", oldValue, this.sign);
    }

    public String getOuttradeno()
    {
        return outtradeno;
    }

    public void setOuttradeno(String outtradeno)
    {
        if(this.outtradeno == outtradeno)
            return;

        String oldValue = this.outtradeno;
        this.outtradeno = outtradeno;

        triggerAttributeChangeListener("outtradeno", oldValue, this.outtradeno);
    }

    public String getOutrefundno()
    {
        return outrefundno;
    }

    public void setOutrefundno(String outrefundno)
    {
        if(this.outrefundno == outrefundno)
            return;

        String oldValue = this.outrefundno;
        this.outrefundno = outrefundno;

        triggerAttributeChangeListener("outrefundno", oldValue, this.outrefundno);
    }

    public String getTotalfee()
    {
        return totalfee;
    }

    public void setTotalfee(String totalfee)
    {
        if(this.totalfee == totalfee)
            return;

        String oldValue = this.totalfee;
        this.totalfee = totalfee;

        triggerAttributeChangeListener("totalfee", oldValue, this.totalfee);
    }

    public String getRefundfee()
    {
        return refundfee;
    }

    public void setRefundfee(String refundfee)
    {
        if(this.refundfee == refundfee)
            return;

        String oldValue = this.refundfee;
        this.refundfee = refundfee;

        triggerAttributeChangeListener("refundfee", oldValue, this.refundfee);
    }

    public String getOpuserid()
    {
        return opuserid;
    }

    public void setOpuserid(String opuserid)
    {
        if(this.opuserid == opuserid)
            return;

        String oldValue = this.opuserid;
        this.opuserid = opuserid;

        triggerAttributeChangeListener("opuserid", oldValue, this.opuserid);
    }

    @Override
    public boolean parserJson(String json)
    {
        // Null or empty text returns false without touching the fields, and malformed text prints
        // the stack trace and returns false.
        if(TextUtils.isEmpty(json)) return false;

        try
        {
            // Delegates to the object overload, so string and object input follow the same rules.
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
                // Missing keys and JSON nulls are skipped, and the field keeps its previous value,
                // which on a fresh instance is the empty default.
                if (json.isNull(key)) continue;

                Object value = json.get(key);
                if(value == null) continue;

                // Matching ignores case, so "outTradeNo" and "OUTTRADENO" both set outtradeno;
                // keys matching none of the nine names are ignored.
                key = key.trim().toLowerCase();

                // Fields are assigned directly, bypassing the setters, so parsing fires no change
                // events; toString turns numbers and booleans into text, for example true becomes
                // "true".
                if(TextUtils.equals(key,"appid")) this.appid = value.toString();
                if(TextUtils.equals(key,"mchid")) this.mchid = value.toString();
                if(TextUtils.equals(key,"noncestr")) this.noncestr = value.toString();
                if(TextUtils.equals(key,"sign")) this.sign = value.toString();
                if(TextUtils.equals(key,"outtradeno")) this.outtradeno = value.toString();
                if(TextUtils.equals(key,"outrefundno")) this.outrefundno = value.toString();
                if(TextUtils.equals(key,"totalfee")) this.totalfee = value.toString();
                if(TextUtils.equals(key,"refundfee")) this.refundfee = value.toString();
                if(TextUtils.equals(key,"opuserid")) this.opuserid  = value.toString();
            }

            // A true result means the object was walked, not that any field was found, so an empty
            // object also returns true.
            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
