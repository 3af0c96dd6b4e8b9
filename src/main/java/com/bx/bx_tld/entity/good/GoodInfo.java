/*
 * Holds one list entry as thirteen string fields, all defaulting to the empty string.
 * GetGoodListService creates one per array element and calls parserJson(JSONObject), while
 * parserJson(String) only parses text into an object and delegates to it. Every setter follows the
 * same pattern: it returns on the same reference, or else stores the value and passes the field
 * name, old value and new value to triggerAttributeChangeListener.
 */
package com.bx.bx_tld.entity.good;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodInfo  extends ServiceBaseEntity {
    /**
     * Unlike the response classes, this constructor sets no status or message, so those keep
     * whatever the base class assigns.
     */
    public GoodInfo(){

    }
    private String goodid = ""; // 货源ID
    private String startaddress = ""; // 发货地址
    private String endaddress = ""; // 到货地址
    /**
     * The price is kept as text, so a numeric 1500 in the reply is stored as "1500".
     */
    private String money = ""; // 价格
    private String sendtime = ""; // 发货时间
    private String source = ""; // 货源信息来源
    private String state = ""; // 状态
    private String note = ""; // 备注
    private String weight = ""; // 货物重量
    private String carlength = ""; // 车辆长度
    private String cartype = ""; // 车辆类型
    private String customer = ""; // 联系人
    private String phone = ""; // 电话
    public String getGoodid() {
        return goodid;
    }
    public void setGoodid(String goodid) {
        // This is a reference comparison, so passing the same String object does nothing. An equal
        // string from elsewhere still fires the listener with identical old and new values.
        if(this.goodid == goodid){
            return;
        }
        String oldValue = this.goodid;
        this.goodid = goodid;
        triggerAttributeChangeListener("goodid", oldValue, this.goodid);
    }
    public String getStartaddress() {
        return startaddress;
    }
    public void setStartaddress(String startaddress) {
        if(this.startaddress == startaddress){
            return;
        }
        String oldValue = this.startaddress;
        this.startaddress = startaddress;
        triggerAttributeChangeListener("startaddress", oldValue, this.startaddress);
    }
    public String getEndaddress() {
        return endaddress;
    }
    public void setEndaddress(String endaddress) {
        if(this.endaddress == endaddress){
            return;
        }
        String oldValue = this.endaddress;
        this.endaddress = endaddress;
        triggerAttributeChangeListener("endaddress", oldValue, this.endaddress);
    }
    public String getMoney() {
        return money;
    }
    public void setMoney(String money) {
        if(this.money == money){
            return;
        }
        String oldValue = this.money;
        this.money = money;
        triggerAttributeChangeListener("money", oldValue, this.money);
    }
    public String getSendtime() {
        return sendtime;
    }
    public void setSendtime(String sendtime) {
        if(this.sendtime == sendtime){
            return;
        }
        String oldValue = this.sendtime;
        this.sendtime = sendtime;
        triggerAttributeChangeListener("sendtime", oldValue, this.sendtime);
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        if(this.source == source){
            return;
        }
        String oldValue = this.source;
        this.source = source;
        triggerAttributeChangeListener("source", oldValue, this.source);
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        if(this.state == state){
            return;
        }
        String oldValue = this.state;
        this.state = state;
        triggerAttributeChangeListener("state", oldValue, this.state);
    }
    public String getNote() {
        return note;
    }
    public void setNote(String note) {
        if(this.note == note){
            return;
        }
        String oldValue = this.note;
        this.note = note;
        triggerAttributeChangeListener("note", oldValue, this.note);
    }
    public String getWeight() {
        return weight;
    }
    public void setWeight(String weight) {
        if(this.weight == weight){
            return;
        }
        String oldValue = this.weight;
        this.weight = weight;
        triggerAttributeChangeListener("weight", oldValue, this.weight);
    }
    public String getCarlength() {
        return carlength;
    }
    public void setCarlength(String carlength) {
        if(this.carlength == carlength){
            return;
        }
        String oldValue = this.carlength;
        this.carlength = carlength;
        triggerAttributeChangeListener("carlength", oldValue, this.carlength);
    }
    public String getCartype() {
        return cartype;
    }
    public void setCartype(String cartype) {
        if(this.cartype == cartype){
            return;
        }
        String oldValue = this.cartype;
        this.cartype = cartype;
        triggerAttributeChangeListener("cartype", oldValue, this.cartype);
    }
    public String getCustomer() {
        return customer;
    }
    public void setCustomer(String customer) {
        if(this.customer == customer){
            return;
        }
        String oldValue = this.customer;
        this.customer = customer;
        triggerAttributeChangeListener("customer", oldValue, this.customer);
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        if(this.phone == phone){
            return;
        }
        String oldValue = this.phone;
        this.phone = phone;
        triggerAttributeChangeListener("phone", oldValue, this.phone);
    }

	@Override
	public boolean parserJson(String json) {
		// Empty or null text returns false without creating a JSONObject.
		if(TextUtils.isEmpty(json)){
			return false;
		}
		try{
			// Malformed text throws JSONException here. The exception is printed and the method
			// returns false.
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
			// keys() yields each top-level key once, and nested objects are not descended into.
			Iterator keyIterator = jo.keys();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next().toString();
				// Keys with JSON null values are skipped, which leaves the field at its previous
				// value rather than clearing it.
				if(jo.isNull(key)){
					continue;
				}
				Object value = jo.get(key);
				if(value == null){
					continue;
				}
				// Matching ignores case and surrounding spaces, so "GoodId" and " goodid " both
				// fill goodid. Any other key is ignored.
				key = key.trim().toLowerCase();
				if(TextUtils.equals(key, "goodid")) {
					// Values are taken with toString, so a numeric goodid of 42 is stored as "42".
					// Assigning the field directly bypasses setGoodid and fires no change
					// listener.
					goodid = value.toString();
				}
				if(TextUtils.equals(key, "startaddress")) {
					startaddress = value.toString();
				}
				if(TextUtils.equals(key, "endaddress")) {
					endaddress = value.toString();
				}
				if(TextUtils.equals(key, "money")) {
					money = value.toString();
				}
				if(TextUtils.equals(key, "sendtime")) {
					sendtime = value.toString();
				}
				if(TextUtils.equals(key, "source")) {
					source = value.toString();
				}
				if(TextUtils.equals(key, "state")) {
					state = value.toString();
				}
				if(TextUtils.equals(key, "note")) {
					note = value.toString();
				}
				if(TextUtils.equals(key, "weight")) {
					weight = value.toString();
				}
				if(TextUtils.equals(key, "carlength")) {
					carlength = value.toString();
				}
				if(TextUtils.equals(key, "cartype")) {
					cartype = value.toString();
				}
				if(TextUtils.equals(key, "customer")) {
					customer = value.toString();
				}
				// To add a field, declare it, give it a getter/setter pair and add a branch here
				// that compares against the lower-case name, because keys are lower-cased before
				// comparison.
				if(TextUtils.equals(key, "phone")) {
					phone = value.toString();
				}
			}
			// True means the object was walked without a JSONException, not that any expected key
			// was present. An object with none of these keys still returns true.
			return true;
		} catch (JSONException e) {
		}
		return false;
	}
}
