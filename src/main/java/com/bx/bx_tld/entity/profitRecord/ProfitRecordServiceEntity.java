/*
 * Parses the response to the income-record list request. Top-level status and message are copied
 * as strings, and each object in the "results" array becomes a ProfitRecord through that class's
 * own parserJson and is appended to the results list. Until a response is parsed, status and
 * message hold the failure defaults set in the constructor.
 */
package com.bx.bx_tld.entity.profitRecord;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取收益记录列表的返回参数bean
 *
 */

public class ProfitRecordServiceEntity extends ServiceBaseEntity {

    private List<ProfitRecord> results;
    public List<ProfitRecord> getResults() {
        return results;
    }
    public void setResults(List<ProfitRecord> value) {
        if (this.results == value) {
            return;
        }

        List<ProfitRecord> oldValue = this.results;
        this.results = value;
        triggerAttributeChangeListener("results", oldValue, this.results);
    }


    public ProfitRecordServiceEntity() {
        super();
        // These defaults stay if the response omits status or message, so an empty object still
        // parses as true but reads as the failure status.
        this.status = "4204004";
        this.message = "获取失败";
        // Created here so parserJson can append without a null check; setResults may replace it.
        this.results = new ArrayList<ProfitRecord>();
    }

    @Override
    public boolean parserJson(String jsonString) {
        if(TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(jsonString);
            return parserJson(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject obj) {
        if(obj == null) {
            return false;
        }

        try {
            Iterator iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if(obj.isNull(key)) {
                    continue;
                }

                Object value = obj.get(key);
                if(value == null) {
                    continue;
                }

                String keyPro = key.trim().toLowerCase();
                if(TextUtils.equals(keyPro, "status")) {
                    this.status = value.toString();
                }
                if(TextUtils.equals(keyPro, "message")) {
                    this.message = value.toString();
                }
                if(TextUtils.equals(keyPro, "results")) {
                    // A results value that is not an array is skipped without error.
                    if(value instanceof JSONArray) {
                        JSONArray array = (JSONArray) value;
                        int count = array.length();
                        for(int i=0; i<count; i++) {
                            // An element that is not an object throws JSONException, making the
                            // whole parse return false while the items already added stay in the
                            // list.
                            JSONObject jsonItem = array.getJSONObject(i);
                            ProfitRecord classification = new ProfitRecord();
                            // The item's own return value is ignored, so a record that fails to
                            // parse is still appended with its default values.
                            classification.parserJson(jsonItem);
                            // Items are appended and the list is never cleared, so parsing two
                            // responses into the same instance holds both sets.
                            this.results.add(classification);
                        }
                    }
                }
            }
            return true;
        } catch (JSONException e){
            return false;
        }
    }
}
