/*
 * Holds the response to the bank request: status, message and a list of Bank entries. parserJson
 * copies status and message as text. For a "results" array it builds one Bank per element through
 * that Bank's own parserJson and appends it to the list. The constructor sets defaults, so a
 * response without those keys still leaves a known status and a non-null list.
 */
package com.bx.bx_tld.entity.getbank;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取银行
 */
public class BankService extends ServiceBaseEntity {

    //返回结果 集合 	list
    private List<Bank> results;

    public BankService() {
        // Default status kept when the response has no "status" key.
        status = "4201016";
        message = "";
        // Created here, so getResults returns a list before any parse unless setResults is later
        // given null.
        results = new ArrayList<Bank>();
    }

    public List<Bank> getResults() {
        return results;
    }

    public void setResults(List<Bank> results){
        if(this.results == results) return;
        List<Bank> oldresults = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldresults, this.results);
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
                // A "results" value that is not an array, such as an object or a string, is
                // ignored.
                if (TextUtils.equals(key, "results") && valueobj instanceof JSONArray) {
                    JSONArray jsonresultsarray = (JSONArray)valueobj;
                    int len = jsonresultsarray.length();
                    for (int i = 0; i < len; i++) {
                        // getJSONObject throws when an element is not an object, which ends the
                        // whole parse with false.
                        JSONObject jsonresults = jsonresultsarray.getJSONObject(i);
                        Bank bankItem = new Bank();
                        // The item's own boolean result is not checked, so an element that fails
                        // partway is still added.
                        bankItem.parserJson(jsonresults);
                        // Items are appended to the list already held, so parsing a second
                        // response adds its banks after the first ones.
                        results.add(bankItem);
                    }
                }
            }
        }catch(JSONException e){
            return false;
        }

        return true;
    }
}
