/*
 * Builds the request for action 1303004, carrying an auth code and a refund amount held as strings
 * that start empty. getHttpParams calls getJsonString, which calls getJson to assemble action,
 * authCode and refundmoney. When the BxDes singleton is enabled, that text is encoded, and it is
 * sent under the single parameter bxjson. parserJson reads the same fields back, so getJsonString
 * output can be fed into it to restore an entity.
 */
package com.bx.bx_tld.entity.pay_al_tuikuan;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AliRefundClientEntity extends ClientBaseEntity {
	private String authCode;
	private String refundmoney;
	public AliRefundClientEntity(){
		super();
		this.action="1303004";
		this.authCode="";
		this.refundmoney="";
	}
	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		if (this.authCode == authCode) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		// A different instance, even with equal text, replaces the field and reports the name, old
		// and new value to the change listener.
		String old = this.authCode;
		this.authCode= authCode;
		triggerAttributeChangeListener("authCode",old,this.authCode);
	}

	public String getRefundmoney() {
		return refundmoney;
	}

	public void setRefundmoney(String refundmoney) {
		if (this.refundmoney == refundmoney) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		String old = this.refundmoney;
		this.refundmoney= refundmoney;
		triggerAttributeChangeListener("refundmoney",old,this.refundmoney);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonStr=getJsonString();
		if(TextUtils.isEmpty(jsonStr))
			return null;
		
		try {
			if(BxDes.getSingleton().isEnable()){
				jsonStr=BxDes.getSingleton().encode(jsonStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If encoding throws, bxjson is still added, but it carries a null value.
			jsonStr=null;
		}
		HttpParams params = new HttpParams(); 
		params.put("bxjson", jsonStr);
		return params;
	}
	@Override
	public String getJsonString() {
		try {
			JSONObject jsonObject = getJson();
			// getJson returns null only after a JSONException, which becomes an empty string here.
			if(jsonObject == null)
				return "";
			return jsonObject.toString();
		} catch (Exception e) {}
		return "";
	}
	@Override
	public JSONObject getJson() {
		try {
			
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("action", action);
			jsonObject.put("authCode", authCode);
			jsonObject.put("refundmoney", refundmoney);
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr))
			return false;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if (jsonObject == null)
			return false;
		try {
			Iterator it = jsonObject.keys();
			while (it.hasNext()) {
				String key = (it.next()).toString();
				if (jsonObject.isNull(key)) // 空的
					continue;
				Object temp = jsonObject.get(key);
				if (temp == null)
					continue;
				// Lowercasing lets the camel-case authCode key written by getJson match authcode
				// here. A JSON null leaves the field unchanged, and a number such as 12.5 is
				// stored as the text 12.5.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "action"))
					action = temp.toString();
				if (TextUtils.equals(key, "authcode"))
					authCode = temp.toString();
				if (TextUtils.equals(key, "refundmoney"))
					refundmoney = temp.toString();

			}

			return true;
		} catch (JSONException e) {

		}
		return false;
	}
	

}
