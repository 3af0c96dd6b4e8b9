/*
 * Parses the reply that carries the cancellation reasons. Status and message are read as text, and
 * each object in the "results" array becomes a Reason appended to the results list. The
 * constructor presets a failure status, a failure message and an empty list, so a reply without
 * those keys keeps the defaults.
 */
package com.bx.bx_tld.entity.cancelorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
取消订单原因
 */
public class ReasonServiceEntity extends ServiceBaseEntity{
    /**
     * parserJson appends to whichever list this field holds, including one passed in through
     * setResults.
     */
    private List<Reason> results;

    public List<Reason> getResults() {
        return results;
    }

    public void setResults(List<Reason> results) {
        if(this.results == results)
            return;
        List<Reason> old = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", old, this.results);
    }

    public  ReasonServiceEntity(){
        super();
        status = "4201018";
        message = "获取失败";
        results = new ArrayList<Reason>();

    }

    @Override
    public boolean parserJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return false;
        try {
            return parserJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Results are appended and never cleared, so parsing two replies into one instance keeps both
     * sets. A "results" value that is not a JSONArray is ignored. If any element is not a JSON
     * object, getJSONObject throws, the method returns false, and the reasons already added stay
     * in the list. Each Reason's own parserJson result is not checked.
     */
    @Override
    public boolean parserJson(JSONObject json) {
        if (json == null)
            return false;
        try {
            Iterator<?> iter = json.keys();
            String key = "";
            while (iter.hasNext()) {
                key = iter.next().toString();
                if (json.isNull(key))
                    continue;
                Object value = json.get(key);
                if (value == null)
                    continue;
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "status")) {
                    status = value.toString();
                }
                // Matching uses the trimmed, lowercased key, so "Message" and "MESSAGE" both land
                // here.
                if (TextUtils.equals(key, "message")) {
                    message = value.toString();
                }
                if (TextUtils.equals(key, "results")) {
                    if(value instanceof JSONArray){
                        JSONArray array = (JSONArray)value;
                        int len = array.length();
                        for(int i=0; i<len; i++){
                            JSONObject obj = array.getJSONObject(i);
                            Reason reason = new Reason();
                            reason.parserJson(obj);
                            results.add(reason);
                        }
                    }
                }

            }
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
}
