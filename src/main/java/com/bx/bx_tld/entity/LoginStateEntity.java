/*
 * Reads and writes login state in the private "saveinfo" preferences file, one key per property.
 * Each getter rereads its key on every call and caches the result in a field. Each setter commits
 * synchronously.
 */
package com.bx.bx_tld.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginStateEntity {

    Context mContext;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor mEditor;

    public LoginStateEntity(Context context) {
        mContext = context;
        // Mode 0 is Context.MODE_PRIVATE; one editor is made here and reused by every setter.
        mSharedPreferences = mContext.getSharedPreferences("saveinfo", 0);
        mEditor = mSharedPreferences.edit();
    }

    private int isRenzheng = 0;

    public int getIsRenzheng() {
        isRenzheng = mSharedPreferences.getInt("isRenzheng", 0);
        return isRenzheng;
    }

    public void setIsRenzheng(int isRenzheng) {
        mEditor.putInt("isRenzheng", isRenzheng);
        mEditor.commit();
    }

    //是否是第一次登录
    private int isFirst = -1;

    public int getIsFirst() {
        // -1 is the default when the key has never been written, so callers can tell an unset
        // value from a stored 0 or 1.
        isFirst = mSharedPreferences.getInt("isFirst", -1);
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        mEditor.putInt("isFirst", isFirst);
        mEditor.commit();
    }

    //验证码
    private String authCode = "";

    public String getAuthCode() {
        authCode = mSharedPreferences.getString("authCode", "");
        return authCode;
    }

    public void setAuthCode(String authCode) {
        mEditor.putString("authCode", authCode);
        mEditor.commit();
    }

    //账号
    private String account = "";

    public String getAccount() {
        account = mSharedPreferences.getString("account", "");
        return account;
    }

    public void setAccount(String account) {
        mEditor.putString("account", account);
        mEditor.commit();
    }

    //密码: kept while the app runs, never written to the preferences
    private String passWord = "";

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
        // Any passWord key left in the file is deleted on each set, so only the in-memory copy
        // holds a value.
        mEditor.remove("passWord");
        mEditor.commit();
    }

}
