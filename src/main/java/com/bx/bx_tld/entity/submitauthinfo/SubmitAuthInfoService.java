/*
 * Holds the reply to the submit request. The constructor presets status and message to failure
 * defaults, and parserJson overwrites them from the reply's status and message keys. Either
 * default stays in place when its key is absent or JSON null.
 */
package com.bx.bx_tld.entity.submitauthinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitAuthInfoService extends ServiceBaseEntity {

	public SubmitAuthInfoService() {
		// These defaults are what a caller sees if the reply cannot be parsed or lacks these keys.
		this.status = "4202001";
		this.message = "提交失败";
	}

	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}

		try {
			JSONObject json = new JSONObject(jsonStr);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean parserJson(JSONObject json) {
		if (json == null) {
			return false;
		}

		try {
			Iterator iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (json.isNull(key)) {
					continue;
				}

				Object value = json.get(key);
				if (value == null) {
					continue;
				}

				// Matching ignores case and surrounding spaces, so {"Status":200} sets status to
				// "200" while message keeps its default.
				String realKey = key.trim().toLowerCase();
				if (TextUtils.equals(realKey, "status")) {
					status = value.toString();
				}

				if (TextUtils.equals(realKey, "message")) {
					message = value.toString();
				}

			}

			return true;
		} catch (JSONException e) {
		}

		return false;
	}
}
