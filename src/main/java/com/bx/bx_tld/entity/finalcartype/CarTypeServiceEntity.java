/*
 * Parses a car-type reply. status and message are copied as text, and each object in the results
 * array becomes a Cartype. The constructor defaults for status and message remain when the reply
 * lacks those keys. getResults returns the same list that parsing fills.
 */
package com.bx.bx_tld.entity.finalcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTypeServiceEntity extends ServiceBaseEntity {

	private List<Cartype> results;

	public CarTypeServiceEntity() {

		status = "4204006";
		message = "获取失败";
		results = new ArrayList<Cartype>();
	}

	public List<Cartype> getResults() {
		return results;
	}

	public void setResults(List<Cartype> results) {

		if (this.results == results) {
			return;
		}
		List<Cartype> oldValue = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", oldValue, this.results);
	}

	@Override
	public boolean parserJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return false;
		} else {
			try {
				JSONObject json = new JSONObject(jsonString);
				return parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean parserJson(JSONObject json) {

		if (json == null) {
			return false;
		}

		try {
			for (Iterator<?> iterator = json.keys(); iterator.hasNext();) {

				String key = iterator.next().toString();
				if (json.isNull(key)) {
					continue;
				}

				Object obj = json.get(key);
				if (obj == null) {
					continue;
				}

				String KEY = key.trim().toLowerCase();

				if (TextUtils.equals(KEY, "status")) {
					status = obj.toString();
					continue;
				}

				if (TextUtils.equals(KEY, "message")) {
					message = obj.toString();
					continue;
				}

				// A results value that is not an array is ignored without error.
				if (TextUtils.equals(KEY, "results") && obj instanceof JSONArray) {
					JSONArray jsons = (JSONArray) obj;

					int jsonsLen = jsons.length();

					// Items are appended to the existing list, so parsing a second reply into the
					// same object keeps the first reply's items.
					for (int i = 0; i < jsonsLen; i++) {

						// An element that is not an object throws JSONException, and the whole
						// parse returns false while the items already added stay in the list.
						JSONObject newData = jsons.getJSONObject(i);

						Cartype cartype = new Cartype();

						// The nested result is not checked, so an item whose parse returned false
						// is still added with its empty defaults.
						cartype.parserJson(newData);

						results.add(cartype);
					}
					continue;
				}
			}
			return true;
		} catch (JSONException e) {
			return false;
		}

	}
}
