/*
 * Parses a reply that carries only a status and a message. The constructor presets a failure
 * status and message. parserJson overwrites either one from keys matched after trimming and
 * lowercasing, skips JSON-null values so the defaults survive, and ignores any other key.
 */
package com.bx.bx_tld.entity.removeorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveOrderService extends ServiceBaseEntity {

	public RemoveOrderService() {
		super();
		this.status = "4203010";
		this.message = "删除失败";
	}

	public boolean parserJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			return this.parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns false only for a null object or a JSONException while reading keys. A true result
	 * does not mean status or message was present; for example {} parses successfully and keeps
	 * both defaults.
	 */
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
				Object valueObject = jsonObject.get(key);
				if (valueObject == null) {
					continue;
				}
				String fieldName = key.trim().toLowerCase();

				if (TextUtils.equals(fieldName, "status")) {

					status = valueObject.toString();
				}
				if (TextUtils.equals(fieldName, "message")) {

					message = valueObject.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}
}
