/*
 * Builds the request for an income withdrawal application. The caller sets authCode, account,
 * money, payway, bank and name; getHttpParams serializes them with the fixed action through
 * getJson and getJsonString, encodes the JSON with the BxDes singleton when that is enabled, and
 * sends it as the single "bxjson" parameter. Any failure while serializing surfaces as a null
 * return from getHttpParams. parserJson reads the same keys back case-insensitively, writing
 * fields directly so no change listener fires.
 */
package com.bx.bx_tld.entity.profitapply;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请收益客户端请求参数
 *
 */

public class ProfitApplyClientEntity extends ClientBaseEntity {

    private String authCode;
    public String getAuthCode() {
        return authCode;
    }
    public void setAuthCode(String value) {
        // Reference comparison: an equal but distinct String still fires the listener.
        if (this.authCode == value) {
            return;
        }

        String oldValue = this.authCode;
        this.authCode = value;
        triggerAttributeChangeListener("authCode", oldValue, this.authCode);
    }

    // account 账户
    private String account;
    public String getAccount() {
        return account;
    }
    public void setAccount(String value) {
        if (this.account == value) {
            return;
        }

        String oldValue = this.account;
        this.account = value;
        triggerAttributeChangeListener("account", oldValue, this.account);
    }

    // money 申请收益
    private double money;
    public double getMoney() {
        return money;
    }
    public void setMoney(double value) {
        // Primitive comparison; NaN never equals itself, so setting NaN fires the listener every
        // time.
        if (this.money == value) {
            return;
        }

        double oldValue = this.money;
        this.money = value;
        triggerAttributeChangeListener("money", oldValue, this.money);
    }

    // payway 支付方式
    private int payway;
    public int getPayway() {
        return payway;
    }
    public void setPayway(int value) {
        if (this.payway == value) {
            return;
        }

        int oldValue = this.payway;
        this.payway = value;
        triggerAttributeChangeListener("payway", oldValue, this.payway);
    }

    // bank 提现银行
    private String bank;
    public String getBank() {
        return bank;
    }
    public void setBank(String value) {
        if (this.bank == value) {
            return;
        }

        String oldValue = this.bank;
        this.bank = value;
        triggerAttributeChangeListener("bank", oldValue, this.bank);
    }

    // name 账户名
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String value) {
        if (this.name == value) {
            return;
        }

        String oldValue = this.name;
        this.name = value;
        triggerAttributeChangeListener("name", oldValue, this.name);
    }


    /**
     * Strings start empty and numbers at zero, so an unset field is still sent, as "" or 0, rather
     * than left out.
     */
    public ProfitApplyClientEntity() {
        super();
        this.action = "1204003";
        this.authCode = "";
        this.account = "";
        this.money = 0;
        this.payway = 0;
        this.bank = "";
        this.name = "";
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();

        // Empty means getJson returned null, for example when money is NaN or infinite; then null
        // is returned and no request is built.
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        String requestString = null;
        try {
            // Encoding is chosen on each call from the singleton's isEnable; if encode throws, the
            // trace is printed and a null value is still put under "bxjson".
            if (BxDes.getSingleton().isEnable())
                requestString = BxDes.getSingleton().encode(json);
            else
                requestString = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("bxjson", requestString);
        return httpParams;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            // A null from getJson and any exception both become "", the signal getHttpParams
            // checks for.
            if(json == null) {
                return "";
            }
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", this.action);
            json.put("authCode", this.authCode);
            json.put("account", this.account);
            // JSONObject.put with a double throws JSONException for NaN or infinity, which makes
            // getJson return null; money 12.5 is written as the number 12.5.
            json.put("money", this.money);
            json.put("payway", this.payway);
            json.put("bank", this.bank);
            json.put("name", this.name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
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
                if(TextUtils.equals(keyPro, "action")) {
                    this.action = value.toString();
                }
                // Keys are matched after trimming and lowercasing, so "authCode" as written by
                // getJson and " AuthCode" both set authCode.
                if(TextUtils.equals(keyPro, "authcode")) {
                    this.authCode = value.toString();
                }
                if(TextUtils.equals(keyPro, "account")) {
                    this.account = value.toString();
                }
                if(TextUtils.equals(keyPro, "money")) {
                    // The value goes through its string form, so 100 and "100" both give 100.0;
                    // text that is not a number throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    this.money = Double.parseDouble(value.toString());
                }
                if(TextUtils.equals(keyPro, "payway")) {
                    // payway must be integer text: "1" gives 1, while "1.0" throws
                    // NumberFormatException.
                    this.payway = Integer.parseInt(value.toString());
                }
                if(TextUtils.equals(keyPro, "bank")) {
                    this.bank = value.toString();
                }
                if(TextUtils.equals(keyPro, "name")) {
                    this.name = value.toString();
                }
            }
            return true;
        } catch (JSONException e){
            return false;
        }
    }
}
