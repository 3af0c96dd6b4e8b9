/*
 * Holds a parsed server reply made of a status, a message and a nested WxRefundEntity. parserJson
 * reads status and message as text and hands a "results" object to the held result entity, which
 * fills its own fields in place.
 */
package com.bx.bx_tld.entity.pay_tuikuan_wx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4303005
 * 微信退款实体
 */

public class WXRefundServiceEntity extends ServiceBaseEntity
{
    private WxRefundEntity results; // 查询结果

    public WXRefundServiceEntity()
    {
        // These defaults stand until a reply is parsed, so a reply that lacks these keys keeps
        // them.
        status = "4303005";
        message = "获取失败";
        results = new WxRefundEntity();
    }

    public void setResults(WxRefundEntity results)
    {
        if(this.results == results)
            return;

        WxRefundEntity oldValue = this.results;
        this.results = results;

        triggerAttributeChangeListener("results", oldValue, this.results);
    }

    public WxRefundEntity getResults()
    {
        return results;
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

                key = key.trim().toLowerCase();

                if(TextUtils.equals(key,"status")) this.status = value.toString();
                if(TextUtils.equals(key,"message")) this.message = value.toString();
                // Only a JSON object is parsed; a results value of any other type is ignored. The
                // existing instance is filled rather than replaced, so setResults listeners are
                // not notified.
                if(TextUtils.equals(key,"results") && value instanceof JSONObject)
                    this.results.parserJson((JSONObject) value);
            }

            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
