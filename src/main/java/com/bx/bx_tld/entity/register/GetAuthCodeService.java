/*
 * Holds a reply parsed from JSON: a status, a message and a results string. The constructor
 * presets a failure status and message, so they stay unless the reply supplies its own. parserJson
 * overwrites status, message and results from whichever of those keys are present, matched after
 * trimming and lowercasing, and ignores any other key.
 */
package com.bx.bx_tld.entity.register;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthCodeService extends ServiceBaseEntity {

	public GetAuthCodeService() {
		super();
		this.status = "4201010";
		this.message = "获取失败";
		results = "";
	}

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		if (this.results == results) {
			return;
		}
		String oldValue = this.results;
		this.results = results;
		this.triggerAttributeChangeListener("results", oldValue, this.results);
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

	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return false;
		}
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				// A key whose value is JSON null is skipped, so the preset value survives; for
				// example {"status":null} leaves status at its default.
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
				if (TextUtils.equals(fieldName, "results")) {

					results = valueObject.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	private String results;
}
