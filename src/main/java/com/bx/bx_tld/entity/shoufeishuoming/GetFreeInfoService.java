/*
 * Parses the server reply for the vehicle price list. Status and message replace their defaults,
 * and each object inside a "results" array becomes a CarFreeInfo that is added to the results
 * list. The constructor's defaults stay in place when the reply lacks those keys.
 */
package com.bx.bx_tld.entity.shoufeishuoming;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFreeInfoService extends ServiceBaseEntity{
/*
 * 服务器返回
 */
	private List<CarFreeInfo> results = new ArrayList<CarFreeInfo>();
	
	public GetFreeInfoService(){
		super();
		status = "4202006";
		message = "获取失败";
	}

	public List<CarFreeInfo> getResults() {
		return results;
	}

	public void setResults(List<CarFreeInfo> results) {
		if(this.results == results) return;
		List<CarFreeInfo> last = this.results;
		this.results = results;
		this.triggerAttributeChangeListener("results", last, this.results);
	}
	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try {
			JSONObject object = new JSONObject(json);
			return parserJson(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject object) {
		if(object == null){
			return false;
		}
		
		try {
			Iterator<?> it = object.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				if(!object.isNull(key)){
					Object obj = object.get(key);
					if(obj == null){
						continue;
					}
					key = key.trim();
					key = key.toLowerCase();
					if(TextUtils.equals(key, "status")){
						status = obj.toString();
					}
					if(TextUtils.equals(key, "message")){
						message = obj.toString();
					}
					// A "results" value that is not a JSON array is ignored.
					if(TextUtils.equals(key, "results") && obj instanceof JSONArray){
						JSONArray array = (JSONArray)obj;
						int count = array.length();
						for(int i=0;i<count;i++){
							// A non-object element throws JSONException, so parsing returns false
							// with the earlier elements already added.
							JSONObject objFreeInfo = array.getJSONObject(i);
							CarFreeInfo freeinfo = new CarFreeInfo();
							// Its return value is ignored, so an element is added even if its own
							// parsing failed.
							freeinfo.parserJson(objFreeInfo);
							// Items are appended, not replaced, so parsing twice into one instance
							// doubles the list.
							results.add(freeinfo);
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
