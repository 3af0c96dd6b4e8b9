/*
 * Holds the response for the car type call: status and message, a BasicInfo for "results", lists
 * of CartypeList and Systemneed, and an order state and id. parserJson walks the keys once and
 * hands nested data to the nested types' own parserJson. The "results" object goes into the
 * existing BasicInfo, and each array element becomes a new item appended to its list. The
 * constructor creates all three containers, so the getters return non-null values until a setter
 * replaces them.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取车型
 */
public class BasicServiceEntity extends ServiceBaseEntity {

    //返回结果  	list
    private BasicInfo results;
    //消费者车型列表 	list
    private List<CartypeList> cartype;
    // 订单状态 	int
    private int orderstate = 0;
    // 订单id 	string
    private String orderid = "";
    //消费者信息 	list
    private List<Systemneed> systemneed;

    public BasicServiceEntity() {
        // Default status and message are kept when the response lacks those keys.
        status = "4100112";
        message = "获取失败";
        // Created up front, so parsing fills this instance instead of creating a new one.
        results = new BasicInfo();
        cartype = new ArrayList<CartypeList>();
        systemneed = new ArrayList<Systemneed>();
    }

    public BasicInfo getResults() {
        return results;
    }

    public void setResults(BasicInfo results){
        if(this.results == results) return;
        BasicInfo oldresults = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldresults, this.results);
    }

    public List<CartypeList> getCartype() {
        return cartype;
    }

    public void setCartype(List<CartypeList> cartype){
        if(this.cartype == cartype) return;
        List<CartypeList> oldcartype = this.cartype;
        this.cartype = cartype;
        triggerAttributeChangeListener("cartype", oldcartype, this.cartype);
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate){
        if(this.orderstate == orderstate) return;
        int oldorderstate = this.orderstate;
        this.orderstate = orderstate;
        triggerAttributeChangeListener("orderstate", oldorderstate, this.orderstate);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid){
        if(this.orderid == orderid) return;
        String oldorderid = this.orderid;
        this.orderid = orderid;
        triggerAttributeChangeListener("orderid", oldorderid, this.orderid);
    }

    public List<Systemneed> getSystemneed() {
        return systemneed;
    }

    public void setSystemneed(List<Systemneed> systemneed){
        if(this.systemneed == systemneed) return;
        List<Systemneed> oldsystemneed = this.systemneed;
        this.systemneed = systemneed;
        triggerAttributeChangeListener("systemneed", oldsystemneed, this.systemneed);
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
                if (TextUtils.equals(key, "status")) {
                    this.status = valueobj.toString();
                }
                if (TextUtils.equals(key, "message")) {
                    this.message = valueobj.toString();
                }
                // Parsed into the instance from the constructor, so keys that the response omits
                // keep values from any earlier parse.
                if (TextUtils.equals(key, "results") && valueobj instanceof  JSONObject) {
                    this.results.parserJson((JSONObject)valueobj);
                }
                // Array items are appended to the list already held, so a second parse adds to the
                // first one's entries.
                if (TextUtils.equals(key, "cartype") && valueobj instanceof JSONArray) {
                    JSONArray jsoncartypearray = (JSONArray)valueobj;
                    int len = jsoncartypearray.length();
                    for (int i = 0; i < len; i++) {
                        // A non-object element throws JSONException, which stops the parse and
                        // returns false.
                        JSONObject jsoncartype = jsoncartypearray.getJSONObject(i);
                        CartypeList cartypeItem = new CartypeList();
                        // The element's own boolean result is not checked, so a partly filled item
                        // is still added.
                        cartypeItem.parserJson(jsoncartype);
                        cartype.add(cartypeItem);
                    }
                }
                if (TextUtils.equals(key, "orderstate")) {
                    // orderstate is read from the value's text, so both 3 and "3" give 3.
                    this.orderstate = Integer.parseInt(valueobj.toString());
                }
                if (TextUtils.equals(key, "orderid")) {
                    this.orderid = valueobj.toString();
                }
                // A "systemneed" value that is not an array is ignored, leaving the list
                // unchanged.
                if (TextUtils.equals(key, "systemneed") && valueobj instanceof JSONArray) {
                    JSONArray jsonsystemneedarray = (JSONArray)valueobj;
                    int len = jsonsystemneedarray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonsystemneed = jsonsystemneedarray.getJSONObject(i);
                        Systemneed systemneedItem = new Systemneed();
                        systemneedItem.parserJson(jsonsystemneed);
                        systemneed.add(systemneedItem);
                    }
                }
            }
        }catch(JSONException e){
            // A JSONException returns false, and items and fields added before it remain.
            return false;
        }

        return true;
    }
}
