/*
 * Holds one car type read from a reply: name, numeric id, image, load weight and length. Fields
 * start empty or zero. Each setter reports the old and new values through
 * triggerAttributeChangeListener when the value changes. parserJson assigns the fields directly
 * from a JSONObject without calling the listener, and GetCarTypeService calls it once for each
 * entry of its type array.
 */
package com.bx.bx_tld.entity.finalcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CarTypeInfo extends ServiceBaseEntity {

	private String cartypename; // 车辆类型名称
	private int cartypeid; //车类型id
	private String carimg; //图片
	private String weight; //载重
	private String length; //长度

	public CarTypeInfo() {

		cartypename = "";
		cartypeid = 0;
		carimg = "";
		weight = "";
		length = "";
	}

	public String getCartypename() {
		return cartypename;
	}

	public void setCartypename(String cartypename) {

		// This is a reference check, so only the same String object counts as unchanged; the other
		// String setters below follow the same rule.
		if (this.cartypename == cartypename) {
			return;
		}
		String oldValue = this.cartypename;
		this.cartypename = cartypename;
		triggerAttributeChangeListener("cartypename", oldValue,
				this.cartypename);
	}

	public int getCartypeid() {
		return cartypeid;
	}

	public void setCartypeid(int cartypeid) {

		// Compares int values, so setting the same id again does not notify listeners.
		if (this.cartypeid == cartypeid) {
			return;
		}
		int oldValue = this.cartypeid;
		this.cartypeid = cartypeid;
		triggerAttributeChangeListener("cartypeid", oldValue, this.cartypeid);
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
				// Malformed text raises JSONException here, and the method returns false without
				// touching any field.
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
				if (json.isNull(key)) {
					continue;
				}

				Object obj = json.get(key);
				if (obj == null) {
					continue;
				}

				// Keys are trimmed and lower-cased first, so " CarTypeId " and "cartypeid" both
				// match.
				String KEY = key.trim().toLowerCase();

				if (TextUtils.equals(KEY, "cartypename")) {
					cartypename = obj.toString();
					continue;
				}
				
				if (TextUtils.equals(KEY, "cartypeid")) {
					// The value is read through its text form, so 7 and "7" both give 7. Text such
					// as "7.5" or "" throws NumberFormatException, which the JSONException catch
					// below does not handle, so it reaches the caller.
					cartypeid = Integer.parseInt(obj.toString());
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
			// Fields whose keys are absent from the reply keep their earlier values.
			return true;
		} catch (JSONException e) {
			return false;
		}

	}

}
