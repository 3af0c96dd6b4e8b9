/*
 * Holds a profile-change request and turns it into JSON tagged with action "1201005". The JSON
 * carries an auth code, a numeric dataflag, mifData, sex, and profile strings including nikename,
 * birthday, location and invicatecode. getHttpParams calls getJsonString, which calls getJson; it
 * then either encodes the text with BxDes or sends it plain, under the single form key "bxjson".
 * Setters report each change through the base class's attribute change listener. parserJson writes
 * fields directly and matches keys without regard to case.
 */
package com.bx.bx_tld.entity.changeinfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MifPersonalInfoClient extends ClientBaseEntity {

	private String authCode;
	/**
	 * Sent as "dataflag" and set to 1 by the constructor. parserJson reads it with
	 * Integer.parseInt on the value's text.
	 */
	private int dataflag;
	private String mifData;
	private int sex;
	private String nikename;
	private String birthday;
	private String industry;
	private String company;
	private String profession;
	private String province;
	private String city;
	private String invicatecode;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		// For String fields this compares references, so only the same object (or null against
		// null) skips the event. An equal but distinct String still fires
		// triggerAttributeChangeListener.
		if (this.authCode == authCode)
			return;

		String temp = this.authCode;
		this.authCode = authCode;

		// The listener gets the name, the old value and the new value, after the field is already
		// updated.
		triggerAttributeChangeListener("authCode", temp, this.authCode);
	}

	public int getDataflag() {
		return dataflag;
	}

	public void setDataflag(int dataflag) {
		// For int fields the check is by value, so setting 1 when dataflag is already 1 fires
		// nothing.
		if (this.dataflag == dataflag)
			return;

		int temp = this.dataflag;
		this.dataflag = dataflag;

		triggerAttributeChangeListener("dataflag", temp, this.dataflag);
	}

	public String getMifData() {
		return mifData;
	}

	public void setMifData(String mifData) {
		if (this.mifData == mifData)
			return;

		String temp = this.mifData;
		this.mifData = mifData;

		triggerAttributeChangeListener("mifData", temp, this.mifData);
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		if (this.sex == sex)
			return;

		int temp = this.sex;
		this.sex = sex;

		triggerAttributeChangeListener("sex", temp, this.sex);
	}

	public String getNikename() {
		return nikename;
	}

	public void setNikename(String nikename) {
		if (this.nikename == nikename)
			return;

		String temp = this.nikename;
		this.nikename = nikename;

		triggerAttributeChangeListener("nikename", temp, this.nikename);
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		if (this.birthday == birthday)
			return;

		String temp = this.birthday;
		this.birthday = birthday;

		triggerAttributeChangeListener("birthday", temp, this.birthday);
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		if (this.industry == industry)
			return;

		String temp = this.industry;
		this.industry = industry;

		triggerAttributeChangeListener("industry", temp, this.industry);
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		if (this.company == company)
			return;

		String temp = this.company;
		this.company = company;

		triggerAttributeChangeListener("company", temp, this.company);
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		if (this.profession == profession)
			return;

		String temp = this.profession;
		this.profession = profession;

		triggerAttributeChangeListener("profession", temp, this.profession);
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		if (this.province == province)
			return;

		String temp = this.province;
		this.province = province;

		triggerAttributeChangeListener("province", temp, this.province);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		if (this.city == city)
			return;

		String temp = this.city;
		this.city = city;

		triggerAttributeChangeListener("city", temp, this.city);
	}

	public String getInvicatecode() {
		return invicatecode;
	}

	public void setInvicatecode(String invicatecode) {
		if (this.invicatecode == invicatecode)
			return;

		String temp = this.invicatecode;
		this.invicatecode = invicatecode;

		triggerAttributeChangeListener("invicatecode", temp, this.invicatecode);
	}

	public MifPersonalInfoClient() {
		super();

		// action belongs to ClientBaseEntity and is written first by getJson. The empty-string
		// defaults keep every key present, since org.json's put removes a key whose value is null.
		action = "1201005";
		authCode = "";
		dataflag = 1;
		mifData = "";
		sex = 0;
		nikename = "";
		birthday = "";
		industry = "";
		company = "";
		profession = "";
		province = "";
		city = "";
		invicatecode = "";
	}

	@Override
	public HttpParams getHttpParams() {
		// An empty string here means getJson returned null or threw, and the caller then gets no
		// params at all.
		String jsonStr = getJsonString();
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		// stays null if encoding fails
		String encoded = null;
		try {
			// When BxDes is enabled, the whole JSON text is replaced by its encoded form;
			// otherwise the plain JSON text is sent.
			encoded = BxDes.getSingleton().isEnable() ? BxDes.getSingleton().encode(jsonStr) : jsonStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpParams params = new HttpParams();
		// All request data travels in this one parameter. With encoding disabled, bxjson holds
		// plain text such as {"action":"1201005",...}.
		params.put("bxjson", encoded);
		return params;
	}

	@Override
	public String getJsonString() {
		try {
			JSONObject json = getJson();
			return json == null ? "" : json.toString();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public JSONObject getJson() {
		try {
			JSONObject json = new JSONObject();
			json.put("action", action);
			json.put("authCode", this.authCode);
			json.put("dataflag", this.dataflag);
			json.put("mifData", this.mifData);
			json.put("sex", this.sex);
			json.put("nikename", this.nikename);
			json.put("birthday", this.birthday);
			json.put("industry", this.industry);
			json.put("company", this.company);
			json.put("profession", this.profession);
			json.put("province", this.province);
			json.put("city", this.city);
			json.put("invicatecode", this.invicatecode);
			return json;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean parserJson(String jsonData) {
		// Null or empty input is rejected before parsing; malformed text is caught below and also
		// yields false.
		if (TextUtils.isEmpty(jsonData)) {
			return false;
		}
		try {
			JSONObject json = new JSONObject(jsonData);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null)
			return false;

		try {
			for (Iterator<?> ite = json.keys(); ite.hasNext();) {
				String key = ite.next().toString();
				// Keys whose value is JSON null are skipped, so the matching field keeps its
				// previous value.
				if (json.isNull(key)) {
					continue;
				}
				Object value = json.get(key);
				if (value == null) {
					continue;
				}
				// Normalizes the key so " AuthCode " and "authcode" both reach the "authcode"
				// branch below. Keys not listed are ignored.
				key = key.trim().toLowerCase();
				if (TextUtils.equals(key, "action")) {
					// Fields are assigned directly rather than through setters, so parsing raises
					// no attribute change events.
					this.action = value.toString();
				}

			if (TextUtils.equals(key, "authcode")) {
				this.authCode = value.toString();
			}

			if (TextUtils.equals(key, "dataflag")) {
				// The value's text is parsed, so both the string "3" and the number 3 set dataflag
				// to 3.
				this.dataflag = Integer.parseInt(value.toString());
			}

			if (TextUtils.equals(key, "mifdata")) {
				this.mifData = value.toString();
			}

			if (TextUtils.equals(key, "sex")) {
				this.sex = Integer.parseInt(value.toString());
			}

			if (TextUtils.equals(key, "nikename")) {
				this.nikename = value.toString();
			}

			if (TextUtils.equals(key, "birthday")) {
				this.birthday = value.toString();
			}

			if (TextUtils.equals(key, "industry")) {
				this.industry = value.toString();
			}

			if (TextUtils.equals(key, "company")) {
				this.company = value.toString();
			}

			if (TextUtils.equals(key, "profession")) {
				this.profession = value.toString();
			}

			if (TextUtils.equals(key, "province")) {
				this.province = value.toString();
			}

			if (TextUtils.equals(key, "city")) {
				this.city = value.toString();
			}

			if (TextUtils.equals(key, "invicatecode")) {
				this.invicatecode = value.toString();
			}
			}
		} catch (JSONException e) {
			// Fields assigned from keys read before the exception keep their new values.
			return false;
		}
		return true;
	}

}
