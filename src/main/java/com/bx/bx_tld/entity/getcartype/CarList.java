/*
 * Holds one car entry: an id, a name, a base price and a custom price, plus a selection flag kept
 * on the client. parserJson fills the four data fields from JSON and reads the two prices as
 * doubles from their text form. The setters for those four fields fire the base class change
 * listener. The selection flag has a plain setter that notifies no listener, and parsing never
 * reads or writes it.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆列表
 */
public class CarList  extends ServiceBaseEntity {


    /**
     * 判断车型是否被选择
     */
    private boolean isSelected;

    //车辆id 	string
    private String carid = "";
    //车辆名称 	string
    private String carname = "";
    //总基础车价格 	number
    private double baseprice = 0;
    //定制价格 	number
    private double otherprice = 0;


    /**
     * A new entry starts unselected, and parsing leaves this flag unchanged.
     */
    public CarList() {
        this.isSelected = false;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * This setter assigns directly with no equality check and fires no change listener.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid){
        if(this.carid == carid) return;
        String oldcarid = this.carid;
        this.carid = carid;
        triggerAttributeChangeListener("carid", oldcarid, this.carid);
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname){
        if(this.carname == carname) return;
        String oldcarname = this.carname;
        this.carname = carname;
        triggerAttributeChangeListener("carname", oldcarname, this.carname);
    }

    public double getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(double baseprice){
        // Doubles are compared by value, so setting an equal price returns early without
        // notifying.
        if(this.baseprice == baseprice) return;
        double oldbaseprice = this.baseprice;
        this.baseprice = baseprice;
        triggerAttributeChangeListener("baseprice", oldbaseprice, this.baseprice);
    }

    public double getOtherprice() {
        return otherprice;
    }

    public void setOtherprice(double otherprice){
        if(this.otherprice == otherprice) return;
        double oldotherprice = this.otherprice;
        this.otherprice = otherprice;
        triggerAttributeChangeListener("otherprice", oldotherprice, this.otherprice);
    }

    @Override
    public boolean parserJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            return parserJson(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject json){
        if(json == null) return false;

        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();

                if(json.isNull(key)){
                    continue;
                }

                Object valueobj = json.get(key);
                if(valueobj == null){
                    continue;
                }

                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "carid")) {
                    // Stored as text even when the JSON holds a number, so an id of 15 becomes
                    // "15".
                    this.carid = valueobj.toString();
                }
                if (TextUtils.equals(key, "carname")) {
                    this.carname = valueobj.toString();
                }
                if (TextUtils.equals(key, "baseprice")) {
                    // Double.parseDouble works on the text form, so 199, 199.5 and "199.5" are all
                    // accepted; 199 becomes 199.0.
                    this.baseprice = Double.parseDouble(valueobj.toString());
                }
                if (TextUtils.equals(key, "otherprice")) {
                    this.otherprice = Double.parseDouble(valueobj.toString());
                }
            }
        }catch(JSONException e){
            // A JSONException returns false, and fields set from earlier keys keep their new
            // values.
            return false;
        }

        return true;
    }
}
