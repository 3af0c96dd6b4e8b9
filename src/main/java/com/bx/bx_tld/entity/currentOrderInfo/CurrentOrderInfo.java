/*
 * Holds the details of the current order as parsed from a server reply. It covers the order id,
 * start location, fee, state, timing, note, mileage and payment way, profile fields such as
 * realname, sex, nikename and phone, the other party's contact fields, and a list of address
 * detail entries. parserJson(String) turns text into a JSONObject, and parserJson(JSONObject)
 * walks its keys. It converts numbers with Integer.parseInt or Double.parseDouble and builds one
 * CurrentOrderAddressInfo for each element of the address array. The setters report each change
 * through the inherited listener hook, while parsing writes the fields directly and raises no
 * events.
 */
package com.bx.bx_tld.entity.currentOrderInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前订单详情收到的信息
 */
public class CurrentOrderInfo extends ServiceBaseEntity {

    /**
     * String fields start empty and numeric ones at zero; parserJson overwrites only those whose
     * keys appear with non-null values, so absent keys leave these defaults.
     */
    private String orderid = "";
    private String startaddress = "";
    private String startprovince = "";
    private String startcity = "";
    private String startarea = "";
    /**
     * Coordinates are kept as the text that toString gives for the reply's value, so 30.5 becomes
     * "30.5".
     */
    private String startlongitude = "";
    private String startdimension = "";
    /**
     * money and mileage are filled with Double.parseDouble of the value's text, so 12.5 and "12.5"
     * both give 12.5.
     */
    private double money = 0.00;
    /**
     * state, type, payway, sex and authstate take Integer.parseInt of the value's text, so the
     * reply must carry a whole number such as 2 or "2".
     */
    private int state = 0;
    /**
     * sendtime and appointime are kept as the reply's text; no date parsing is done here.
     */
    private String sendtime = "";
    private int type = 0;
    private String appointime = "";
    private String note = "";
    private double mileage = 0.00;
    private int payway = 0;
    private String realname = "";
    private int sex = 0;
    private String nikename = "";
    private String phone = "";
    private int authstate = 0;
    /**
     * orderNum is the only camel-case field; parserJson matches it through the lowercased key
     * "ordernum", so "orderNum" and "ORDERNUM" in the reply both fill it.
     */
    private int orderNum = 0;

    /**
     * 地址详情列表
     */
    private List<CurrentOrderAddressInfo> address = new ArrayList<>();

    /**
     * 对方姓名
     */
    private String needname = "";

    /**
     * 头像
     */
    private String headimg = "";

    /**
     * 简化头像
     */
    private String headimgabb = "";

    /**
     * 另外一方的姓名
     */
    private String othername = "";

    /**
     * 另外一方的手机号
     */
    private String otherphone = "";

    /**
     * 另外一方的地址
     */
    private String otheraddress = "";

    /**
     * 获取 订单id
     */
    public String getOrderid() {
        return orderid;
    }

    /**
     * 设置 订单id
     */
    public void setOrderid(String orderid) {
        // Returns early only for the same String instance; otherwise the previous value is
        // captured first so the listener receives old and new values.
        if (this.orderid == orderid) {
            return;
        }
        String oldValue = this.orderid;
        this.orderid = orderid;
        triggerAttributeChangeListener("orderid", oldValue,
                this.orderid);
    }

    /**
     * 获取 订单起始地点具体信息
     */
    public String getStartaddress() {
        return startaddress;
    }

    /**
     * 设置 订单起始地点具体信息
     */
    public void setStartaddress(String startaddress) {
        if (this.startaddress == startaddress) {
            return;
        }
        String oldValue = this.startaddress;
        this.startaddress = startaddress;
        triggerAttributeChangeListener("startaddress", oldValue,
                this.startaddress);
    }

    /**
     * 获取 订单起始地点省信息
     */
    public String getStartprovince() {
        return startprovince;
    }

    /**
     * 设置 订单起始地点省信息
     */
    public void setStartprovince(String startprovince) {
        if (this.startprovince == startprovince) {
            return;
        }
        String oldValue = this.startprovince;
        this.startprovince = startprovince;
        triggerAttributeChangeListener("startprovince", oldValue,
                this.startprovince);
    }

    /**
     * 获取 订单起始地点市信息
     */
    public String getStartcity() {
        return startcity;
    }

    /**
     * 设置 订单起始地点市信息
     */
    public void setStartcity(String startcity) {
        if (this.startcity == startcity) {
            return;
        }
        String oldValue = this.startcity;
        this.startcity = startcity;
        triggerAttributeChangeListener("startcity", oldValue,
                this.startcity);
    }

    /**
     * 获取 订单起始地点区县信息
     */
    public String getStartarea() {
        return startarea;
    }

    /**
     * 设置 订单起始地点区县信息
     */
    public void setStartarea(String startarea) {
        if (this.startarea == startarea) {
            return;
        }
        String oldValue = this.startarea;
        this.startarea = startarea;
        triggerAttributeChangeListener("startarea", oldValue,
                this.startarea);
    }

    /**
     * 获取 订单起始地点经度信息
     */
    public String getStartlongitude() {
        return startlongitude;
    }

    /**
     * 设置 订单起始地点经度信息
     */
    public void setStartlongitude(String startlongitude) {
        if (this.startlongitude == startlongitude) {
            return;
        }
        String oldValue = this.startlongitude;
        this.startlongitude = startlongitude;
        triggerAttributeChangeListener("startlongitude", oldValue,
                this.startlongitude);
    }

    /**
     * 获取 订单起始地点纬度信息
     */
    public String getStartdimension() {
        return startdimension;
    }

    /**
     * 设置 订单起始地点纬度信息
     */
    public void setStartdimension(String startdimension) {
        if (this.startdimension == startdimension) {
            return;
        }
        String oldValue = this.startdimension;
        this.startdimension = startdimension;
        triggerAttributeChangeListener("startdimension", oldValue,
                this.startdimension);
    }

    /**
     * 获取 订单费用
     */
    public double getMoney() {
        return money;
    }

    /**
     * 设置 订单费用
     */
    public void setMoney(double money) {
        // Uses primitive double equality: 0.0 and -0.0 compare equal, so switching between them
        // raises no event.
        if (this.money == money) {
            return;
        }
        double oldValue = this.money;
        this.money = money;
        triggerAttributeChangeListener("money", oldValue, this.money);
    }

    /**
     * 获取 订单状态
     */
    public int getState() {
        return state;
    }

    /**
     * 设置 订单状态
     */
    public void setState(int state) {
        // Setting the current value does nothing; for example, state 0 on a fresh object fires
        // nothing, while 3 reports old 0 and new 3.
        if (this.state == state) {
            return;
        }
        int oldValue = this.state;
        this.state = state;
        triggerAttributeChangeListener("state", oldValue, this.state);
    }

    /**
     * 获取 发布订单时间
     */
    public String getSendtime() {
        return sendtime;
    }

    /**
     * 设置 发布订单时间
     */
    public void setSendtime(String sendtime) {
        if (this.sendtime == sendtime) {
            return;
        }
        String oldValue = this.sendtime;
        this.sendtime = sendtime;
        triggerAttributeChangeListener("sendtime", oldValue,
                this.sendtime);
    }

    /**
     * 获取 订单类型
     */
    public int getType() {
        return type;
    }

    /**
     * 设置 订单类型
     */
    public void setType(int type) {
        if (this.type == type) {
            return;
        }
        int oldValue = this.type;
        this.type = type;
        triggerAttributeChangeListener("type", oldValue, this.type);
    }

    /**
     * 获取 预约时间
     */
    public String getAppointime() {
        return appointime;
    }

    /**
     * 设置 预约时间
     */
    public void setAppointime(String appointime) {
        if (this.appointime == appointime) {
            return;
        }
        String oldValue = this.appointime;
        this.appointime = appointime;
        triggerAttributeChangeListener("appointime", oldValue,
                this.appointime);
    }

    /**
     * 获取 备注
     */
    public String getNote() {
        return note;
    }

    /**
     * 设置 备注
     */
    public void setNote(String note) {
        if (this.note == note) {
            return;
        }
        String oldValue = this.note;
        this.note = note;
        triggerAttributeChangeListener("note", oldValue, this.note);
    }

    /**
     * 获取 里程
     */
    public double getMileage() {
        return mileage;
    }

    /**
     * 设置 里程
     */
    public void setMileage(double mileage) {
        // Uses the same double comparison as setMoney, so setting 0.0 on a fresh object raises no
        // event.
        if (this.mileage == mileage) {
            return;
        }
        double oldValue = this.mileage;
        this.mileage = mileage;
        triggerAttributeChangeListener("mileage", oldValue,
                this.mileage);
    }

    /**
     * 获取 支付方式
     */
    public int getPayway() {
        return payway;
    }

    /**
     * 设置 支付方式
     */
    public void setPayway(int payway) {
        if (this.payway == payway) {
            return;
        }
        int oldValue = this.payway;
        this.payway = payway;
        triggerAttributeChangeListener("payway", oldValue, this.payway);
    }

    /**
     * 获取 真实姓名
     */
    public String getRealname() {
        return realname;
    }

    /**
     * 设置 真实姓名
     */
    public void setRealname(String realname) {
        if (this.realname == realname) {
            return;
        }
        String oldValue = this.realname;
        this.realname = realname;
        triggerAttributeChangeListener("realname", oldValue,
                this.realname);
    }

    /**
     * 获取 性别
     */
    public int getSex() {
        return sex;
    }

    /**
     * 设置 性别
     */
    public void setSex(int sex) {
        if (this.sex == sex) {
            return;
        }
        int oldValue = this.sex;
        this.sex = sex;
        triggerAttributeChangeListener("sex", oldValue, this.sex);
    }

    /**
     * 获取 昵称
     */
    public String getNikename() {
        return nikename;
    }

    /**
     * 设置 昵称
     */
    public void setNikename(String nikename) {
        if (this.nikename == nikename) {
            return;
        }
        String oldValue = this.nikename;
        this.nikename = nikename;
        triggerAttributeChangeListener("nikename", oldValue,
                this.nikename);
    }

    /**
     * 获取 手机号
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置 手机号
     */
    public void setPhone(String phone) {
        if (this.phone == phone) {
            return;
        }
        String oldValue = this.phone;
        this.phone = phone;
        triggerAttributeChangeListener("phone", oldValue, this.phone);
    }

    /**
     * 获取 认证状态
     */
    public int getAuthstate() {
        return authstate;
    }

    /**
     * 设置 认证状态
     */
    public void setAuthstate(int authstate) {
        if (this.authstate == authstate) {
            return;
        }
        int oldValue = this.authstate;
        this.authstate = authstate;
        triggerAttributeChangeListener("authstate", oldValue,
                this.authstate);
    }

    /**
     * 获取 订单数量
     */
    public int getOrderNum() {
        return orderNum;
    }

    /**
     * 设置 订单数量
     */
    public void setOrderNum(int orderNum) {
        // The listener is told "orderNum" in camel case, while the JSON key that parserJson
        // matches is "ordernum".
        if (this.orderNum == orderNum) {
            return;
        }
        int oldValue = this.orderNum;
        this.orderNum = orderNum;
        triggerAttributeChangeListener("orderNum", oldValue,
                this.orderNum);
    }

    /**
     * 获取 明细地址列表
     */
    public List<CurrentOrderAddressInfo> getAddress() {
        // Returns the live list, so callers that add or remove entries change this object without
        // any change event.
        return address;
    }

    /**
     * 设置 明细地址列表
     */
    public void setAddress(List<CurrentOrderAddressInfo> address) {
        // An event fires only when the list reference is replaced; a different list with the same
        // entries still counts as a change.
        if (this.address == address) {
            return;
        }
        List<CurrentOrderAddressInfo> oldValue = this.address;
        this.address = address;
        // The old list is passed to the listener unchanged, so it still holds its entries when the
        // event is seen.
        triggerAttributeChangeListener("address", oldValue,
                this.address);
    }

    /**
     * 获取 对方姓名
     */
    public String getNeedname() {
        return needname;
    }

    /**
     * 设置 对方姓名
     */
    public void setNeedname(String needname) {
        if (this.needname == needname) {
            return;
        }
        String oldValue = this.needname;
        this.needname = needname;
        triggerAttributeChangeListener("needname", oldValue,
                this.needname);
    }

    /**
     * 获取 头像
     */
    public String getHeadimg() {
        return headimg;
    }

    /**
     * 设置 头像
     */
    public void setHeadimg(String headimg) {
        if (this.headimg == headimg) {
            return;
        }
        String oldValue = this.headimg;
        this.headimg = headimg;
        triggerAttributeChangeListener("headimg", oldValue, this.headimg);
    }

    /**
     * 获取 简化头像
     */
    public String getHeadimgabb() {
        return headimgabb;
    }

    /**
     * 设置 简化头像
     */
    public void setHeadimgabb(String headimgabb) {
        if (this.headimgabb == headimgabb) {
            return;
        }
        String oldValue = this.headimgabb;
        this.headimgabb = headimgabb;
        triggerAttributeChangeListener("headimgabb", oldValue,
                this.headimgabb);
    }

    /**
     * 获取 另外一方的姓名
     */
    public String getOthername() {
        return othername;
    }

    /**
     * 设置 另外一方的姓名
     */
    public void setOthername(String othername) {
        if (this.othername == othername) {
            return;
        }
        String oldValue = this.othername;
        this.othername = othername;
        triggerAttributeChangeListener("othername", oldValue,
                this.othername);
    }

    /**
     * 获取 另外一方的手机号
     */
    public String getOtherphone() {
        return otherphone;
    }

    /**
     * 设置 另外一方的手机号
     */
    public void setOtherphone(String otherphone) {
        if (this.otherphone == otherphone) {
            return;
        }
        String oldValue = this.otherphone;
        this.otherphone = otherphone;
        triggerAttributeChangeListener("otherphone", oldValue,
                this.otherphone);
    }

    /**
     * 获取 另外一方的地址
     */
    public String getOtheraddress() {
        return otheraddress;
    }

    /**
     * 设置 另外一方的地址
     */
    public void setOtheraddress(String otheraddress) {
        if (this.otheraddress == otheraddress) {
            return;
        }
        String oldValue = this.otheraddress;
        this.otheraddress = otheraddress;
        triggerAttributeChangeListener("otheraddress", oldValue,
                this.otheraddress);
    }

    /**
     * 解析json
     */
    @Override
    public boolean parserJson(String result) {
        // Null or empty text returns false without touching the fields; otherwise the text is
        // parsed, and the result of the JSONObject overload is returned.
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        try {
            JSONObject o = new JSONObject(result);
            return parserJson(o);
        } catch (JSONException e) {
            // Malformed text shows up only as the printed stack trace and the false result.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析JSON串
     */
    @Override
    public boolean parserJson(JSONObject result) {
        // Keys are handled one at a time, so fields assigned before a failing key stay set even
        // though false is returned.
        if (result == null) {
            return false;
        }
        try {
            // If the reply has the same name in two casings, such as "phone" and "Phone", both map
            // to one field, and whichever the iterator visits last wins.
            Iterator localIterator = result.keys();
            while (localIterator.hasNext()) {
                String attrName = localIterator.next().toString();
                // JSON null values are skipped, leaving the field at its default or earlier value.
                if (!result.isNull(attrName)) {
                    Object valueObject = result.get(attrName);
                    if (valueObject == null) {
                        continue;
                    }
                    // Trimming and lowercasing makes the match case-insensitive: "OrderId" fills
                    // orderid and " Phone " fills phone.
                    attrName = attrName.trim().toLowerCase();

                    // Each key is tested against every name below; at most one matches, and
                    // unmatched keys are ignored.
                    if (TextUtils.equals(attrName, "orderid")) {
                        this.orderid = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "startaddress")) {
                        this.startaddress = valueObject.toString();
                    }

                    if (TextUtils.equals(attrName, "startprovince")) {
                        this.startprovince = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "startcity")) {
                        this.startcity = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "startarea")) {
                        this.startarea = valueObject.toString();
                    }

                    if (TextUtils.equals(attrName, "startlongitude")) {
                        this.startlongitude = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "startdimension")) {
                        this.startdimension = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "money")) {
                        // The value's text must be a decimal number; a NumberFormatException is
                        // not handled here and propagates to the caller.
                        this.money = Double.parseDouble(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "state")) {
                        this.state = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "sendtime")) {
                        this.sendtime = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "type")) {
                        // type follows the same Integer.parseInt rule; a value 1 in the reply
                        // gives type 1, and an absent key leaves 0.
                        this.type = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "appointime")) {
                        this.appointime = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "note")) {
                        this.note = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "mileage")) {
                        // mileage is parsed like money; an integer 3 in the JSON has the text "3"
                        // and becomes 3.0.
                        this.mileage = Double.parseDouble(valueObject.toString());
                    }

                    // payway, sex and authstate keep the raw integers from the reply; this class
                    // gives no meaning to their values.
                    if (TextUtils.equals(attrName, "payway")) {
                        this.payway = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "realname")) {
                        this.realname = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "sex")) {
                        this.sex = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "nikename")) {
                        this.nikename = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "phone")) {
                        // phone and otherphone come from the separate keys "phone" and
                        // "otherphone", and full-string comparison keeps them apart.
                        this.phone = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "authstate")) {
                        this.authstate = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "ordernum")) {
                        this.orderNum = Integer.parseInt(valueObject.toString());
                    }
                    if (TextUtils.equals(attrName, "address")) {
                        // A value under address that is not an array is ignored, leaving the list
                        // as it was.
                        if (valueObject instanceof JSONArray) {
                            JSONArray aResultArray = (JSONArray) valueObject;
                            int size = aResultArray.length();
                            // Entries are appended in array order to the current list, which is
                            // not cleared first, so parsing into the same object twice keeps the
                            // earlier entries as well.
                            for (int loop = 0; loop < size; loop++) {
                                // getJSONObject throws JSONException for an element that is not an
                                // object, which ends the whole parse with false; entries added
                                // before it stay in the list.
                                JSONObject addressArray = aResultArray.getJSONObject(
                                        loop);
                                CurrentOrderAddressInfo info = new CurrentOrderAddressInfo();
                                // The entry's own parse result is not checked, so the entry is
                                // added even if that parse returned false.
                                info.parserJson(addressArray);
                                // The list is changed directly instead of through setAddress, so
                                // no change event is raised for it.
                                address.add(info);
                            }
                        }
                    }
                    // needname and othername are filled from different keys and may hold different
                    // values.
                    if (TextUtils.equals(attrName, "needname")) {
                        this.needname = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "headimg")) {
                        this.headimg = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "headimgabb")) {
                        this.headimgabb = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "othername")) {
                        this.othername = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "otherphone")) {
                        this.otherphone = valueObject.toString();
                    }
                    if (TextUtils.equals(attrName, "otheraddress")) {
                        // This otheraddress is a single string on the order, separate from the
                        // otheraddress field of each entry in the address list.
                        this.otheraddress = valueObject.toString();
                    }
                }
            }
        } catch (JSONException e) {
            return false;
        }
        // true means every key was visited, not that any expected key was present; an empty object
        // {} also returns true.
        return true;
    }
}
