/*
 * Stores the user's profile, payment and account details in the private "saveinfo" preferences
 * file, the same file LoginStateEntity uses, under keys distinct from its keys. Each getter
 * rereads its key on every call and copies the value into a like-named field. That field is only a
 * copy of the last read, and just four getters read it back, as a default. Each setter writes one
 * key and commits it synchronously, leaving the field untouched.
 */
package com.bx.bx_tld.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoEntity {

    Context mContext;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor mEditor;

    public UserInfoEntity(Context context) {
        mContext = context;
        // Mode 0 is Context.MODE_PRIVATE. One editor made here serves all setters, and commit
        // writes to disk before returning; its boolean result is ignored.
        mSharedPreferences = mContext.getSharedPreferences("saveinfo", 0);
        mEditor = mSharedPreferences.edit();
    }

    private int vipfree;

    /**
     * Int getters return -1 when the key was never written, except getOrderNum, which returns 0.
     */
    public int getVipfree() {
        vipfree = mSharedPreferences.getInt("vipfree", -1);
        return vipfree;
    }

    public void setVipfree(int vipfree) {
        mEditor.putInt("vipfree", vipfree);
        // Because commit is synchronous, a getter called right after a setter on any instance sees
        // the new value.
        mEditor.commit();
    }

    private String carType = "";

    public String getCarType() {
        // String getters return "" when the key is absent, except the four near the end that fall
        // back to their own field.
        carType = mSharedPreferences.getString("carType", "");
        return carType;
    }

    public void setCarType(String carType) {
        // Storing null removes the key, after which getCarType reads "" again.
        mEditor.putString("carType", carType);
        mEditor.commit();
    }

    private int payActivity = -1;

    public int getPayActivity() {
        // Any stored int, including -1 itself, is returned unchanged, so a stored -1 and an absent
        // key look alike.
        payActivity = mSharedPreferences.getInt("payActivity", -1);
        return payActivity;
    }

    public void setPayActivity(int payActivity) {
        mEditor.putInt("payActivity", payActivity);
        mEditor.commit();
    }

    private int payway;

    public int getPayway() {
        payway = mSharedPreferences.getInt("payway", -1);
        return payway;
    }

    public void setPayway(int payway) {
        mEditor.putInt("payway", payway);
        mEditor.commit();
    }


    private String realname;

    public String getRealname() {
        // realname, nikename, birthday, industry, company and profession are free text; nothing
        // checks their format, so birthday is whatever string the caller saved.
        realname = mSharedPreferences.getString("realname", "");
        return realname;
    }

    public void setRealname(String realname) {
        mEditor.putString("realname", realname);
        mEditor.commit();
    }

    private int sex;

    public int getSex() {
        // sex shares the -1 default, so a stored 0 and an unset value stay distinct.
        sex = mSharedPreferences.getInt("sex", -1);
        return sex;
    }

    public void setSex(int sex) {
        mEditor.putInt("sex", sex);
        mEditor.commit();
    }

    private String nikename;

    public String getNikename() {
        nikename = mSharedPreferences.getString("nikename", "");
        return nikename;
    }

    public void setNikename(String nikename) {
        mEditor.putString("nikename", nikename);
        mEditor.commit();
    }

    private String birthday;

    public String getBirthday() {
        birthday = mSharedPreferences.getString("birthday", "");
        return birthday;
    }

    public void setBirthday(String birthday) {
        mEditor.putString("birthday", birthday);
        mEditor.commit();
    }

    private String industry;

    public String getIndustry() {
        industry = mSharedPreferences.getString("industry", "");
        return industry;
    }

    public void setIndustry(String industry) {
        mEditor.putString("industry", industry);
        mEditor.commit();
    }

    private String company;

    public String getCompany() {
        company = mSharedPreferences.getString("company", "");
        return company;
    }

    public void setCompany(String company) {
        mEditor.putString("company", company);
        mEditor.commit();
    }

    private String profession;

    public String getProfession() {
        profession = mSharedPreferences.getString("profession", "");
        return profession;
    }

    public void setProfession(String profession) {
        mEditor.putString("profession", profession);
        mEditor.commit();
    }

    private String phone;

    public String getPhone() {
        // phone is a string, so leading zeros or a plus sign survive unchanged.
        phone = mSharedPreferences.getString("phone", "");
        return phone;
    }

    public void setPhone(String phone) {
        mEditor.putString("phone", phone);
        mEditor.commit();
    }

    private String headimg;

    public String getHeadimg() {
        // headimg and headimgabb are separate keys; updating one does not touch the other.
        headimg = mSharedPreferences.getString("headimg", "");
        return headimg;
    }

    public void setHeadimg(String headimg) {
        mEditor.putString("headimg", headimg);
        mEditor.commit();
    }

    private String headimgabb;

    public String getHeadimgabb() {
        headimgabb = mSharedPreferences.getString("headimgabb", "");
        return headimgabb;
    }

    public void setHeadimgabb(String headimgabb) {
        mEditor.putString("headimgabb", headimgabb);
        mEditor.commit();
    }

    private String money;

    public String getMoney() {
        // Money is kept as text, exactly as passed in; no number parsing or rounding happens here.
        money = mSharedPreferences.getString("money", "");
        return money;
    }

    public void setMoney(String money) {
        mEditor.putString("money", money);
        mEditor.commit();
    }


    private String province;

    public String getProvince() {
        // province and city are saved independently; nothing ties a city to its province.
        province = mSharedPreferences.getString("province", "");
        return province;
    }

    public void setProvince(String province) {
        mEditor.putString("province", province);
        mEditor.commit();
    }

    private String city;

    public String getCity() {
        city = mSharedPreferences.getString("city", "");
        return city;
    }

    public void setCity(String city) {
        mEditor.putString("city", city);
        mEditor.commit();
    }

    private int transactionNum;

    public int getTransactionNum() {
        // transactionNum and cancleNum are plain counters set whole by the caller; nothing here
        // increments them.
        transactionNum = mSharedPreferences.getInt("transactionNum", -1);
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        mEditor.putInt("transactionNum", transactionNum);
        mEditor.commit();
    }

    private int cancleNum;

    public int getCancleNum() {
        cancleNum = mSharedPreferences.getInt("cancleNum", -1);
        return cancleNum;
    }

    public void setCancleNum(int cancleNum) {
        mEditor.putInt("cancleNum", cancleNum);
        mEditor.commit();
    }


    private String score;

    public String getScore() {
        // score is stored as a String, unlike credit below, which is an int with a -1 default.
        score = mSharedPreferences.getString("score", "");
        return score;
    }

    public void setScore(String score) {
        mEditor.putString("score", score);
        mEditor.commit();
    }

    private int authState;

    public int getAuthState() {
        // This key is separate from LoginStateEntity's isRenzheng key in the same file, and
        // nothing here keeps the two in step.
        authState = mSharedPreferences.getInt("authState", -1);
        return authState;
    }

    public void setAuthState(int authState) {
        mEditor.putInt("authState", authState);
        mEditor.commit();
    }

    private String zhanghao = "";

    public String getZhanghao() {
        // zhanghao, kaihuyinhang, hutou and zhifubaozhanghao are independent string keys; saving
        // one leaves the others as they were.
        zhanghao = mSharedPreferences.getString("zhanghao", "");
        return zhanghao;
    }

    public void setZhanghao(String zhanghao) {
        mEditor.putString("zhanghao", zhanghao);
        mEditor.commit();
    }

    private String kaihuyinhang = "";

    public String getKaihuyinhang() {
        kaihuyinhang = mSharedPreferences.getString("kaihuyinhang", "");
        return kaihuyinhang;
    }

    public void setKaihuyinhang(String kaihuyinhang) {
        mEditor.putString("kaihuyinhang", kaihuyinhang);
        mEditor.commit();
    }

    private String hutou = "";

    public String getHutou() {
        hutou = mSharedPreferences.getString("hutou", "");
        return hutou;
    }

    public void setHutou(String hutou) {
        mEditor.putString("hutou", hutou);
        mEditor.commit();
    }

    private String zhifubaozhanghao = "";

    public String getZhifubaozhanghao() {
        zhifubaozhanghao = mSharedPreferences.getString("zhifubaozhanghao", "");
        return zhifubaozhanghao;
    }

    public void setZhifubaozhanghao(String zhifubaozhanghao) {
        mEditor.putString("zhifubaozhanghao", zhifubaozhanghao);
        mEditor.commit();
    }

    private int orderNum = 0;

    public int getOrderNum(){
        // Default 0 here, unlike the other int getters, so an unset count reads as zero.
        orderNum = mSharedPreferences.getInt("orderNum",0);
        return orderNum;
    }

    public void setOrderNum(int orderNum){
        mEditor.putInt("orderNum",orderNum);
        mEditor.commit();
    }

    private boolean hasOrder = false;

    public boolean isHasOrder() {
        // Defaults to true, not false, so before setHasOrder has ever run this reports an order;
        // the field's initial false is never returned.
        hasOrder = mSharedPreferences.getBoolean("hasOrder",true);
        return hasOrder;
    }

    public void setHasOrder(boolean hasOrder){
        mEditor.putBoolean("hasOrder",hasOrder);
        mEditor.commit();
    }

    private String brokerage;
    public String getBrokerage(){
        // brokerage, invitecode, recomondurl, brokerageurl, shareurl and invicater follow the same
        // pattern: each is an independent string key that reads as "" when unset.
        brokerage = mSharedPreferences.getString("brokerage","");
        return brokerage;
    }

    public void setBrokerage(String brokerage){
        mEditor.putString("brokerage",brokerage);
        mEditor.commit();
    }

    private String invitecode;
    public String getInvitecode(){
        invitecode = mSharedPreferences.getString("invitecode","");
        return invitecode;
    }

    public void setInvitecode(String invitecode){
        mEditor.putString("invitecode",invitecode);
        mEditor.commit();
    }

    private String recomondurl;
    public String getRecomondurl(){
        recomondurl = mSharedPreferences.getString("recomondurl","");
        return recomondurl;
    }

    public void setRecomondurl(String recomondurl){
        mEditor.putString("recomondurl",recomondurl);
        mEditor.commit();
    }

    private String brokerageurl;
    public String getBrokerageurl(){
        brokerageurl = mSharedPreferences.getString("brokerageurl","");
        return brokerageurl;
    }

    public void setBrokerageurl(String brokerageurl){
        mEditor.putString("brokerageurl",brokerageurl);
        mEditor.commit();
    }

    private String shareurl;
    public String getShareurl(){
        shareurl = mSharedPreferences.getString("shareurl","");
        return shareurl;
    }

    public void setShareurl(String shareurl){
        mEditor.putString("shareurl",shareurl);
        mEditor.commit();
    }


    private String invicater;
    public String getInvicater(){
        invicater = mSharedPreferences.getString("invicater","");
        return invicater;
    }

    public void setInvicater(String invicater){
        mEditor.putString("invicater",invicater);
        mEditor.commit();
    }

    private int credit;

    public int getCredit() {
        credit = mSharedPreferences.getInt("credit", -1);
        return credit;
    }

    public void setCredit(int credit) {
        mEditor.putInt("credit", credit);
        mEditor.commit();
    }
    private String owncode;

    public String getOwncode() {
        // The default is the field itself, which starts as null, so before any owncode is stored
        // this returns null rather than "". Once a value has been read, a later absent key yields
        // that last value.
        owncode = mSharedPreferences.getString("owncode", owncode);
        return owncode;
    }

    public void setOwncode(String owncode) {
        // Passing null to putString removes the key, so the next getOwncode returns the field's
        // last-read value instead of null.
        mEditor.putString("owncode", owncode);
        mEditor.commit();
    }

    private String profit;

    public String getProfit() {
        // Same field-as-default lookup as getOwncode: null before the first stored profit.
        profit = mSharedPreferences.getString("profit", profit);
        return profit;
    }

    public void setProfit(String profit) {
        mEditor.putString("profit", profit);
        mEditor.commit();
    }

    private String applyagency;

    public String getApplyagency() {
        // Same fallback again; for example, a fresh install returns null here, not "".
        applyagency = mSharedPreferences.getString("applyagency", applyagency);
        return applyagency;
    }

    public void setApplyagency(String applyagency) {
        mEditor.putString("applyagency", applyagency);
        mEditor.commit();
    }

    private String sourceUrl;

    public String getSourceUrl() {
        // Same fallback to the field, so this is null until a sourceUrl has been read.
        sourceUrl = mSharedPreferences.getString("sourceUrl", sourceUrl);
        return sourceUrl;
    }

    public void setSourceUrl(String sp) {
        // The parameter is named sp but holds the value for the sourceUrl key.
        mEditor.putString("sourceUrl", sp);
        mEditor.commit();
    }

    private int sysflag;

    public int getSysflag() {
        // sysflag and serviceflag are separate int keys with the usual -1 default for an unset
        // key.
        sysflag = mSharedPreferences.getInt("sysflag", -1);
        return sysflag;
    }

    public void setSysflag(int sysflag) {
        mEditor.putInt("sysflag", sysflag);
        mEditor.commit();
    }

    private int serviceflag;

    public int getServiceflag() {
        serviceflag = mSharedPreferences.getInt("serviceflag", -1);
        return serviceflag;
    }

    public void setServiceflag(int serviceflag) {
        mEditor.putInt("serviceflag", serviceflag);
        mEditor.commit();
    }

}
