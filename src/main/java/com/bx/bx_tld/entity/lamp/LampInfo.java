/*
 * One list item holding a title, content and time as text. parserJson fills it from JSON, and the
 * setters report each change via triggerAttributeChangeListener. LampInfoService creates one for
 * each element of its "results" array.
 */
package com.bx.bx_tld.entity.lamp;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LampInfo extends ServiceBaseEntity {
    public LampInfo(){
    }
    private String title = ""; // 标题
    private String content = ""; // 内容
    /**
     * The time is kept as the received text, with no date parsing or format check.
     */
    private String time = ""; // 时间
    
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        // Only the same String reference returns early. An equal but distinct string still
        // triggers the listener.
        if(this.title == title){
            return;
        }
        String oldValue = this.title;
        this.title = title;
        triggerAttributeChangeListener("title", oldValue, this.title);
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        if(this.content == content){
            return;
        }
        String oldValue = this.content;
        this.content = content;
        triggerAttributeChangeListener("content", oldValue, this.content);
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        if(this.time == time){
            return;
        }
        String oldValue = this.time;
        this.time = time;
        triggerAttributeChangeListener("time", oldValue, this.time);
    }

	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try{
			JSONObject jObject = new JSONObject(json);
			return this.parserJson(jObject);
		} catch (JSONException e) {
            e.printStackTrace();
        }
		return false;
	}

	@Override
	public boolean parserJson(JSONObject jo) {
		try {
			if(jo == null){
				return false;
			}
			Iterator keyIterator = jo.keys();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next().toString();
				if(jo.isNull(key)){
					continue;
				}
				Object value = jo.get(key);
				if(value == null){
					continue;
				}
				// Keys are trimmed and lower-cased, so "Title" matches. Null-valued and unknown
				// keys leave the fields untouched, and direct assignment skips the setters'
				// listener call.
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "title")) {
					title = value.toString();
				}
				if(TextUtils.equals(key, "content")) {
					content = value.toString();
				}
				if(TextUtils.equals(key, "time")) {
					time = value.toString();
				}
			}
			// Returns true for any JSONObject that iterates without error, even one that has none
			// of these keys.
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
