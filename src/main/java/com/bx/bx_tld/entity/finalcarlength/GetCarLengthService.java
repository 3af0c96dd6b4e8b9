/*
 * Holds the reply to the car length request: status, message and a list of CarLengthInfo entries.
 * status and message start as the failure code 4202004 and a failure text, and only keys present
 * in the reply replace them. parserJson walks the reply keys. For a results array it builds one
 * CarLengthInfo per element by handing that element to the entry's own parserJson.
 */
package com.bx.bx_tld.entity.finalcarlength;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**车长集合
 */
public class GetCarLengthService extends ServiceBaseEntity {

	private List<CarLengthInfo> results;

	public GetCarLengthService() {
		status = "4202004";
		message = "获取失败";
		// The list starts empty rather than null, so getResults returns a usable list until
		// setResults replaces it.
		results = new ArrayList<>();
	}

	public List<CarLengthInfo> getResults() {
		return results;
	}

	public void setResults(List<CarLengthInfo> results) {
		if(this.results == results) {
			return;
		}
		List<CarLengthInfo> oldValue = this.results;
		this.results = results;
		this.triggerAttributeChangeListener("results", oldValue, this.results);
	}

	@Override
	public boolean parserJson(String jsonString) {
		if(TextUtils.isEmpty(jsonString)) {
			return false;
		}
		try {
			JSONObject jobj = new JSONObject(jsonString);
			return parserJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;

	}

	@Override
	public boolean parserJson(JSONObject jobj) {
		if(jobj == null) {
			return false;
		}
		try {
			Iterator<?> iterKeys = jobj.keys();
			while(iterKeys.hasNext()) {
				String strKey = iterKeys.next().toString();
				if(jobj.isNull(strKey)) {
					continue;
				}
				Object objValue = jobj.get(strKey);
				if(objValue == null) {
					continue;
				}
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "status")) {
					status = objValue.toString();
				}
				if(TextUtils.equals(strKey, "message")) {
					message = objValue.toString();
				}
				// A results value that is not an array is ignored. Entries are appended to the
				// current list, so parsing twice keeps the earlier entries too.
				if(TextUtils.equals(strKey, "results") && objValue instanceof JSONArray) {
					JSONArray ja = (JSONArray) objValue;
					int length = ja.length();
					for(int i=0; i<length; i++) {
						// getJSONObject throws if an element is not an object, which ends the
						// parse with false after the earlier elements have already been added.
						// Each entry is added whatever its own parserJson returns.
						JSONObject jsonObject = ja.getJSONObject(i);
						CarLengthInfo carLengthInfo = new CarLengthInfo();
						carLengthInfo.parserJson(jsonObject);
						results.add(carLengthInfo);
					}
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
