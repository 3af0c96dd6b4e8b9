/*
 * Builds the request that asks for verification data. It holds an auth code and serialises it,
 * together with the action code, into JSON. That text is optionally encoded through the BxDes
 * singleton and sent as the bxjson HTTP parameter. The call chain runs getHttpParams, then
 * getJsonString, then getJson, while parserJson reads a JSON object back into action and authCode.
 */
package com.bx.bx_tld.entity.authinfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthInfoClient extends ClientBaseEntity {

    public GetAuthInfoClient(){
        super();
        // Sets the inherited action field that getJson writes out; a later parserJson call can
        // overwrite it.
        action = "1202002";
    }

    private String authCode = "";

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        // Reference comparison, as in the other setters: equal text held in a different String
        // object still notifies.
        if(this.authCode == authCode){
            return;
        }
        String tempauthCode = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode", tempauthCode, this.authCode);
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        // An empty string means getJson failed, and then no parameters are built at all.
        if(TextUtils.isEmpty(json)){
            return null;
        }

        try {
            // Encoding happens only when the singleton reports it enabled; otherwise the plain
            // JSON text is sent.
            if(BxDes.getSingleton().isEnable()){
                json = BxDes.getSingleton().encode(json);
            }
        } catch (Exception e) {
            // If encoding throws, json becomes null and is still put under bxjson, so the caller
            // gets params holding a null value rather than null params.
            json = null;
            e.printStackTrace();
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", json);

        return httpParams;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject jsonObject = getJson();
            // A null from getJson becomes "", which getHttpParams treats as failure.
            if(jsonObject == null){
                return "";
            }
            return jsonObject.toString();

        }
        catch(Exception e){
            return "";
        }

    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            // Written in camel case; parserJson lower-cases keys before matching, so it reads this
            // same key back as authcode.
            jsonObject.put("authCode", authCode);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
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

                if(TextUtils.equals(key, "action")){
                    action = objValue.toString();
                }
                if(TextUtils.equals(key, "authcode")){
                    authCode = objValue.toString();
                }
            }
            return true;

        }catch(JSONException e) {
            return false;
        }

    }
}
