/*
 * Holds the reply to the 1201015 feedback request. status and message start as the failure code
 * 4201015 and a failure text. parserJson replaces either one only when the reply has that key with
 * a non-null value, so a reply without them still reads as the preset failure.
 */
package com.bx.bx_tld.entity.feek;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**提交反馈
 * */
public class FeedbackService extends ServiceBaseEntity {

	public FeedbackService() {
		status = "4201015";
		message = "反馈失败";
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
				// Matching ignores case and outer spaces, so " STATUS " sets status.
				strKey = strKey.trim().toLowerCase();
				if(TextUtils.equals(strKey, "status")) {
					status = objValue.toString();
				}
				if(TextUtils.equals(strKey, "message")) {
					message = objValue.toString();
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return true;

	}
}
