/*
 * Holds the full detail of one order: customer nickname, phone and avatar links, order number and
 * id, money, mileage, state, car type, times, note, score, payment way, balance, cancel reason,
 * driver id, order count and qbf. parserJson fills the fields from a reply object, matching keys
 * after trimming and lowercasing and converting numeric fields from their text form. Each setter
 * stores a value and notifies change listeners with the old and new values. Fields hold whatever
 * the server sends; nothing here checks them against the listed codes.
 */
package com.bx.bx_tld.entity.orderdetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo extends ServiceBaseEntity {

    /**
     * Field initializers run before this body even though they are written below it, so state is
     * already 0 here; the body's real effect is giving orderCount and qbf, which have no
     * initializer, the start values 0 and "0".
     */
    public OrderInfo(){
        this.state = 0;
        this.orderCount = 0;
        this.qbf = "0";
    }

    /**
     * Spelled nikename both in the field and in the JSON key parserJson looks for.
     */
    private String nikename = "";      //客户昵称

    private String phone = "";      //客户电话

    private String headimg = "";      //	客户头像    原图

    private String headimgabb = "";      //	客户头像    缩略图

    private String ordernum = "";      //	订单编号

    /**
     * Parsed with Double.parseDouble from the value's text form, e.g. 12 gives 12.0 and "12.50"
     * gives 12.5.
     */
    private double money = 0;      //	金额

    private int state = 0;      //	0 待支付 ; 1待接单 ; 2已接单（前往起点中） ; 3已赴约(订单进行中) ;4 已到达终点(待客户支付) ; 5订单取消  ; 6已完成订单(已支付),7客户拒单; 8司机拒单

    private String sendtime = "";      //	下单时间

    private int type = 0;      //	用车类型    0 普通用车，2 带孩子，3带老人,4带残疾人

    private String appointime = "";      //	预约时间

    private String note = "";      //		备注

    /**
     * Parsed the same way as money, from the value's text form into a double.
     */
    private double mileage = 0;      //		路程

    private int score = 0;      //		完成分数

    private int payway = 0;      //		支付方式

    /**
     * Kept as text, not a number, so it holds exactly what the server wrote.
     */
    private String asset = "";      //		余额

    private String reason = "";      //		取消理由

    private String driveid = "";      //	司机ID

    private String orderid = "";      //	订单ID  - 订单号

    /**
     * Has no initializer; the constructor sets it to 0. It is filled from the key orderCount in
     * any letter case, since parserJson lowercases keys to ordercount.
     */
    private int orderCount;      //	下单次数

    /**
     * Kept as text; the constructor starts it at "0", so it is not null before parsing.
     */
    private String qbf;      //	全程费
    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        // String setters compare by reference, so an equal but distinct String still counts as a
        // change and fires the listener.
        if(this.nikename == nikename){
            return;
        }
        String oldNikename = this.nikename;
        this.nikename = nikename;
        this.triggerAttributeChangeListener("nikename", oldNikename, this.nikename);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if(this.phone == phone){
            return;
        }
        String oldPhone = this.phone;
        this.phone = phone;
        this.triggerAttributeChangeListener("phone", oldPhone, this.phone);
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        if(this.headimg == headimg){
            return;
        }
        String oldHeadimg = this.headimg;
        this.headimg = headimg;
        this.triggerAttributeChangeListener("headimg", oldHeadimg, this.headimg);
    }

    public String getHeadimgabb() {
        return headimgabb;
    }

    public void setHeadimgabb(String headimgabb) {
        if(this.headimgabb == headimgabb){
            return;
        }
        String oldHeadimgabb = this.headimgabb;
        this.headimgabb = headimgabb;
        this.triggerAttributeChangeListener("headimgabb", oldHeadimgabb, this.headimgabb);
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        if(this.ordernum == ordernum){
            return;
        }
        String oldOrdernum = this.ordernum;
        this.ordernum = ordernum;
        this.triggerAttributeChangeListener("ordernum", oldOrdernum, this.ordernum);
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        // Doubles are compared with ==, so 0.0 and -0.0 count as equal and skip the listener,
        // while NaN never equals itself and always fires it.
        if(this.money == money){
            return;
        }
        double oldMoney = this.money;
        this.money = money;
        this.triggerAttributeChangeListener("money", oldMoney, this.money);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Plain int comparison; setting the same state again fires nothing.
        if(this.state == state){
            return;
        }
        int oldState = this.state;
        this.state = state;
        this.triggerAttributeChangeListener("state", oldState, this.state);
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        if(this.sendtime == sendtime){
            return;
        }
        String oldSendtime = this.sendtime;
        this.sendtime = sendtime;
        this.triggerAttributeChangeListener("sendtime", oldSendtime, this.sendtime);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        if(this.type == type){
            return;
        }
        int oldType = this.type;
        this.type = type;
        this.triggerAttributeChangeListener("type", oldType, this.type);
    }

    public String getAppointime() {
        return appointime;
    }

    public void setAppointime(String appointime) {
        if(this.appointime == appointime){
            return;
        }
        String oldAppointime = this.appointime;
        this.appointime = appointime;
        this.triggerAttributeChangeListener("appointime", oldAppointime, this.appointime);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        if(this.note == note){
            return;
        }
        String oldNote = this.note;
        this.note = note;
        this.triggerAttributeChangeListener("note", oldNote, this.note);
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        if(this.mileage == mileage){
            return;
        }
        double oldMileage = this.mileage;
        this.mileage = mileage;
        this.triggerAttributeChangeListener("mileage", oldMileage, this.mileage);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        if(this.score == score){
            return;
        }
        int oldScore = this.score;
        this.score = score;
        this.triggerAttributeChangeListener("score", oldScore, this.score);
    }

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        if(this.payway == payway){
            return;
        }
        int oldPayway = this.payway;
        this.payway = payway;
        this.triggerAttributeChangeListener("payway", oldPayway, this.payway);
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        if(this.asset == asset){
            return;
        }
        String oldAsset = this.asset;
        this.asset = asset;
        this.triggerAttributeChangeListener("asset", oldAsset, this.asset);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        if(this.reason == reason){
            return;
        }
        String oldReason = this.reason;
        this.reason = reason;
        this.triggerAttributeChangeListener("reason", oldReason, this.reason);
    }

    public String getDriveid() {
        return driveid;
    }

    public void setDriveid(String driveid) {
        if(this.driveid == driveid){
            return;
        }
        String oldDriveid = this.driveid;
        this.driveid = driveid;
        this.triggerAttributeChangeListener("driveid", oldDriveid, this.driveid);
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if(this.orderid == orderid){
            return;
        }
        String oldOrderid = this.orderid;
        this.orderid = orderid;
        this.triggerAttributeChangeListener("orderid", oldOrderid, this.orderid);
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        if(this.orderCount == orderCount){
            return;
        }
        int oldOrderCount = this.orderCount;
        this.orderCount = orderCount;
        this.triggerAttributeChangeListener("orderCount", oldOrderCount, this.orderCount);
    }

    public String getQbf() {
        return qbf;
    }

    public void setQbf(String qbf) {
        if(this.qbf == qbf){
            return;
        }
        String oldQbf = this.qbf;
        this.qbf = qbf;
        this.triggerAttributeChangeListener("qbf", oldQbf, this.qbf);
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Empty text returns false without touching any field; malformed text prints the error and
        // returns false.
        if(TextUtils.isEmpty(jsonString)){
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return parserJson(jsonObject);
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }
        try{
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // A JSON null is skipped, so the field keeps its default or earlier value.
                if(jsonObject.isNull(key)){
                    continue;
                }
                Object object = jsonObject.get(key);
                if(object == null){
                    continue;
                }
                // Keys are trimmed and lowercased before matching, e.g. " Phone" matches phone and
                // "OrderCount" matches ordercount.
                String lowerKey = key.trim().toLowerCase();
                if(TextUtils.equals(lowerKey, "nikename")) {
                    this.nikename = object.toString();
                }
                if(TextUtils.equals(lowerKey, "phone")) {
                    this.phone = object.toString();
                }
                if(TextUtils.equals(lowerKey, "headimg")) {
                    this.headimg = object.toString();
                }
                if(TextUtils.equals(lowerKey, "headimgabb")) {
                    this.headimgabb = object.toString();
                }
                if(TextUtils.equals(lowerKey, "ordernum")) {
                    this.ordernum = object.toString();
                }
                if(TextUtils.equals(lowerKey, "money")) {
                    // Numeric fields go through their text form, so a JSON number and a numeric
                    // string give the same result.
                    this.money = Double.parseDouble(object.toString());
                }
                if(TextUtils.equals(lowerKey, "state")) {
                    this.state = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "sendtime")) {
                    this.sendtime = object.toString();
                }
                if(TextUtils.equals(lowerKey, "type")) {
                    // type, score and payway are read as plain integers, e.g. 2 or "2" gives 2.
                    this.type = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "appointime")) {
                    this.appointime = object.toString();
                }
                if(TextUtils.equals(lowerKey, "note")) {
                    this.note = object.toString();
                }
                if(TextUtils.equals(lowerKey, "mileage")) {
                    this.mileage = Double.parseDouble(object.toString());
                }
                if(TextUtils.equals(lowerKey, "score")) {
                    this.score = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "payway")) {
                    this.payway = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "asset")) {
                    this.asset = object.toString();
                }
                if(TextUtils.equals(lowerKey, "reason")) {
                    this.reason = object.toString();
                }
                if(TextUtils.equals(lowerKey, "driveid")) {
                    this.driveid = object.toString();
                }
                if(TextUtils.equals(lowerKey, "orderid")) {
                    this.orderid = object.toString();
                }
                if(TextUtils.equals(lowerKey, "state")) {
                    this.state = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "ordercount")) {
                    this.orderCount = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "qbf")) {
                    this.qbf = object.toString();
                }
            }
        }catch (JSONException e){
            return false;
        }
        return true;
    }
}
