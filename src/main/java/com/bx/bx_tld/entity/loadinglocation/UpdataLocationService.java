/*
 * Reads the server's reply to a location upload, keeping only the "status" and "message" keys. The
 * constructor presets a failure status and message, so a reply that lacks either key leaves that
 * default in place.
 */
package com.bx.bx_tld.entity.loadinglocation;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataLocationService extends ServiceBaseEntity	{


	public UpdataLocationService() { 
		super(); 
		status = "4201012" ; 
		message = "上报失败" ; 
	} 


	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json))
			return false;

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return parserJson(jsonObj);
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if(json == null)
			return false;
		try {
			String key = null;
			Object value = null;
			String attrName = null;
			Iterator it = json.keys();
			while(it.hasNext()) {
				key = it.next().toString();
				if(json.isNull(key))
					continue;
				value = json.get(key);
				if(value == null)
					continue;
				attrName = key.trim().toLowerCase();

				// Matching is case-insensitive after trimming, and non-string values are stored
				// through toString, so a numeric status 0 becomes "0".
				if(TextUtils.equals(attrName, "status"))
					status = value.toString();

				if(TextUtils.equals(attrName, "message"))
					message = value.toString();

			}
		} catch (JSONException e) {
			return false;
		}
		return true;
	}
}
