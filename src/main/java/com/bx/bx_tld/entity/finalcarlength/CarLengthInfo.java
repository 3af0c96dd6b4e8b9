/*
 * Holds one car length entry, which is just its name, as read from one element of the list that
 * GetCarLengthService parses. parserJson accepts JSON text or an object. It copies the value of a
 * name key into name, matching the key while ignoring case and surrounding spaces, and ignores
 * every other key.
 */
package com.bx.bx_tld.entity.finalcarlength;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**车长信息
 */
public class CarLengthInfo extends ServiceBaseEntity {

	private String name;	//车长名称

	public CarLengthInfo() {
		name = "";
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		// The check is by reference, so only the same String object skips the change notification.
		if(this.name == name) {
			return;
		}
		String oldValue = this.name;
		this.name = name;
		this.triggerAttributeChangeListener("name", oldValue, this.name);
	}

	@Override
	public boolean parserJson(String jsonString) {
		if(TextUtils.isEmpty(jsonString)) {
			return false;
		}
		try {
			JSONObject jobj = new JSONObject(jsonString);
			return parserJson(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Malformed text lands here and the parse reports false, leaving name unchanged.
		return false;

	}

	@Override
	public boolean parserJson(JSONObject jobj) {
		if(jobj == null) {
			return false;
		}
		try {
			Iterator<?> iterKeys = jobj.keys();
			while(iterKeys.hasNext()) {
				String strKey = iterKeys.next().toString();
				if(jobj.isNull(strKey)) {
					continue;
				}
				Object objValue = jobj.get(strKey);
				if(objValue == null) {
					continue;
				}
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "name")) {
					name = objValue.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
