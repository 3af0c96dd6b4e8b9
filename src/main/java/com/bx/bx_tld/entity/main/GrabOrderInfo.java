/*
 * Holds the details of one grab order: name, id, payment way and amount, send and appointment
 * times, business type, note, mileage and a list of GrabOrderAddressInfo entries.
 * parserJson(String) builds a JSONObject and delegates to parserJson(JSONObject). That method
 * matches keys case-insensitively, converts numeric fields with Integer.parseInt or
 * Double.parseDouble, and turns each element of an address array into a new GrabOrderAddressInfo
 * appended to the list. Setters fire triggerAttributeChangeListener only when the new value
 * differs by == from the current one.
 */
package com.bx.bx_tld.entity.main;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*** 抢单信息
 *
 *
 */
public class GrabOrderInfo extends ServiceBaseEntity  {

	//人名，收件人或发件人
	private String needname;
	//订单id
	private String orderid;
	//支付方式，0为货到付款，1为已付款，2为其他
	private int payway;
	//付款金额
	private double money;
	//发货时间
	private String sendtime;
	//业务类型
	private int type;
	//预约时间
	private String appointime;
	//订单留言
	private String note;
	//里程
	private double mileage;
	//地址列表
	private List<GrabOrderAddressInfo> address;



	public GrabOrderInfo() {
		needname = "";
		orderid = "";
		payway = 0;
		money = 0;
		sendtime = "";
		type = 0;
		appointime = "";
		note = "";
		mileage = 0;
		// The list starts empty and non-null, so parserJson can append to it and getAddress
		// returns a list before any parse.
		address = new ArrayList<GrabOrderAddressInfo>();

	}

	public String getNeedname() {
		return needname;
	}

	public void setNeedname(String needname) {
		if(this.needname == needname)
			return;
		String oldValue = this.needname;
		this.needname = needname;
		triggerAttributeChangeListener("needname", oldValue, this.needname);
	}
	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		if(this.orderid == orderid)
			return;
		String oldValue = this.orderid;
		this.orderid = orderid;
		triggerAttributeChangeListener("orderid", oldValue, this.orderid);
	}
	public int getPayway() {
		return payway;
	}

	public void setPayway(int payway) {
		if(this.payway == payway)
			return;
		int oldValue = this.payway;
		this.payway = payway;
		triggerAttributeChangeListener("payway", oldValue, this.payway);
	}
	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		// With doubles, == treats 0.0 and -0.0 as equal, while NaN never equals itself, so setting
		// NaN always fires the listener.
		if(this.money == money)
			return;
		double oldValue = this.money;
		this.money = money;
		triggerAttributeChangeListener("money", oldValue, this.money);
	}
	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		if(this.sendtime == sendtime)
			return;
		String oldValue = this.sendtime;
		this.sendtime = sendtime;
		triggerAttributeChangeListener("sendtime", oldValue, this.sendtime);
	}
	public int getType() {
		return type;
	}

	public void setType(int type) {
		if(this.type == type)
			return;
		int oldValue = this.type;
		this.type = type;
		triggerAttributeChangeListener("type", oldValue, this.type);
	}
	public String getAppointime() {
		return appointime;
	}

	public void setAppointime(String appointime) {
		if(this.appointime == appointime)
			return;
		String oldValue = this.appointime;
		this.appointime = appointime;
		triggerAttributeChangeListener("appointime", oldValue, this.appointime);
	}
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		if(this.note == note)
			return;
		String oldValue = this.note;
		this.note = note;
		triggerAttributeChangeListener("note", oldValue, this.note);
	}
	public double getMileage() {
		return mileage;
	}

	public void setMileage(double mileage) {
		if(this.mileage == mileage)
			return;
		double oldValue = this.mileage;
		this.mileage = mileage;
		triggerAttributeChangeListener("mileage", oldValue, this.mileage);
	}
	public List<GrabOrderAddressInfo> getAddress() {
		// Returns the stored list itself, so changes the caller makes alter this entity without
		// any listener call.
		return address;
	}

	public void setAddress(List<GrabOrderAddressInfo> address) {
		if(this.address == address)
			return;
		List<GrabOrderAddressInfo> oldValue = this.address;
		// Stores the given list itself; after a null list, a later parserJson with an address
		// array throws NullPointerException at add.
		this.address = address;
		triggerAttributeChangeListener("address", oldValue, this.address);
	}


	@Override
	public boolean parserJson(String json) {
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
				key= key.trim().toLowerCase();

				if (TextUtils.equals(key, "needname"))
					needname = object.toString();
				if (TextUtils.equals(key, "orderid"))
					orderid = object.toString();
				// payway and type need integer text: 1 or "1" parses, while 1.0 becomes "1.0" and
				// throws NumberFormatException, which the JSONException handler does not catch.
				if (TextUtils.equals(key, "payway"))
					payway = Integer.parseInt(object.toString());
				// money and mileage accept any number or numeric string: 12 becomes 12.0, and
				// "8.5" becomes 8.5.
				if (TextUtils.equals(key, "money"))
					money = Double.parseDouble(object.toString());
				if (TextUtils.equals(key, "sendtime"))
					sendtime = object.toString();
				if (TextUtils.equals(key, "type"))
					type = Integer.parseInt(object.toString());
				if (TextUtils.equals(key, "appointime"))
					appointime = object.toString();
				if (TextUtils.equals(key, "note"))
					note = object.toString();
				if (TextUtils.equals(key, "mileage"))
					mileage = Double.parseDouble(object.toString());
				// An address value that is not an array is ignored.
				if (TextUtils.equals(key, "address") && object instanceof JSONArray)
				{
					JSONArray jsonArray = (JSONArray)object;
					int len = jsonArray.length();
					JSONObject jobj;
					for(int i=0;i<len;i++){
						// getJSONObject throws JSONException for an element that is not an object,
						// which ends parsing with false while the entries already added stay in
						// the list.
						jobj= jsonArray.getJSONObject(i);
						GrabOrderAddressInfo info = new GrabOrderAddressInfo();
						info.parserJson(jobj);
						// Entries are appended without clearing, so parsing two responses with two
						// addresses each leaves four. Each entry's own parse result is not
						// checked, so an empty object still adds an entry of empty strings.
						address.add(info);
					}
				}

			}
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
