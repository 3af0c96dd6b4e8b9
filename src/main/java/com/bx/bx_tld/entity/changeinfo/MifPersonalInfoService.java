/*
 * Holds the response to a request: status, message and a result string, parsed from JSON with
 * trimmed, lower-cased keys. The constructor presets status "4201005" and a failure message. These
 * stay unless the response supplies non-null replacements. parserJson assigns fields directly, so
 * only setResult fires change listeners.
 */
package com.bx.bx_tld.entity.changeinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPersonalInfoService extends ServiceBaseEntity {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		if (this.result == result)
			return;

		String temp = this.result;
		this.result = result;

		triggerAttributeChangeListener("result", temp, this.result);
	}

	public MifPersonalInfoService() {
		super();

		// status and message belong to ServiceBaseEntity and are overwritten only by parsing.
		status = "4201005";
		message = "修改失败";
		result = "";
	}

	@Override
	public boolean parserJson(String jsonData) {
		if (TextUtils.isEmpty(jsonData)) {
			return false;
		}
		try {
			JSONObject json = new JSONObject(jsonData);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null)
			return false;

		try {
			for (Iterator<?> ite = json.keys(); ite.hasNext();) {
				String key = ite.next().toString();
				// JSON null values are skipped, so a null "result" keeps the empty-string default.
				if (json.isNull(key)) {
					continue;
				}
				Object value = json.get(key);
				if (value == null) {
					continue;
				}
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "status")) {
					this.status = value.toString();
				}

			if (TextUtils.equals(key, "message")) {
				this.message = value.toString();
			}

			if (TextUtils.equals(key, "result")) {
				this.result = value.toString();
			}
			}
		} catch (JSONException e) {
			// Fields read before the exception keep their parsed values.
			return false;
		}
		return true;
	}

}
