/*
 * Holds one vehicle's pricing and size details as strings, filled from a server JSON object by
 * parserJson. Each setter reports a change through the inherited triggerAttributeChangeListener,
 * while parserJson writes fields directly and so sends no change notifications. The string
 * overload of parserJson builds a JSONObject and hands it to the object overload, which does the
 * field matching. GetFreeInfoService creates one instance for each array element it receives.
 */
package com.bx.bx_tld.entity.shoufeishuoming;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFreeInfo extends ServiceBaseEntity{
	
	/**
	 * Every field starts as an empty string, so a key absent from the JSON leaves "" rather than
	 * null.
	 */
	private String carid = ""; 
	
	private String carname = ""; 
	
	private String baseprice = ""; 
	
	private String otherprice = ""; 
	
	private String headimg = ""; 
	
	private String carweigh = ""; 
	
	private String carlength = ""; 
	
	private String freeinfo = ""; 
	
	private String unitinfo = ""; 
	
	private String otherneed = ""; 

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		// The early return compares references, so passing a different String with the same text
		// still replaces the value and fires the listener; the other setters follow the same
		// pattern.
		if(this.carid == carid) return;
		String last = this.carid;
		this.carid = carid;
		// Listeners get the property name, then the old value, then the new value.
		this.triggerAttributeChangeListener("carid", last, this.carid);
	}
	
	public String getCarname() {
		return carname;
	}

	public void setCarname(String carname) {
		if(this.carname == carname) return;
		String last = this.carname;
		this.carname = carname;
		this.triggerAttributeChangeListener("carname", last, this.carname);
	}
	
	public String getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(String baseprice) {
		if(this.baseprice == baseprice) return;
		String last = this.baseprice;
		this.baseprice = baseprice;
		this.triggerAttributeChangeListener("baseprice", last, this.baseprice);
	}
	
	public String getOtherprice() {
		return otherprice;
	}

	public void setOtherprice(String otherprice) {
		if(this.otherprice == otherprice) return;
		String last = this.otherprice;
		this.otherprice = otherprice;
		this.triggerAttributeChangeListener("otherprice", last, this.otherprice);
	}
	
	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		if(this.headimg == headimg) return;
		String last = this.headimg;
		this.headimg = headimg;
		this.triggerAttributeChangeListener("headimg", last, this.headimg);
	}
	
	public String getCarweigh() {
		return carweigh;
	}

	public void setCarweigh(String carweigh) {
		if(this.carweigh == carweigh) return;
		String last = this.carweigh;
		this.carweigh = carweigh;
		this.triggerAttributeChangeListener("carweigh", last, this.carweigh);
	}
	
	public String getCarlength() {
		return carlength;
	}

	public void setCarlength(String carlength) {
		if(this.carlength == carlength) return;
		String last = this.carlength;
		this.carlength = carlength;
		this.triggerAttributeChangeListener("carlength", last, this.carlength);
	}
	
	public String getFreeinfo() {
		return freeinfo;
	}

	public void setFreeinfo(String freeinfo) {
		if(this.freeinfo == freeinfo) return;
		String last = this.freeinfo;
		this.freeinfo = freeinfo;
		this.triggerAttributeChangeListener("freeinfo", last, this.freeinfo);
	}
	
	public String getUnitinfo() {
		return unitinfo;
	}

	public void setUnitinfo(String unitinfo) {
		if(this.unitinfo == unitinfo) return;
		String last = this.unitinfo;
		this.unitinfo = unitinfo;
		this.triggerAttributeChangeListener("unitinfo", last, this.unitinfo);
	}
	
	public String getOtherneed() {
		return otherneed;
	}

	public void setOtherneed(String otherneed) {
		if(this.otherneed == otherneed) return;
		String last = this.otherneed;
		this.otherneed = otherneed;
		this.triggerAttributeChangeListener("otherneed", last, this.otherneed);
	}
	
	@Override
	public boolean parserJson(String json) {
		// Empty or null input returns false without touching any field.
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try {
			JSONObject object = new JSONObject(json);
			return parserJson(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject object) {
		if(object == null){
			return false;
		}
		
		try {
			// Keys the code does not recognise are skipped, and a key present with a JSON null
			// value keeps the field's earlier value.
			Iterator<?> it = object.keys();
			while(it.hasNext()){
				String key = it.next().toString();
				if(!object.isNull(key)){
					Object obj = object.get(key);
					if(obj == null){
						continue;
					}
					// Trimming and lowercasing make matching case-insensitive, so a key written as
					// " CarName " still sets carname.
					key = key.trim();
					key = key.toLowerCase();
					if(TextUtils.equals(key, "carid")){
						// toString turns non-string values into text, so baseprice 120 becomes
						// "120" and 12.5 becomes "12.5"; the other fields are converted the same
						// way.
						carid = obj.toString();
					}
					if(TextUtils.equals(key, "carname")){
						carname = obj.toString();
					}
					if(TextUtils.equals(key, "baseprice")){
						baseprice = obj.toString();
					}
					if(TextUtils.equals(key, "otherprice")){
						otherprice = obj.toString();
					}
					if(TextUtils.equals(key, "headimg")){
						headimg = obj.toString();
					}
					if(TextUtils.equals(key, "carweigh")){
						carweigh = obj.toString();
					}
					if(TextUtils.equals(key, "carlength")){
						carlength = obj.toString();
					}
					if(TextUtils.equals(key, "freeinfo")){
						freeinfo = obj.toString();
					}
					if(TextUtils.equals(key, "unitinfo")){
						unitinfo = obj.toString();
					}
					if(TextUtils.equals(key, "otherneed")){
						otherneed = obj.toString();
					}
				}	
			}
			// True means the object was walked, not that any field matched; an empty object also
			// returns true.
			return true;
		} catch (JSONException e) {
			// Fields assigned before the exception keep their new values.
			return false;
		}
	}
}
