/*
 * Builds the request for one grab order's details. Setters hold the auth code, business type,
 * order id, province and city. getJson packs them with the action code into a JSON object, and
 * getJsonString turns that object into text. getHttpParams puts that text under the single bxjson
 * parameter, first passing it through BxDes.encode when BxDes reports it is enabled. The two
 * parserJson methods read the same keys back into the fields, ignoring case and surrounding spaces
 * in the keys, and each setter reports a real change through triggerAttributeChangeListener with
 * the field name and the old and new values.
 */
package com.bx.bx_tld.entity.main;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*** 获取抢单详情
 *
 *
 */
public class GetGrabOrderInfoClient extends ClientBaseEntity  {


	//设备号及登录成功后 后台返回的校验码
	private String authCode;
	//业务类型
	private int type;
	//订单id
	private String orderid;
	//省，即省辖市
	private String province;
	//城市
	private String city;


	public GetGrabOrderInfoClient() {
		// Fixed action code written into every request JSON; parserJson overwrites it if the
		// parsed object carries an action key.
		action = "1203005";
		authCode = "";
		type = 0;
		orderid = "";
		province = "";
		city = "";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// Compares references, so equal text held in a different String still counts as a change
		// and fires the listener; the other String setters behave the same way.
		if(this.authCode == authCode)
			return;
		String oldValue = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}
	public int getType() {
		return type;
	}

	public void setType(int type) {
		if(this.type == type)
			return;
		int oldValue = this.type;
		this.type = type;
		triggerAttributeChangeListener("type", oldValue, this.type);
	}
	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		if(this.orderid == orderid)
			return;
		String oldValue = this.orderid;
		this.orderid = orderid;
		triggerAttributeChangeListener("orderid", oldValue, this.orderid);
	}
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		if(this.province == province)
			return;
		String oldValue = this.province;
		this.province = province;
		triggerAttributeChangeListener("province", oldValue, this.province);
	}
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		if(this.city == city)
			return;
		String oldValue = this.city;
		this.city = city;
		triggerAttributeChangeListener("city", oldValue, this.city);
	}


	@Override
	public HttpParams getHttpParams() {
		HttpParams params = null;
		String json = getJsonString();
		// getJsonString returns an empty string when getJson fails, so a request that cannot be
		// built yields null instead of params.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		//加密失败时参数为null
		String bxjson = null;
		try {
			BxDes des = BxDes.getSingleton();
			// When encoding is disabled the plain JSON text is sent unchanged.
			bxjson = des.isEnable() ? des.encode(json) : json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		params = new HttpParams();
		params.put("bxjson", bxjson);
		return params;
	}

	@Override
	public String getJsonString() {
		try {
			JSONObject jsonObject = getJson();
			if (jsonObject == null) {
				return "";
			}
			return jsonObject.toString();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("action",action);
			// A field set to null through its setter is left out of the object, because put with a
			// null value removes the key.
			jsonObject.put("authCode", authCode);
			jsonObject.put("type", type);
			jsonObject.put("orderid", orderid);
			jsonObject.put("province", province);
			jsonObject.put("city", city);
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean parserJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if(jsonObject == null)
			return false;
		try {
			Iterator<?> it = jsonObject.keys();
			while (it.hasNext()) {
				String key = it.next().toString();
				// Keys whose value is JSON null are skipped, so the field keeps its previous value
				// instead of becoming the text null.
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object object = jsonObject.get(key);
				if (object == null) {
					continue;
				}
				// Normalising the key lets "authCode", " AuthCode " and "authcode" all land in
				// authCode.
				key= key.trim().toLowerCase();

				if (TextUtils.equals(key, "action"))
					action = object.toString();
				if (TextUtils.equals(key, "authcode"))
					authCode = object.toString();
				if (TextUtils.equals(key, "type"))
					type = Integer.parseInt(object.toString());
				if (TextUtils.equals(key, "orderid"))
					orderid = object.toString();
				if (TextUtils.equals(key, "province"))
					province = object.toString();
				if (TextUtils.equals(key, "city"))
					city = object.toString();
			}
			// Unknown keys are ignored and missing keys leave fields untouched, so true means only
			// that no JSONException occurred.
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
