/*
 * Builds the request for action 1100132 from two integer fields, flag and categroy, both starting
 * at 0. The setters notify listeners through triggerAttributeChangeListener only when the value
 * actually changes. getJson writes action, flag and categroy into one JSONObject, getJsonString
 * serialises it, and getHttpParams sends it under the parameter bxjson, encoded by BxDes when that
 * is enabled. parserJson reads the same keys back into the fields, case-insensitively and without
 * notifying listeners.
 */
package com.bx.bx_tld.entity.updata;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateClientEntity extends ClientBaseEntity {
	private int flag;// 0 自动获取版本 1手动获取版本
	private int categroy;// 0 卡车 1 货车

	public VersionUpdateClientEntity() {
		this.action = "1100132";
		this.flag = 0;
		categroy = 0;
	}

	public int getFlag() {
		return flag;
	}

	/**
	 * 0 自动获取版本 1手动获取版本
	 * @param flag
	 */
	public void setFlag(int flag) {
		// Ints compare by value, so setting the current value (e.g. 0 on a fresh object) fires no
		// change notification.
		if (this.flag == flag) {
			return;
		}

		int oldValue = this.flag;
		this.flag = flag;
		triggerAttributeChangeListener("flag", oldValue, this.flag);
	}

	public int getCategroy() {
		return categroy;
	}

	/**
	 * 0 卡车 1 货车
	 * @param categroy
	 */
	public void setCategroy(int categroy) {
		if (this.categroy == categroy) {
			return;
		}

		int oldValue = this.categroy;
		this.categroy = categroy;
		triggerAttributeChangeListener("categroy", oldValue, this.categroy);
	}

	@Override
	public HttpParams getHttpParams() {
		String json = getJsonString();
		// Empty text means getJson failed, so null is returned instead of parameters.
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		String value = null;
		try {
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
			JSONObject json = new JSONObject();

			json.put("action", action);
			// Both integers are written as JSON numbers, not strings.
			json.put("flag", flag);
			json.put("categroy", categroy);

			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public boolean parserJson(String jsonStr) {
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
			// Keys whose value is JSON null are skipped, and keys are trimmed and lowercased
			// before matching, so "Flag" also sets flag.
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

				String realKey = key.trim().toLowerCase();
				if (TextUtils.equals(realKey, "action")) {
					action = value.toString();
				}

				if (TextUtils.equals(realKey, "flag")) {
					// The value is read through its text form, so both 1 and "1" give 1.
					flag = Integer.parseInt(value.toString());
				}

				if (TextUtils.equals(realKey, "categroy")) {
					categroy = Integer.parseInt(value.toString());
				}
			}

			// True once every key has been walked, even when none matched.
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
