/*
 * Holds the server's answer to the refund request. Status and message start at preset failure
 * values, results and orderid start empty, and parsing overwrites each field whose key appears
 * with a non-null value. Parsing assigns fields directly, so the change listener called by the
 * setters is not triggered.
 */
package com.bx.bx_tld.entity.pay_al_tuikuan;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AliRefundServiceEntity extends ServiceBaseEntity {
	private String results;
	private String orderid;
	public AliRefundServiceEntity(){
		super();
		this.status="4303004";
		this.message="获取失败";
		this.results="";
		this.orderid="";
	}
	public String getResults() {
		return results;
	}
	public void setResults(String results) {
		if (this.results == results) {     //若新的实体对象与旧的对应方法实体对象的地址相同 直接返回
			return;
		}
		// Equal text in a new String object still counts as a change and notifies the listener.
		String old = this.results;
		this.results = results;
		triggerAttributeChangeListener("results", old, this.results);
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
				// Matching uses the trimmed lowercase key, so ORDERID or OrderId also fill
				// orderid.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "status"))
					status = temp.toString();
				if (TextUtils.equals(key, "message"))
					message = temp.toString();
				// results keeps any value as text, so a nested object is stored as its JSON string
				// form.
				if (TextUtils.equals(key, "results"))
					results = temp.toString();
				if (TextUtils.equals(key, "orderid"))
					orderid = temp.toString();

			}

			// true means the whole object was walked; keys that match nothing are skipped without
			// failing.
			return true;
		} catch (JSONException e) {

		}
		return false;
	}
	
}
