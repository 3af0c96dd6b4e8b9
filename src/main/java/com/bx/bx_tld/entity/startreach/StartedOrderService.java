/*
 * Parses the server reply to the order request and keeps only status and message, ignoring any
 * other keys. The constructor's status "4203007" and its message stay when the reply lacks those
 * keys, so callers read both after parserJson to learn the outcome.
 */
package com.bx.bx_tld.entity.startreach;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StartedOrderService extends ServiceBaseEntity{
	
	public StartedOrderService(){
		super();
		status = "4203007";
		message = "配送失败";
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
						// Non-string values are stored through toString, so a numeric status 0
						// becomes "0".
						status = obj.toString();
					}
					if(TextUtils.equals(key, "message")){
						message = obj.toString();
					}
				}	
			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
	
}
