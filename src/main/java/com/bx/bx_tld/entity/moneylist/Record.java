/*
 * Holds one money record from the results array of the 1203013 reply: a record id, a name, an
 * amount kept as text in mongey, an add time and an integer state. MoneyRecordServiceEntity
 * creates each Record and fills it through parserJson with one array element. Setters report
 * changes to attribute listeners, while parsing assigns fields directly.
 */
package com.bx.bx_tld.entity.moneylist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金额记录项目
 */
public class Record extends ServiceBaseEntity {
	
	/**
	 * Strings start empty and state at 0; these values remain for any key that is absent or null
	 * in the item.
	 */
	public Record() {
		recordid = "";
		name = "";
		mongey = "";
		addtime = "";
		state = 0;
	}
	
	/**
	 * 记录ID
	 */
	private String recordid;

	public String getRecordid() {
		return this.recordid;
	}

	public void setRecordid(String recordid) {
		
		// Reference comparison, so an equal but separate string still fires the listener; the
		// other string setters work the same way.
		if ( this.recordid == recordid ) {
			return;
		}
		
		String befRecordid = this.recordid;
		this.recordid = recordid;
		this.triggerAttributeChangeListener("recordid", befRecordid, this.recordid);
	}

	/**
	 * 名称
	 */
	private String name;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		
		if ( this.name == name ) {
			return;
		}
		
		String befName = this.name;
		this.name = name;
		this.triggerAttributeChangeListener("name", befName, this.name);
	}

	/**
	 * 金额
	 */
	private String mongey;

	public String getMongey() {
		return this.mongey;
	}

	public void setMongey(String mongey) {
		
		if ( this.mongey == mongey ) {
			return;
		}
		
		String befMongey = this.mongey;
		this.mongey = mongey;
		this.triggerAttributeChangeListener("mongey", befMongey, this.mongey);
	}

	/**
	 * 记录时间
	 */
	private String addtime;

	public String getAddtime() {
		return this.addtime;
	}

	public void setAddtime(String addtime) {
		
		if ( this.addtime == addtime ) {
			return;
		}
		
		String befAddtime = this.addtime;
		this.addtime = addtime;
		this.triggerAttributeChangeListener("addtime", befAddtime, this.addtime);
	}
	
	/**
	 * 状态
	 */
	private int state;
	
	public int getState() {
		return this.state;
	}
	
	public void setState(int state) {
		
		// State compares by value, so setting the same number again fires nothing.
		if ( this.state == state ) {
			return;
		}
		
		int befState = this.state;
		this.state = state;
		this.triggerAttributeChangeListener("state", befState, this.state);
		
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

				// Keys are trimmed and lowercased, so "RecordId" fills recordid; other keys are
				// ignored.
				attrName = attrName.trim().toLowerCase();
				if (TextUtils.equals(attrName, "recordid") == true) {
					this.recordid = obj.toString();
				}
				if ( TextUtils.equals(attrName, "name") == true ) {
					this.name = obj.toString();
				}
				if ( TextUtils.equals(attrName, "mongey") == true ) {
					// The amount is kept as the value's text, so a JSON number 12.5 is stored as
					// "12.5".
					this.mongey = obj.toString();
				}
				
				if ( TextUtils.equals(attrName, "addtime") == true ) {
					this.addtime = obj.toString();
				}
				
				if ( TextUtils.equals(attrName, "state") == true ) {
					// state is parsed from the value's string form, so both 1 and "1" give 1.
					this.state = Integer.parseInt(obj.toString());
				}
			}

			return true;

		} catch (JSONException e) {
			return false;
		}
	}

}
