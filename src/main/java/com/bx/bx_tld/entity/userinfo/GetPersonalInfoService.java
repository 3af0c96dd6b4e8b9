/*
 * Holds the reply to the personal-info request. Status and message start as 4201004 and 获取失败 and
 * keep those values until a response overwrites them; results is a PersonalInfo created up front.
 * parserJson(String) parses text into a JSONObject and hands it to parserJson(JSONObject), which
 * copies matching keys and passes a nested results object to that same PersonalInfo, filling it in
 * place.
 */
package com.bx.bx_tld.entity.userinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalInfoService extends ServiceBaseEntity{

	private PersonalInfo results;
	public GetPersonalInfoService()
	{
		status="4201004";
		message="获取失败";
		results = new PersonalInfo();
	}
	public PersonalInfo getResults() {
		return results;
	}

	public void setResults(PersonalInfo results) {
		if (this.results == results)
			return;
		PersonalInfo objTmp = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", objTmp, this.results);
	}

	/**
	 * 解析json字符串
	 * @param str json字符串
	 * @return 失败返回false
	 */
	@Override
	public boolean parserJson(String str)
	{
		if (TextUtils.isEmpty(str))
			return false;

		JSONObject json = null;
		try 
		{
			json = new JSONObject(str);
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
			return false;
		}

		return parserJson(json);
	}

	@Override
	public boolean parserJson(JSONObject json) 
	{
		if (null == json)
			return false;

		String key = null;
		String keyTmp = null;
		Iterator<?> iterator = json.keys();
		while (iterator.hasNext()) 
		{
			key = iterator.next().toString();
			if (json.isNull(key))
				continue;

			try 
			{
				Object obj = json.get(key);
				if(null==obj)
					continue;
				keyTmp = key.trim().toLowerCase();
				if (TextUtils.equals(keyTmp,"status"))
					this.status = obj.toString();
				if (TextUtils.equals(keyTmp,"message"))
					this.message = obj.toString();
				// Only an object value is parsed; the nested call's boolean result is not checked,
				// so a false from it still lets this loop return true.
				if (TextUtils.equals(keyTmp,"results") && obj instanceof JSONObject)
					this.results.parserJson((JSONObject) obj);
			} 
			catch (JSONException e) 
			{
				return false;
			}
		}
		return true;
	}
}
