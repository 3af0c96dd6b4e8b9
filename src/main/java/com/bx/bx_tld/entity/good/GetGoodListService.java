/*
 * Response entity that starts with a failure status and message and overwrites them from a JSON
 * reply. Each element of a "results" array goes to a new GoodInfo, which parses its own fields,
 * and is then appended to the list.
 */
package com.bx.bx_tld.entity.good;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGoodListService extends ServiceBaseEntity {
    private List<GoodInfo> results = new ArrayList<GoodInfo>(); // 货源列表
    public GetGoodListService(){
        // 给默认值
        this.status = "4204001";
        this.message = "获取失败";
    }
    public List<GoodInfo> getResults() {
        return results;
    }
    public void setResults(List<GoodInfo> results) {
        if(this.results == results){
            return;
        }
        List<GoodInfo> oldValue = this.results;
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
				// Keys are matched after trimming and lower-casing. Keys with JSON null values
				// were skipped above, so the constructor's defaults stay in place.
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "status")) {
					status = value.toString();
				}
				if(TextUtils.equals(key, "message")) { 
					message = value.toString();
				}
				if(TextUtils.equals(key, "results")) { 
					// A "results" value that is not an array is ignored. getJSONObject throws
					// JSONException for an element that is not an object, which makes this method
					// return false after earlier items were already added.
					if(value instanceof JSONArray){
						JSONArray ja = (JSONArray)value;
						int len = ja.length();
						for(int i=0;i<len;i++){
							JSONObject jaItem = ja.getJSONObject(i);
							GoodInfo entity = new GoodInfo();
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
