/*
 * Builds the request for action 1303006, sending an auth code, paid amount and order id as strings
 * that all start empty. getHttpParams takes its text from getJsonString, which wraps getJson. When
 * the BxDes singleton is enabled, the text is encoded before being placed under bxjson. parserJson
 * reads action and the three fields back, matching keys without regard to case, so getJsonString
 * output round-trips. Setters notify the change listener; parsing writes fields directly and does
 * not.
 */
package com.bx.bx_tld.entity.pay_tuikuan_chenggong;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundSuccessClientEntity extends ClientBaseEntity {
	private String authCode;
	private String paymoney;
	private String orderid;

	public RefundSuccessClientEntity(){
		super();
		this.action="1303006";
		this.authCode="";
		this.paymoney="";
		this.orderid="";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		if (this.authCode == authCode) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		// Only a different reference reaches here, and the listener gets the field name with the
		// old and new value.
		String old = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", old, this.authCode);
	}

	public String getPaymoney() {
		return paymoney;
	}

	public void setPaymoney(String paymoney) {
		if (this.paymoney == paymoney) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		String old = this.paymoney;
		this.paymoney = paymoney;
		triggerAttributeChangeListener("paymoney", old, this.paymoney);
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		if (this.orderid == orderid) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		String old = this.orderid;
		this.orderid = orderid;
		triggerAttributeChangeListener("orderid", old, this.orderid);
	}

	@Override
	public HttpParams getHttpParams() {
		String jsonStr=getJsonString();
		// Empty text comes only from getJson failing, and then the caller gets null instead of
		// parameters.
		if(TextUtils.isEmpty(jsonStr))
			return null;
		
		try {
			// With encoding disabled, the plain JSON text is sent as is.
			if(BxDes.getSingleton().isEnable()){
				jsonStr=BxDes.getSingleton().encode(jsonStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An encoding failure leaves bxjson mapped to null rather than to the plain text.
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
			// authCode is written in camel case while parserJson compares against authcode;
			// lowercasing there lets the two meet.
			jsonObject.put("action", action);
			jsonObject.put("authCode", authCode);
			jsonObject.put("paymoney", paymoney);
			jsonObject.put("orderid", orderid);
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
				// A JSON null is skipped, leaving the field at its previous value, such as the
				// empty string set at construction.
				if (jsonObject.isNull(key)) // 空的
					continue;
				Object temp = jsonObject.get(key);
				if (temp == null)
					continue;
				// With input {"PayMoney": 30}, the key becomes paymoney and the field becomes the
				// text 30.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "action"))
					action = temp.toString();
				if (TextUtils.equals(key, "authcode"))
					authCode = temp.toString();
				if (TextUtils.equals(key, "paymoney"))
					paymoney = temp.toString();
				if (TextUtils.equals(key, "orderid"))
					orderid = temp.toString();

			}

			return true;
		} catch (JSONException e) {

		}
		return false;
	}
	

}
