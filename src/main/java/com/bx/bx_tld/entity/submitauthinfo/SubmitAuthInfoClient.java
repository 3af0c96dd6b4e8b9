/*
 * Builds and reads the request body for action 1202001, which carries eleven string fields about a
 * person, a licence and a vehicle, each starting as an empty string. The setters store a value and
 * report the old and new values through triggerAttributeChangeListener. parserJson assigns fields
 * directly and so reports nothing. getJson puts the action and every field into one JSONObject,
 * and getJsonString turns that into text or an empty string. getHttpParams sends that text, passed
 * through BxDes when it is enabled, under the single parameter bxjson.
 */
package com.bx.bx_tld.entity.submitauthinfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitAuthInfoClient extends ClientBaseEntity {
	private String authCode;// 授权码
	private String province;// 省
	private String city;// 城市
	private String identityid; // 身份证号
	private String licenceid; // 驾驶证号
	private String carnum; // 车牌号
	private String cartype; // 车类型
	private String carregistertime;// 车注册时间
	private String realname; // 车主姓名
	private String length; // 长
	private String weight;

	/**
	 * Every field starts as an empty string rather than null, so getJson emits every key even when
	 * no setter has run.
	 */
	public SubmitAuthInfoClient() {
		super();

		// action names the request in the JSON body, and parserJson can overwrite it from an
		// incoming action key.
		action = "1202001";
		authCode = "";
		province = "";
		city = "";
		identityid = "";
		licenceid = "";
		carnum = "";
		cartype = "";
		carregistertime = "";
		realname = "";
		length = "";
		weight = "";
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// Returns without notifying only when handed the very same String object already stored;
		// any other value, including an equal but distinct string, is stored and reported along
		// with the previous value.
		if (this.authCode == authCode) {
			return;
		}

		String oldValue = this.authCode;
		this.authCode = authCode;
		triggerAttributeChangeListener("authCode", oldValue, this.authCode);
	}

	public String getProvince() {
		return province;
	}

	/**
	 * 省
	 *
	 * @param province
	 */
	public void setProvince(String province) {
		// Same pattern as setAuthCode: only the identical object is skipped, and anything else is
		// stored and reported.
		if (this.province == province) {
			return;
		}

		String oldValue = this.province;
		this.province = province;
		triggerAttributeChangeListener("province", oldValue, this.province);
	}

	public String getCity() {
		return city;
	}

	/**
	 * 城市
	 *
	 * @param city
	 */
	public void setCity(String city) {
		if (this.city == city) {
			return;
		}

		String oldValue = this.city;
		this.city = city;
		triggerAttributeChangeListener("city", oldValue, this.city);
	}

	public String getIdentityid() {
		return identityid;
	}

	/**
	 * 身份证号
	 *
	 * @param identityid
	 */
	public void setIdentityid(String identityid) {
		if (this.identityid == identityid) {
			return;
		}

		String oldValue = this.identityid;
		this.identityid = identityid;
		triggerAttributeChangeListener("identityid", oldValue, this.identityid);
	}

	public String getLicenceid() {
		return licenceid;
	}

	/**
	 * 驾驶证id
	 *
	 * @param licenceid
	 */
	public void setLicenceid(String licenceid) {
		if (this.licenceid == licenceid) {
			return;
		}

		String oldValue = this.licenceid;
		this.licenceid = licenceid;
		triggerAttributeChangeListener("licenceid", oldValue, this.licenceid);
	}

	public String getCarnum() {
		return carnum;
	}

	/**
	 * 车牌号
	 *
	 * @param carnum
	 */
	public void setCarnum(String carnum) {
		if (this.carnum == carnum) {
			return;
		}

		String oldValue = this.carnum;
		this.carnum = carnum;
		triggerAttributeChangeListener("carnum", oldValue, this.carnum);
	}

	public String getCartype() {
		return cartype;
	}

	/**
	 * 车类型
	 *
	 * @param cartype
	 */
	public void setCartype(String cartype) {
		if (this.cartype == cartype) {
			return;
		}

		String oldValue = this.cartype;
		this.cartype = cartype;
		triggerAttributeChangeListener("cartype", oldValue, this.cartype);
	}

	public String getCarregistertime() {
		return carregistertime;
	}

	/**
	 * 注册时间
	 *
	 * @param carregistertime
	 */
	public void setCarregistertime(String carregistertime) {
		if (this.carregistertime == carregistertime) {
			return;
		}

		String oldValue = this.carregistertime;
		this.carregistertime = carregistertime;
		triggerAttributeChangeListener("carregistertime", oldValue,
				this.carregistertime);
	}

	public String getRealname() {
		return realname;
	}

	/**
	 * 车主名
	 *
	 * @param realname
	 */
	public void setRealname(String realname) {
		// Same early return and notification as the other setters, keyed by the field name
		// realname.
		if (this.realname == realname) {
			return;
		}

		String oldValue = this.realname;
		this.realname = realname;
		triggerAttributeChangeListener("realname", oldValue, this.realname);
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		if (this.length == length) {
			return;
		}

		String oldValue = this.length;
		this.length = length;
		triggerAttributeChangeListener("length", oldValue, this.length);
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		if (this.weight == weight) {
			return;
		}

		String oldValue = this.weight;
		this.weight = weight;
		triggerAttributeChangeListener("weight", oldValue, this.weight);
	}

	@Override
	public HttpParams getHttpParams() {
		String json = getJsonString();
		// An empty string here means getJson failed, so no parameters are built and the caller
		// gets null.
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		String value = null;
		try {
			// When the BxDes singleton is enabled the JSON text is sent in its encoded form,
			// otherwise as plain text; either way it travels under the one key bxjson.
			if (BxDes.getSingleton().isEnable()) {
				value = BxDes.getSingleton().encode(json);
			} else {
				value = json;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpParams params = new HttpParams();
		params.put("bxjson", value);
		return params;
	}

	@Override
	public String getJsonString() {
		// Any exception while building or serialising falls back to an empty string, which
		// getHttpParams treats as nothing to send.
		try {
			JSONObject json = getJson();
			if (json == null) {
				return "";
			}

			return json.toString();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			// A fresh object is built on every call, so setter changes show up the next time it is
			// called. Keys are written in the spelling parserJson matches after lowercasing, e.g.
			// authCode is read back through authcode.
			JSONObject json = new JSONObject();

			json.put("action", action);
			json.put("authCode", authCode);
			json.put("province", province);
			json.put("city", city);
			json.put("identityid", identityid);
			json.put("licenceid", licenceid);
			json.put("carnum", carnum);
			json.put("cartype", cartype);
			json.put("carregistertime", carregistertime);
			json.put("realname", realname);
			json.put("length", length);
			json.put("weight", weight);

			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached only after a JSONException, and getJsonString turns this null into an empty
		// string.
		return null;
	}

	@Override
	public boolean parserJson(String jsonStr) {
		// Null or empty text, and text that is not valid JSON, both return false without touching
		// any field.
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}

		try {
			JSONObject json = new JSONObject(jsonStr);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null) {
			return false;
		}

		try {
			// Walks every key once. Keys whose value is JSON null are skipped, so the field keeps
			// its current value, and keys that match no field are ignored.
			Iterator iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (json.isNull(key)) {
					continue;
				}

				Object value = json.get(key);
				if (value == null) {
					continue;
				}

				// Keys are trimmed and lowercased before matching, so " AuthCode " and "AUTHCODE"
				// both set authCode. Values of any JSON type are stored through toString, e.g. the
				// number 12 becomes "12".
				String realKey = key.trim().toLowerCase();
				if (TextUtils.equals(realKey, "action")) {
					// Fields are assigned directly rather than through the setters, so no change
					// listener hears about parsed values.
					action = value.toString();
				}

				if (TextUtils.equals(realKey, "authcode")) {
					authCode = value.toString();
				}

				if (TextUtils.equals(realKey, "province")) {
					province = value.toString();
				}

				if (TextUtils.equals(realKey, "city")) {
					city = value.toString();
				}
				
				if (TextUtils.equals(realKey, "identityid")) {
					identityid = value.toString();
				}
				
				if (TextUtils.equals(realKey, "licenceid")) {
					licenceid = value.toString();
				}
				
				if (TextUtils.equals(realKey, "carnum")) {
					carnum = value.toString();
				}

				if (TextUtils.equals(realKey, "cartype")) {
					cartype = value.toString();
				}

				if (TextUtils.equals(realKey, "carregistertime")) {
					carregistertime = value.toString();
				}
				
				if (TextUtils.equals(realKey, "realname")) {
					realname = value.toString();
				}

				if (TextUtils.equals(realKey, "length")) {
					length = value.toString();
				}

				if (TextUtils.equals(realKey, "weight")) {
					weight = value.toString();
				}
				
			}

			// True means the walk finished, even if no key matched a field.
			return true;
		} catch (JSONException e) {
		}

		// Reached only when a JSONException interrupts the walk; fields assigned before that point
		// keep their new values.
		return false;
	}

}
