/*
 * Holds one bank entry, an integer id and a name, filled from a JSON object by parserJson and read
 * through getters. The setters fire the base class change listener with the old and new value.
 * parserJson writes the fields directly, so parsing raises no change events. The string overload
 * parses text into a JSONObject and passes it to the object overload.
 */
package com.bx.bx_tld.entity.getbank;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取银行
 */
public class Bank  extends ServiceBaseEntity {

    //银行id 	number
    private int bankid = 0;
    //银行名称 	string
    private String bankname = "";

    public int getBankid() {
        return bankid;
    }

    public void setBankid(int bankid){
        // Returns early when the id is unchanged, so no listener fires for a repeated value.
        if(this.bankid == bankid) return;
        int oldbankid = this.bankid;
        this.bankid = bankid;
        triggerAttributeChangeListener("bankid", oldbankid, this.bankid);
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname){
        // Compares references, so an equal string held in a different object still counts as a
        // change and fires the listener.
        if(this.bankname == bankname) return;
        String oldbankname = this.bankname;
        this.bankname = bankname;
        triggerAttributeChangeListener("bankname", oldbankname, this.bankname);
    }

    @Override
    public boolean parserJson(String jsonString) {
        // A null or empty string returns false without any attempt to parse.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            // Malformed text throws JSONException, which is printed and becomes the false result
            // below.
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

                // Keys whose value is JSON null are skipped, leaving the field at its previous
                // value.
                if(json.isNull(key)){
                    continue;
                }

                Object valueobj = json.get(key);
                if(valueobj == null){
                    continue;
                }

                // Keys are trimmed and lowercased before matching, so "BankId" or " bankid " also
                // fill bankid.
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "bankid")) {
                    // The value is read through its text form, so both the number 7 and the string
                    // "7" give 7.
                    this.bankid = Integer.parseInt(valueobj.toString());
                }
                if (TextUtils.equals(key, "bankname")) {
                    this.bankname = valueobj.toString();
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
