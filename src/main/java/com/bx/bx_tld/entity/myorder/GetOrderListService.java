/*
 * Holds the server's reply to the order list request: a status, a message and a list of OrderList
 * entries. parserJson(String) turns text into a JSONObject and hands it to parserJson(JSONObject),
 * which copies status and message and builds one OrderList per element of the results array. Keys
 * are matched after trimming and lowercasing.
 */
package com.bx.bx_tld.entity.myorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderListService extends ServiceBaseEntity {

    private List<OrderList> results;      //	返回数据

    /**
     * Until a reply is parsed, status and the failure message stay as set here, and results starts
     * as an empty list rather than null.
     */
    public GetOrderListService(){
        this.status = "4203001";
        this.message = "获取失败";
        this.results = new ArrayList<OrderList>();
    }

    public List<OrderList> getResults() {
        return results;
    }

    public void setResults(List<OrderList> results) {
        if(this.results == results){
            return;
        }
        List<OrderList> oldResults = this.results;
        this.results = results;
        this.triggerAttributeChangeListener("results", oldResults, this.results);
    }

    @Override
    public boolean parserJson(String jsonString) {
        if(TextUtils.isEmpty(jsonString)){
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return parserJson(jsonObject);
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }
        try{
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                if(jsonObject.isNull(key)){
                    continue;
                }
                Object object = jsonObject.get(key);
                if(object == null){
                    continue;
                }
                String lowerKey = key.trim().toLowerCase();
                if(TextUtils.equals(lowerKey, "status")) {
                    this.status = object.toString();
                }
                if(TextUtils.equals(lowerKey, "message")) {
                    this.message = object.toString();
                }
                if(TextUtils.equals(lowerKey, "results")) {
                    // A results value that is not a JSON array is ignored, leaving the list as it
                    // was.
                    if(object instanceof JSONArray){
                        JSONArray jsonArray = (JSONArray)object;
                        int length = jsonArray.length();
                        for(int i=0; i<length; i++){
                            // getJSONObject throws when an element is not an object, which ends
                            // the loop and makes the method return false; entries added before
                            // that point stay in the list.
                            JSONObject tempObject = jsonArray.getJSONObject(i);
                            OrderList tempEntity = new OrderList();
                            tempEntity.parserJson(tempObject);
                            // Entries are appended to the existing list, which is not cleared
                            // here, so parsing a second reply into the same instance adds to the
                            // earlier entries.
                            this.results.add(tempEntity);
                        }
                    }
                }
            }
        }catch (JSONException e){
            return false;
        }
        return true;
    }
}
