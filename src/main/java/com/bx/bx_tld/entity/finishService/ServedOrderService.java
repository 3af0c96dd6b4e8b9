/*
 * Holds a reply as a status and a message, which the constructor presets to a status string and a
 * failure message. parserJson replaces either one only when the reply has a non-null "status" or
 * "message" key, matched case-insensitively after trimming.
 */
package com.bx.bx_tld.entity.finishService;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ServedOrderService extends ServiceBaseEntity {

	public ServedOrderService()
	{
		status = "4203009";
		message = "送达失败";
	}
	
	@Override
	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}
		try {
			// Text that is not a JSON object prints the stack trace and returns false, leaving the
			// preset values intact.
			JSONObject jsonObject = new JSONObject(jsonStr);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return false;
		}
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object jsonValue = jsonObject.get(key);
				if (jsonValue == null) {
					continue;
				}
				String jsonKey = key.trim().toLowerCase();
				if (TextUtils.equals(jsonKey, "status")) {
					status = jsonValue.toString();
				}
				if (TextUtils.equals(jsonKey, "message")) {
					message = jsonValue.toString();
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
