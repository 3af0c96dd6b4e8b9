/*
 * Holds one named entry parsed from JSON. Only a "name" key is read, matched after trimming and
 * lowercasing. Parsing assigns the field directly and does not fire the change listener that
 * setName fires.
 */
package com.bx.bx_tld.entity.finalcarweight;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CarWeighInfo extends ServiceBaseEntity {

	private String name;
	
	public CarWeighInfo()
	{
		name = "";
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		// This compares references, so a distinct String with the same text still replaces the
		// value and notifies listeners.
		if (this.name == name) {
			return;
		}
		String oldValue = this.name;
		this.name = name;
		triggerAttributeChangeListener("name", oldValue, this.name);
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
				// JSON null values are skipped, so the field keeps its previous value, which is ""
				// on a fresh object.
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object jsonValue = jsonObject.get(key);
				if (jsonValue == null) {
					continue;
				}
				String jsonKey = key.trim().toLowerCase();
				if (TextUtils.equals(jsonKey, "name")) {
					name = jsonValue.toString();
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
