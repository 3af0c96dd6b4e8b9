/*
 * Builds the request for action code 1201004 carrying an auth code, and can read the same two
 * fields back from JSON. getJson puts action and authCode into a JSONObject, and getJsonString
 * turns that object into text. getHttpParams may encode the text with the shared BxDes singleton,
 * then places it under the single form key bxjson. The setter reports changes through the
 * inherited attribute listener, while parsing writes fields directly and so fires no listener.
 */
package com.bx.bx_tld.entity.userinfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalInfoClient extends ClientBaseEntity{

	private String authCode;

	public GetPersonalInfoClient() {
		this.action = "1201004";
		authCode = "";
	}
	
	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// Compares references, not contents, so a distinct but equal string still replaces the
		// value and notifies listeners.
		if (this.authCode == authCode)
			return;
		String str = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", str, this.authCode);
	}

	/**
	 * 获取本次上传所需要的参数
	 * @return 失败返回空
	 */
	@Override
	public HttpParams getHttpParams() {
		String jsonString=getJsonString();
		// An empty string here means getJson returned null or threw, so no parameters are built.
		if(TextUtils.isEmpty(jsonString))
			return null;
		// Encoding happens only while the singleton reports itself enabled; otherwise the plain
		// JSON text is sent.
		if(BxDes.getSingleton().isEnable())
		{
			try
			{
				jsonString=BxDes.getSingleton().encode(jsonString);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				jsonString = null;
			} 
		}
		HttpParams mHttpParams=new HttpParams();
		mHttpParams.put("bxjson", jsonString);
		return mHttpParams;
	}
	
	/**
	 * 获取json字符串
	 * @return 失败返回空字符
	 */
	@Override
	public String getJsonString()
	{
		try
		{
			JSONObject json=getJson();
			if(json==null)
				return "";
			return json.toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}
	
	/**
	 * 转化成json对象
	 * @return 失败返回null
	 */
	@Override
	public JSONObject getJson()
	{
		JSONObject json = null;
		try
		{
			json = new JSONObject();
			json.put("action", action);
			json.put("authCode",authCode);
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
			json = null;
		}
		return json;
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
				// Keys are trimmed and lower-cased, so " AuthCode " matches authcode; unknown keys
				// are ignored and JSON nulls were skipped above, leaving those fields unchanged.
				keyTmp = key.trim().toLowerCase();
				if (TextUtils.equals(keyTmp,"action"))
					this.action = obj.toString();
				if (TextUtils.equals(keyTmp,"authcode"))
					this.authCode = obj.toString();

			} 
			catch (JSONException e) 
			{
				return false;
			}
		}
		return true;
	}
}
