/*
 * Holds a member's profile as returned by the server and fills it from JSON. parserJson(String)
 * parses the text and hands the object to parserJson(JSONObject), which walks every key, folds it
 * to lowercase and copies matching values into fields, converting sex to int and money to double.
 * The setters serve later edits and notify the base class's attribute-change listener, while
 * parsing writes fields directly and notifies nobody. UserLoginService passes it the nested
 * "results" object of a login reply.
 */
package com.bx.bx_tld.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberInfo extends ServiceBaseEntity	{


	/**
	 * String fields start as "" and numbers as 0, so a key missing from the reply leaves that
	 * default.
	 */
	private String authCode = "" ; 
	private String realname = "" ; 
	private int sex = 0 ; 
	private String nikename = "" ; 
	private String birthday = "" ; 
	private String industry = "" ; 
	private String company = "" ; 
	private String profession = "" ; 
	private String phone = "" ; 
	private String headimg = "" ; 
	private String headimgabb = "" ; 
	private double money = 0D ; 
	private String province = "" ; 
	private String city = "" ; 

	public MemberInfo() { 
		super(); 
	} 

	public String getAuthCode() { 
		return authCode; 
	} 

	public void setAuthCode(String value) { 
		// The early return compares references, so only the same instance is ignored. An equal but
		// distinct string still replaces the field and fires the listener with both values.
		if ( this.authCode == value) 
			return; 
		String oldValue = this.authCode; 
		this.authCode = value; 
		triggerAttributeChangeListener("authCode", oldValue, this.authCode); 

	} 

	public String getRealname() { 
		return realname; 
	} 

	public void setRealname(String value) { 
		if ( this.realname == value) 
			return; 
		String oldValue = this.realname; 
		this.realname = value; 
		triggerAttributeChangeListener("realname", oldValue, this.realname); 

	} 

	public int getSex() { 
		return sex; 
	} 

	public void setSex(int value) { 
		// Ints compare by value, so setting the current sex again fires nothing.
		if ( this.sex == value) 
			return; 
		int oldValue = this.sex; 
		this.sex = value; 
		triggerAttributeChangeListener("sex", oldValue, this.sex); 

	} 

	public String getNikename() { 
		return nikename; 
	} 

	public void setNikename(String value) { 
		if ( this.nikename == value) 
			return; 
		String oldValue = this.nikename; 
		this.nikename = value; 
		triggerAttributeChangeListener("nikename", oldValue, this.nikename); 

	} 

	public String getBirthday() { 
		return birthday; 
	} 

	public void setBirthday(String value) { 
		if ( this.birthday == value) 
			return; 
		String oldValue = this.birthday; 
		this.birthday = value; 
		triggerAttributeChangeListener("birthday", oldValue, this.birthday); 

	} 

	public String getIndustry() { 
		return industry; 
	} 

	public void setIndustry(String value) { 
		if ( this.industry == value) 
			return; 
		String oldValue = this.industry; 
		this.industry = value; 
		triggerAttributeChangeListener("industry", oldValue, this.industry); 

	} 

	public String getCompany() { 
		return company; 
	} 

	public void setCompany(String value) { 
		if ( this.company == value) 
			return; 
		String oldValue = this.company; 
		this.company = value; 
		triggerAttributeChangeListener("company", oldValue, this.company); 

	} 

	public String getProfession() { 
		return profession; 
	} 

	public void setProfession(String value) { 
		if ( this.profession == value) 
			return; 
		String oldValue = this.profession; 
		this.profession = value; 
		triggerAttributeChangeListener("profession", oldValue, this.profession); 

	} 

	public String getPhone() { 
		return phone; 
	} 

	public void setPhone(String value) { 
		if ( this.phone == value) 
			return; 
		String oldValue = this.phone; 
		this.phone = value; 
		triggerAttributeChangeListener("phone", oldValue, this.phone); 

	} 

	public String getHeadimg() { 
		return headimg; 
	} 

	public void setHeadimg(String value) { 
		if ( this.headimg == value) 
			return; 
		String oldValue = this.headimg; 
		this.headimg = value; 
		triggerAttributeChangeListener("headimg", oldValue, this.headimg); 

	} 

	public String getHeadimgabb() { 
		return headimgabb; 
	} 

	public void setHeadimgabb(String value) { 
		if ( this.headimgabb == value) 
			return; 
		String oldValue = this.headimgabb; 
		this.headimgabb = value; 
		triggerAttributeChangeListener("headimgabb", oldValue, this.headimgabb); 

	} 

	public double getMoney() { 
		return money; 
	} 

	public void setMoney(double value) { 
		// Doubles compare by value, but NaN never equals itself, so setting NaN fires the listener
		// each time.
		if ( this.money == value) 
			return; 
		double oldValue = this.money; 
		this.money = value; 
		triggerAttributeChangeListener("money", oldValue, this.money); 

	} 

	public String getProvince() { 
		return province; 
	} 

	public void setProvince(String value) { 
		if ( this.province == value) 
			return; 
		String oldValue = this.province; 
		this.province = value; 
		triggerAttributeChangeListener("province", oldValue, this.province); 

	} 

	public String getCity() { 
		return city; 
	} 

	public void setCity(String value) { 
		if ( this.city == value) 
			return; 
		String oldValue = this.city; 
		this.city = value; 
		triggerAttributeChangeListener("city", oldValue, this.city); 

	} 

	@Override
	public boolean parserJson(String json) {
		if(TextUtils.isEmpty(json))
			return false;

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Returns false for empty text or text that is not a JSON object; otherwise returns the
		// result of parserJson(JSONObject).
		return parserJson(jsonObj);
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if(json == null)
			return false;
		try {
			String key = null;
			Object value = null;
			String attrName = null;
			Iterator it = json.keys();
			while(it.hasNext()) {
				key = it.next().toString();
				// Keys holding JSON null are skipped, so a null in the reply does not clear the
				// current value.
				if(json.isNull(key))
					continue;
				value = json.get(key);
				if(value == null)
					continue;
				// Trimming and lowercasing let "RealName" or " phone " match. Several keys that
				// fold to one name overwrite each other in iteration order.
				attrName = key.trim().toLowerCase();

				if(TextUtils.equals(attrName, "authcode"))
					this.authCode = value.toString();	

				if(TextUtils.equals(attrName, "realname"))
					this.realname = value.toString();	

				// sex must be an integer in text form: 1 or "1" give 1. The number 1.0 prints as
				// "1.0" and, like "male", throws NumberFormatException, which escapes the
				// JSONException catch and leaves the fields read before it already set.
				if(TextUtils.equals(attrName, "sex"))
					this.sex = Integer.parseInt(value.toString());	

				if(TextUtils.equals(attrName, "nikename"))
					this.nikename = value.toString();	

				if(TextUtils.equals(attrName, "birthday"))
					this.birthday = value.toString();	

				if(TextUtils.equals(attrName, "industry"))
					this.industry = value.toString();	

				if(TextUtils.equals(attrName, "company"))
					this.company = value.toString();	

				if(TextUtils.equals(attrName, "profession"))
					this.profession = value.toString();	

				if(TextUtils.equals(attrName, "phone"))
					this.phone = value.toString();	

				if(TextUtils.equals(attrName, "headimg"))
					this.headimg = value.toString();	

				if(TextUtils.equals(attrName, "headimgabb"))
					this.headimgabb = value.toString();	

				// money accepts a number or a numeric string: 12 prints as "12" and parses to
				// 12.0. A non-numeric value throws NumberFormatException out of this method.
				if(TextUtils.equals(attrName, "money"))
					this.money = Double.parseDouble(value.toString());	

				if(TextUtils.equals(attrName, "province"))
					this.province = value.toString();	

				if(TextUtils.equals(attrName, "city"))
					this.city = value.toString();	

			}
		} catch (JSONException e) {
			return false;
		}
		// true means the object was walked, not that any field was found, so an empty object {}
		// also returns true.
		return true;
	}
}
