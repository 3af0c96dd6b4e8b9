/*
 * Builds a cash withdrawal request with action code 1203012. It carries an auth code, the target
 * account, the amount, a payout channel code, the bank and the holder's real name. getHttpParams
 * calls getJsonString, which calls getJson to put the action and all six fields into a JSONObject;
 * the text is optionally encoded with BxDes and placed under bxjson. parserJson reads those keys
 * back regardless of letter case and converts money and payway from text. Setters announce each
 * change through triggerAttributeChangeListener, while parsing assigns fields silently.
 */
package com.bx.bx_tld.entity.getmoney;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机提现(1203012)
 * 司机提现
 */
public class CashApplyClientEntity extends ClientBaseEntity {
    /**
     * 加密串
     */
    private String authCode;

    /**
     * 银行卡号/微信号/支付宝账号
     */
    private String account;

    /**
     * 提现金额
     */
    private double money;

    /**
     * 支付方式标志
     * 0:银行卡;逗号 1:微信;逗号 2:支付宝;
     */
    private int payway;

    /**
     * 银行卡类型
     */
    private String bank;

    /**
     * 真实姓名(银行卡/支付宝)
     */
    private String name;

    /**
     * Every field starts as an empty string or zero, so a request built without calling any setter
     * still serializes; payway 0 selects the first channel listed for that field.
     */
    public CashApplyClientEntity() {
        this.action = "1203012";
        this.authCode = "";
        this.account = "";
        this.money = 0;
        this.payway = 0;
        this.bank = "";
        this.name = "";
    }

    /**
     * 获取加密串
     */
    public java.lang.String getAuthCode() {
        return authCode;
    }

    /**
     * 设置加密串
     */
    public void setAuthCode(java.lang.String authCode) {
        if (this.authCode == authCode) {
            return;
        }
        String oldAuthCode = this.authCode;
        this.authCode = authCode;
        triggerAttributeChangeListener("authCode",
                oldAuthCode, this.authCode);
    }

    /**
     * 获取银行卡号/微信号/支付宝账号
     */
    public java.lang.String getAccount() {
        return account;
    }

    /**
     * 设置银行卡号/微信号/支付宝账号
     */
    public void setAccount(java.lang.String account) {
        if (this.account == account) {
            return;
        }
        String oldAccount = this.account;
        this.account = account;
        triggerAttributeChangeListener("account", oldAccount,
                this.account);
    }

    /**
     * 获取提现金额
     */
    public double getMoney() {
        return money;
    }

    /**
     * 设置提现金额
     */
    public void setMoney(double money) {
        // Exact double comparison: 10.0 and 10.00 are the same value and return early, while 10.0
        // and 10.000001 notify.
        if (this.money == money) {
            return;
        }
        double oldMoney = this.money;
        this.money = money;
        triggerAttributeChangeListener("money", oldMoney,
                this.money);
    }

    /**
     * 获取支付方式标志
     * 0:银行卡;逗号 1:微信;逗号 2:支付宝;
     */
    public int getPayway() {
        return payway;
    }

    /**
     * 设置支付方式标志
     * 0:银行卡;逗号 1:微信;逗号 2:支付宝;
     */
    public void setPayway(int payway) {
        if (this.payway == payway) {
            return;
        }
        int oldPayway = this.payway;
        this.payway = payway;
        triggerAttributeChangeListener("payway", oldPayway,
                this.payway);
    }

    /**
     * 获取银行卡类型
     */
    public java.lang.String getBank() {
        return bank;
    }

    /**
     * 设置银行卡类型
     */
    public void setBank(java.lang.String bank) {
        if (this.bank == bank) {
            return;
        }
        String oldBank = this.bank;
        this.bank = bank;
        triggerAttributeChangeListener("bank", oldBank,
                this.bank);
    }

    /**
     * 获取真实姓名(银行卡/支付宝)
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * 设置真实姓名(银行卡/支付宝)
     */
    public void setName(java.lang.String name) {
        if (this.name == name) {
            return;
        }
        String oldName = this.name;
        this.name = name;
        triggerAttributeChangeListener("name", oldName,
                this.name);
    }

    /**
     * 获取请求参数
     *
     * @return 成功返回HttpParams对象, 否则返回null
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        // Empty text means getJson failed, so no params are built and null is returned.
        if (TextUtils.isEmpty(jsonStr)) {
            return httpParams;
        }
        try {
            // When the shared BxDes instance is disabled, the plain JSON text is sent.
            if (BxDes.getSingleton().isEnable()) {
                jsonStr = BxDes.getSingleton().encode(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        httpParams = new HttpParams();
        // The server receives all fields inside this single bxjson value rather than as separate
        // parameters.
        httpParams.put("bxjson", jsonStr);
        return httpParams;
    }

    /**
     * 获取json格式字符串
     *
     * @return 成功返回字符串, 否则返回空字符串
     */
    @Override
    public String getJsonString() {
        try {
            JSONObject json = getJson();
            if (null == json) {
                return "";
            }
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取json格式数据
     *
     * @return 成功返回JSONObject对象, 否则返回null
     */
    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();

            json.put("action", action);

            // Written with a capital C; parserJson lower-cases incoming keys and compares them
            // against "authcode", so the round trip still fills authCode.
            json.put("authCode", authCode);

            json.put("account", account);

            // JSONObject.put rejects NaN and infinite doubles with JSONException, so such an
            // amount makes getJson return null, getJsonString return "" and getHttpParams return
            // null.
            json.put("money", money);

            json.put("payway", payway);

            json.put("bank", bank);

            json.put("name", name);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return parserJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonObj JSONObject
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(JSONObject jsonObj) {
        if (null == jsonObj) {
            return false;
        }
        try {
            Iterator<?> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                if (!jsonObj.isNull(key)) {
                    Object objValue = jsonObj.get(key);
                    if (null == objValue) {
                        continue;
                    }
                    // Lower-casing makes matching case-insensitive, which is why the auth code
                    // branch tests "authcode".
                    key = key.trim().toLowerCase();

                    if (TextUtils.equals(key, "action")) {
                        action = objValue.toString();
                    }

                    if (TextUtils.equals(key, "authcode")) {
                        authCode = objValue.toString();
                    }

                    if (TextUtils.equals(key, "account")) {
                        account = objValue.toString();
                    }

                    if (TextUtils.equals(key, "money")) {
                        // The value's text is parsed, so 12.5 or "12.5" gives money 12.5.
                        money = Double.parseDouble(objValue.toString());
                    }

                    if (TextUtils.equals(key, "payway")) {
                        // Parsed the same way from text, so "2" gives payway 2.
                        payway = Integer.parseInt(objValue.toString());
                    }

                    if (TextUtils.equals(key, "bank")) {
                        bank = objValue.toString();
                    }

                    if (TextUtils.equals(key, "name")) {
                        name = objValue.toString();
                    }

                }
            }
            // Fields missing from the object keep their previous values, so parsing a partial
            // object updates only what it contains.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
