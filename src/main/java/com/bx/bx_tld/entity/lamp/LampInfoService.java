/*
 * Response entity that begins with a failure status and message and overwrites them from a JSON
 * reply. Each element of a "results" array becomes a LampInfo appended to its list.
 */
package com.bx.bx_tld.entity.lamp;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LampInfoService extends ServiceBaseEntity {
    /**
     * Starts as an empty list. Parsing appends to whichever list is current, including one
     * supplied through setResults.
     */
    private List<LampInfo> results = new ArrayList<LampInfo>();
    public LampInfoService(){
        // 给默认值
        this.status = "4100134";
        this.message = "获取失败";
    }
    public List<LampInfo> getResults() {
        return results;
    }
    public void setResults(List<LampInfo> results) {
        if(this.results == results){
            return;
        }
        List<LampInfo> oldValue = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldValue, this.results);
    }

	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try{
			JSONObject jObject = new JSONObject(json);
			return this.parserJson(jObject);
		} catch (JSONException e) {
            e.printStackTrace();
        }
		return false;
	}

	@Override
	public boolean parserJson(JSONObject jo) {
		try {
			if(jo == null){
				return false;
			}
			Iterator keyIterator = jo.keys();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next().toString();
				if(jo.isNull(key)){
					continue;
				}
				Object value = jo.get(key);
				if(value == null){
					continue;
				}
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "status")) {
					status = value.toString();
				}
				if(TextUtils.equals(key, "message")) { 
					message = value.toString();
				}
				if(TextUtils.equals(key, "results")) { 
					// A "results" value that is not an array is skipped silently. An element that
					// is not an object throws JSONException, so the method returns false with
					// earlier items already in the list.
					if(value instanceof JSONArray){
						JSONArray ja = (JSONArray)value;
						int len = ja.length();
						for(int i=0;i<len;i++){
							JSONObject jaItem = ja.getJSONObject(i);
							LampInfo entity = new LampInfo();
							// Each item parses its own keys. The LampInfo is added whatever
							// parserJson returns, keeping empty strings for any keys it lacks.
							entity.parserJson(jaItem);
							results.add(entity);
						}
					}
				}
			}
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
