/*
 * Holds the reply to action 1203013: status, message and a list of Record items built from the
 * results array. The string overload parses text and passes the object on; for the results key,
 * each array element is handed to a new Record's parserJson and appended in array order.
 */
package com.bx.bx_tld.entity.moneylist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金记录	1203013
 */
public class MoneyRecordServiceEntity extends ServiceBaseEntity {

	public MoneyRecordServiceEntity() {
		status = "4203013";
		message = "获取失败";
		// The list starts empty, so parsing can append to it without a null check.
		results = new ArrayList<Record>();
	}

	/**
	 * 金额记录数组
	 */
	private List<Record> results;

	public List<Record> getResults() {
		return this.results;
	}

	public void setResults(List<Record> results) {
		
		if ( this.results == results ) {
			return;
		}
		
		List<Record> befResults = this.results;
		this.results = results;
		this.triggerAttributeChangeListener("results", befResults, this.results);
	}


	
	@Override
	public boolean parserJson(String jsonString) {
		if ( TextUtils.isEmpty(jsonString) == true ) {
			return false;
		}
		
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			return this.parserJson(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if ( jsonObject == null ) {
			return false;
		}

		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String attrName = iterator.next().toString();
				if (jsonObject.isNull(attrName) == true) {
					continue;
				}

				Object obj = jsonObject.get(attrName);
				if (obj == null) {
					continue;
				}

				attrName = attrName.trim().toLowerCase();
				if (TextUtils.equals(attrName, "status") == true) {
					this.status = obj.toString();
				}
				if ( TextUtils.equals(attrName, "message") == true ) {
					this.message = obj.toString();
				}

				if (TextUtils.equals(attrName, "results") == true ) {
					// A results value that is not an array is ignored, leaving the list unchanged.
					if ( obj instanceof JSONArray ) {
						JSONArray arr = (JSONArray)obj;
						int arrLen = arr.length();
						JSONObject json = null;
						Record resultItem = null;
						for (int i=0;i<arrLen;i++) {
							// An element that is not an object throws JSONException, which ends
							// parsing with false while items already added stay in the list.
							json = arr.getJSONObject(i);
							
							resultItem = new Record();
							resultItem.parserJson(json);
							
							// Items are appended to the current list, so parsing a second response
							// adds its records after the first one's rather than replacing them.
							this.results.add(resultItem);
						}
					}
				}
			}

			return true;

		} catch (JSONException e) {
			return false;
		}
	}

}
