/*
 * Holds one address entry of a grab order: the address text, province, city and area, and the
 * longitude and dimension coordinates, all kept as strings. GrabOrderInfo creates one entry per
 * element of its address array and fills it through parserJson(JSONObject). Setters report real
 * changes through triggerAttributeChangeListener.
 */
package com.bx.bx_tld.entity.main;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*** 抢单地址信息
 *
 *
 */
public class GrabOrderAddressInfo extends ServiceBaseEntity  {

	//详细地址
	private String address;
	//省，数字
	private String province;
	//市，数据
	private String city;
	//区，数据
	private String area;
	//经度
	private String longitude;
	//纬度
	private String dimension;


	public GrabOrderAddressInfo() {
		// Every field starts as an empty string, so callers see "" rather than null for anything
		// the response omits or sends as null.
		address = "";
		province = "";
		city = "";
		area = "";
		longitude = "";
		dimension = "";
	}

	public String getAddress() {
		return address;
	}

	/**
	 * The listener is skipped only when the same String reference is passed; equal text in a
	 * different String still fires it.
	 */
	public void setAddress(String address) {
		if(this.address == address)
			return;
		String oldValue = this.address;
		this.address = address;
		triggerAttributeChangeListener("address", oldValue, this.address);
	}
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		if(this.province == province)
			return;
		String oldValue = this.province;
		this.province = province;
		triggerAttributeChangeListener("province", oldValue, this.province);
	}
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		if(this.city == city)
			return;
		String oldValue = this.city;
		this.city = city;
		triggerAttributeChangeListener("city", oldValue, this.city);
	}
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		if(this.area == area)
			return;
		String oldValue = this.area;
		this.area = area;
		triggerAttributeChangeListener("area", oldValue, this.area);
	}
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		if(this.longitude == longitude)
			return;
		String oldValue = this.longitude;
		this.longitude = longitude;
		triggerAttributeChangeListener("longitude", oldValue, this.longitude);
	}
	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		if(this.dimension == dimension)
			return;
		String oldValue = this.dimension;
		this.dimension = dimension;
		triggerAttributeChangeListener("dimension", oldValue, this.dimension);
	}



	@Override
	public boolean parserJson(String json) {
		// Empty or null text returns false without touching the fields; malformed text returns
		// false after printing the JSONException.
		if (TextUtils.isEmpty(json)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			return parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject) {
		if(jsonObject == null)
			return false;
		try {
			Iterator<?> it = jsonObject.keys();
			while (it.hasNext()) {
				String key = it.next().toString();
				if (jsonObject.isNull(key)) {
					continue;
				}
				Object object = jsonObject.get(key);
				if (object == null) {
					continue;
				}
				// Keys are trimmed and lower-cased before matching, so "Longitude" fills
				// longitude.
				key= key.trim().toLowerCase();

				if (TextUtils.equals(key, "address"))
					address = object.toString();
				// Numeric values are kept as their text: a JSON province of 12 is stored as "12",
				// and a longitude of 113.65 is stored as "113.65".
				if (TextUtils.equals(key, "province"))
					province = object.toString();
				if (TextUtils.equals(key, "city"))
					city = object.toString();
				if (TextUtils.equals(key, "area"))
					area = object.toString();
				if (TextUtils.equals(key, "longitude"))
					longitude = object.toString();
				if (TextUtils.equals(key, "dimension"))
					dimension = object.toString();
			}
			// Returns true even when none of the six keys were present.
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
