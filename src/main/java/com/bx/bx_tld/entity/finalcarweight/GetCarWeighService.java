/*
 * Parses a reply into a status, a message and a list of CarWeighInfo entries. Status and message
 * start with the constructor's values and stay so when the reply lacks those keys. parserJson
 * copies "status" and "message", then turns each element of a "results" array into a CarWeighInfo
 * and appends it to the current list.
 */
package com.bx.bx_tld.entity.finalcarweight;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCarWeighService extends ServiceBaseEntity {

	private List<CarWeighInfo> results;
	
	public GetCarWeighService()
	{
		status = "4202005";
		message = "获取失败";
		results = new ArrayList<CarWeighInfo>();
	}

	public List<CarWeighInfo> getResults() {
		return results;
	}

	public void setResults(List<CarWeighInfo> results) {
		if (this.results == results) {
			return;
		}
		List<CarWeighInfo> oldValue = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", oldValue, this.results);
	}

	@Override
	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}
		try {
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
				// A "results" value that is not an array is ignored. Entries are appended to the
				// existing list, so parsing twice keeps the first batch as well.
				if (TextUtils.equals(jsonKey, "results")
						&& jsonValue instanceof JSONArray) {
					JSONArray array = (JSONArray) jsonValue;
					int len = array.length();
					for (int i = 0; i < len; i++) {
						// An element that is not an object throws JSONException, which ends the
						// parse with false. Entries already added stay in the list.
						JSONObject childJson = array.getJSONObject(i);
						CarWeighInfo carWeigh = new CarWeighInfo();
						carWeigh.parserJson(childJson);
						results.add(carWeigh);
					}
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
