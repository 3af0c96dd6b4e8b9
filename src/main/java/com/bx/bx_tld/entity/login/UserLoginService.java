/*
 * Reads a login reply. Status and message are copied directly, and a "results" object is handed to
 * the MemberInfo created in the constructor, so the member profile fills in place. The constructor
 * presets a failure status and message that remain when the reply lacks those keys.
 */
package com.bx.bx_tld.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginService extends ServiceBaseEntity	{

	private MemberInfo results = null ; 

	public UserLoginService() { 
		super(); 
		// Created up front so getResults returns an object and parserJson can fill it without a
		// null check, until setResults replaces it.
		results = new MemberInfo() ; 
		status = "4201002" ; 
		message = "登录失败" ; 
	} 

	public MemberInfo getResults() { 
		return results; 
	} 

	public void setResults(MemberInfo value) { 
		if ( this.results == value) 
			return; 
		MemberInfo oldValue = this.results; 
		this.results = value; 
		triggerAttributeChangeListener("results", oldValue, this.results); 

	} 

	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json))
			return false;

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return parserJson(jsonObj);
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if(json == null)
			return false;
		try {
			String key = null;
			Object value = null;
			String attrName = null;
			Iterator it = json.keys();
			while(it.hasNext()) {
				key = it.next().toString();
				if(json.isNull(key))
					continue;
				value = json.get(key);
				if(value == null)
					continue;
				attrName = key.trim().toLowerCase();

				if(TextUtils.equals(attrName, "status"))
					status = value.toString();

				if(TextUtils.equals(attrName, "message"))
					message = value.toString();

				// A "results" value that is not an object, such as a string or an array, is
				// ignored. The nested parse's boolean result is discarded, so its false return
				// does not change what this method returns.
				if(TextUtils.equals(attrName, "results"))
					if(value instanceof JSONObject)
						results.parserJson((JSONObject)value);

			}
		} catch (JSONException e) {
			return false;
		}
		return true;
	}
}
