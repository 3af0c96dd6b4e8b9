/*
 * Holds the response to the verification-data request: a status and a message, preset by the
 * constructor to fixed defaults, plus one AuthInfo. parserJson overwrites status and message from
 * the JSON and passes a nested results object to that AuthInfo's own parser, so a response lacking
 * those keys keeps the defaults.
 */
package com.bx.bx_tld.entity.authinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthInfoService extends ServiceBaseEntity {

    public GetAuthInfoService(){
        super();
        status = "4202002";
        message = "获取失败";
    }

    /**
     * Starts as an empty AuthInfo, so getResults never returns null unless setResults is given
     * null.
     */
    private AuthInfo results = new AuthInfo();

    public AuthInfo getResults() {
        return results;
    }

    public void setResults(AuthInfo results) {
        if(this.results == results){
            return;
        }
        AuthInfo tempresults = this.results;
        this.results = results;
        triggerAttributeChangeListener("results", tempresults, this.results);
    }

    @Override
    public boolean parserJson(String json) {

        if(TextUtils.isEmpty(json)){
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            return parserJson(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }

        try{
            Iterator<?> sIterator = jsonObject.keys();
            while(sIterator.hasNext()){
                String key = sIterator.next().toString();

                if(jsonObject.isNull(key)){
                    continue;
                }

                Object objValue = jsonObject.get(key);
                if(objValue == null){
                    continue;
                }

                key = key.trim().toLowerCase();

                if(TextUtils.equals(key, "status")){
                    status = objValue.toString();
                }
                if(TextUtils.equals(key, "message")){
                    message = objValue.toString();
                }
                // The nested object is parsed into the existing AuthInfo in place rather than
                // replacing it, so no results listener fires and fields missing from the response
                // keep earlier values. A results value that is not a JSON object is ignored, and
                // the nested parse's boolean return value is discarded.
                if(TextUtils.equals(key, "results")){
                    if(objValue instanceof JSONObject){
                        results.parserJson((JSONObject)objValue);
                    }
                }
            }
            // Returns true even when the nested results parse returned false.
            return true;

        }catch(JSONException e) {
            return false;
        }

    }
}
