/*
 * Holds the reply to action 1201014, reading only status and message from the response JSON; the
 * string overload parses the text and hands the object to the JSONObject overload.
 */
package com.bx.bx_tld.entity.messageread;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标记为已读	1201014
 */
public class ReadMessageService extends ServiceBaseEntity {
	
	public ReadMessageService() {
		// Failure defaults stay in place when the response lacks status or message or has them as
		// null.
		status = "4201014";
		message = "标记失败";
	}

	@Override
	public boolean parserJson(String jsonString) {
		if ( TextUtils.isEmpty(jsonString) == true ) {
			return false;
		}
		
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			return this.parserJson(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if ( jsonObject == null ) {
			return false;
		}
		
		try {
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String attrName = iterator.next().toString();
				if (jsonObject.isNull(attrName) == true) {
					continue;
				}

				Object obj = jsonObject.get(attrName);
				if (obj == null) {
					continue;
				}

				// Matching ignores case and surrounding spaces, so "Status" also sets status;
				// other keys are ignored.
				attrName = attrName.trim().toLowerCase();
				if (TextUtils.equals(attrName, "status") == true) {
					this.status = obj.toString();
				}
				if ( TextUtils.equals(attrName, "message") == true ) {
					this.message = obj.toString();
				}
			}

			return true;
		} catch (JSONException e) {
			return false;
		}
		
	}

}
