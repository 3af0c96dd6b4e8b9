/*
 * Holds one car entry from the results array of CarTypeServiceEntity: name, image, load weight and
 * length. All four are kept as text and start empty. Setters notify listeners with the old and new
 * values when the reference changes. parserJson assigns the fields directly without notification.
 * Unlike CarTypeInfo, it has no numeric id and names the car with carname.
 */
package com.bx.bx_tld.entity.finalcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Cartype extends ServiceBaseEntity {

	private String carname; // 车辆类型名称
	private String carimg; //图片
	private String weight; //载重
	private String length; //长度
	
	public Cartype() {
		
		carname = "";
		carimg = "";
		weight = "";
		length = "";
	}
	
	public String getCarname() {
		return carname;
	}

	public void setCarname(String carname) {

		// Reference comparison, so an equal but separate String still counts as a change.
		if (this.carname == carname) {
			return;
		}
		String oldValue = this.carname;
		this.carname = carname;
		triggerAttributeChangeListener("carname", oldValue,
				this.carname);
	}

	public String getCarimg() {
		return carimg;
	}

	public void setCarimg(String carimg) {

		if (this.carimg == carimg) {
			return;
		}
		String oldValue = this.carimg;
		this.carimg = carimg;
		triggerAttributeChangeListener("carimg", oldValue, this.carimg);
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {

		if (this.weight == weight) {
			return;
		}
		String oldValue = this.weight;
		this.weight = weight;
		triggerAttributeChangeListener("weight", oldValue, this.weight);
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {

		if (this.length == length) {
			return;
		}
		String oldValue = this.length;
		this.length = length;
		triggerAttributeChangeListener("length", oldValue, this.length);
	}
	
	@Override
	public boolean parserJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return false;
		} else {
			try {
				// Invalid JSON text returns false and leaves every field as it was.
				JSONObject json = new JSONObject(jsonString);
				return parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean parserJson(JSONObject json) {
		
		if (json == null) {
			return false;
		}

		try {
			for (Iterator<?> iterator = json.keys(); iterator.hasNext();) {

				String key = iterator.next().toString();
				// Explicit JSON nulls are skipped, so they never replace a field with the text
				// "null".
				if (json.isNull(key)) {
					continue;
				}

				Object obj = json.get(key);
				if (obj == null) {
					continue;
				}

				// Trimming and lower-casing make "CarImg" and " carimg" map to the same field.
				String KEY = key.trim().toLowerCase();

				if (TextUtils.equals(KEY, "carname")) {
					// toString keeps numbers as text, so a weight of 10.5 in the reply is stored
					// as "10.5".
					carname = obj.toString();
					continue;
				}
				
				if (TextUtils.equals(KEY, "carimg")) {
					carimg = obj.toString();
					continue;
				}
				if (TextUtils.equals(KEY, "weight")) {
					weight = obj.toString();
					continue;
				}
				
				if (TextUtils.equals(KEY, "length")) {
					length = obj.toString();
					continue;
				}

			}
			// Keys not listed above are ignored, and keys missing from the reply leave their
			// fields unchanged.
			return true;
		} catch (JSONException e) {
			return false;
		}

	}

}
