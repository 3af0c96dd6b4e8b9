/*
 * Holds a server reply that carries only a status and a message. parserJson fills both from a JSON
 * object by case-insensitive key, and the string overload parses the text first, returning false
 * on empty or malformed input.
 */
package com.bx.bx_tld.entity.paysuccess;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4303003
 */

public class DrivepaySuccessServiceEntity extends ServiceBaseEntity
{
    public DrivepaySuccessServiceEntity()
    {
        // These defaults remain when the reply omits status or message, or sets them to null.
        status = "4303003";
        message = "支付失败";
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
                // Any other key, including a results object, is ignored.
                if(TextUtils.equals(key,"message")) this.message = value.toString();
            }

            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }
}
