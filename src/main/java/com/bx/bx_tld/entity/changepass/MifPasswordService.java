/*
 * Holds a response's status and message and ignores all other keys. The constructor presets status
 * "4201009" and a failure message. These remain unless the parsed JSON supplies a non-null
 * "status" or "message" key, in any casing.
 */
package com.bx.bx_tld.entity.changepass;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPasswordService extends ServiceBaseEntity {

	public MifPasswordService() {
		super();

		status = "4201009";
		message = "修改失败";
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
				if (json.isNull(key)) {
					continue;
				}
				Object value = json.get(key);
				if (value == null) {
					continue;
				}
				// Trimming and lower-casing lets keys such as " Status " match.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "status")) {
					this.status = value.toString();
				}

			if (TextUtils.equals(key, "message")) {
				this.message = value.toString();
			}

			}
		} catch (JSONException e) {
			// A status read before the exception keeps its parsed value.
			return false;
		}
		return true;
	}

}
