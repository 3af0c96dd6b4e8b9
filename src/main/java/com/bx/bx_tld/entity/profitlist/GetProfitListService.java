/*
 * Parses the reply to the profit-list request: a status, a message, and a "results" array whose
 * elements each become a ProfitInfo appended to the results list. Before any parse, status and
 * message hold the failure defaults set in the constructor, so a reply lacking those keys leaves
 * them in place. Keys are trimmed and lower-cased before matching, and null values are skipped.
 */
package com.bx.bx_tld.entity.profitlist;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetProfitListService extends ServiceBaseEntity {
    /**
     * Starts empty; parserJson appends to it and never clears it, so parsing twice into the same
     * instance accumulates entries.
     */
    private List<ProfitInfo> results;

    public GetProfitListService() {
        status = "4204002";
        message = "获取失败";
        results = new ArrayList<>();
    }

    public List<ProfitInfo> getResults() {
        return results;
    }

    public void setResults(List<ProfitInfo> results) {
        if (this.results == results) {
            return;
        }
        List<ProfitInfo> oldValue = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", oldValue, this.results);
    }

    @Override
    public boolean parserJson(String json) {
        if(TextUtils.isEmpty(json)){
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            return parserJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean parserJson(JSONObject object) {
        if(object == null){
            return false;
        }
        try {
            Iterator iterator = object.keys();
            while (iterator.hasNext()){
                String key = iterator.next().toString();
                if(object.isNull(key)) continue;
                Object val = object.get(key);
                if(val == null) continue;
                key = key.trim().toLowerCase();
                if(TextUtils.equals(key,"status")){
                    status = val.toString();
                }
                if(TextUtils.equals(key,"message")){
                    message = val.toString();
                }
                // A "results" value that is not a JSONArray is skipped without error.
                if(TextUtils.equals(key,"results") && val instanceof JSONArray){
                    JSONArray array = (JSONArray) val;
                    int length = array.length();
                    for(int i = 0;i < length;i ++){
                        // An element that is not a JSON object throws JSONException, making the
                        // method return false with earlier elements already added.
                        JSONObject src = array.getJSONObject(i);
                        ProfitInfo profitInfo = new ProfitInfo();
                        // The element's own parse result is not checked; an item is added even if
                        // it read no fields.
                        profitInfo.parserJson(src);
                        results.add(profitInfo);
                    }
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
