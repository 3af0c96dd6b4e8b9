/*
 * Holds the server's reply to the refund-success request, which carries only status and message.
 * Both start at a preset failure code and failure message and are overwritten when the reply
 * supplies them. The String parser builds a JSONObject and delegates to the object parser.
 */
package com.bx.bx_tld.entity.pay_tuikuan_chenggong;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundSuccessServiceEntity extends ServiceBaseEntity {
	public RefundSuccessServiceEntity(){
		super();
		this.status="4303006";
		this.message="退款失败";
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
				// Keys are trimmed and lowercased, so any casing of status or message matches;
				// other keys, such as results, are ignored.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "status"))
					status = temp.toString();
				if (TextUtils.equals(key, "message"))
					message = temp.toString();

			}

			// A reply without status keeps the preset failure code, so callers see failure unless
			// the server sends a status.
			return true;
		} catch (JSONException e) {

		}
		return false;
	}
	
}
