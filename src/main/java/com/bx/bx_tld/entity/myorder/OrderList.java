/*
 * Describes one order in the order list reply: its id, customer nickname, order and appointment
 * times, start and end addresses, state and ordertype. Values come from parserJson, which matches
 * keys after trimming and lowercasing and parses state and ordertype as integers; the setters
 * notify change listeners. A separate selection flag lives only on the client: it is neither read
 * from JSON nor reported to listeners.
 */
package com.bx.bx_tld.entity.myorder;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderList extends ServiceBaseEntity {
    /**
     * The field and the JSON key parserJson looks for are both spelled ordeid.
     */
    private String ordeid = "";      //	订单编号

    public boolean isSelect() {
        return IsSelect;
    }

    /**
     * Unlike the other setters, this one has no equality check and fires no change listener.
     */
    public void setIsSelect(boolean isSelect) {
        IsSelect = isSelect;
    }

    private String nickname = "";      // 	客户昵称

    private String ordertime = "";      //	下单时间

    private String startaddress = "";      //	起点地址

    /**
     * parserJson stores whatever integer the server sends; nothing here limits it to the listed
     * codes.
     */
    private int state = 0;      //	0 待支付 ; 1待接单 ; 2已接单（前往起点中） ; 3已赴约（订单进行中）; 4 已到达终点（待客户支付） ;5 取消订单  ;6已完成订单（已支付）,7客户拒单; 8司机拒单，9系统抢单

    private String endaddress = "";      //	目标终点地址

    private String appointtime = "";      //	预约用车时间

    private int ordertype = 0;      //	当前爱心券  0没有内容  2 小孩   3 老人 4 残疾人

    /**
     * parserJson never touches this flag, so a freshly parsed entry is unselected.
     */
    private boolean IsSelect = false;

    public String getOrdeid() {
        return ordeid;
    }

    public void setOrdeid(String ordeid) {
        // String setters compare by reference, so an equal but distinct String still counts as a
        // change and fires the listener.
        if(this.ordeid == ordeid){
            return;
        }
        String oldOrdeid = this.ordeid;
        this.ordeid = ordeid;
        this.triggerAttributeChangeListener("ordeid", oldOrdeid, this.ordeid);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        if(this.nickname == nickname){
            return;
        }
        String oldNickname = this.nickname;
        this.nickname = nickname;
        this.triggerAttributeChangeListener("nickname", oldNickname, this.nickname);
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        if(this.ordertime == ordertime){
            return;
        }
        String oldOrdertime = this.ordertime;
        this.ordertime = ordertime;
        this.triggerAttributeChangeListener("ordertime", oldOrdertime, this.ordertime);
    }

    public String getStartaddress() {
        return startaddress;
    }

    public void setStartaddress(String startaddress) {
        if(this.startaddress == startaddress){
            return;
        }
        String oldStartaddress = this.startaddress;
        this.startaddress = startaddress;
        this.triggerAttributeChangeListener("startaddress", oldStartaddress, this.startaddress);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Plain int comparison, so setting the same state twice fires the listener only once.
        if(this.state == state){
            return;
        }
        int oldState = this.state;
        this.state = state;
        this.triggerAttributeChangeListener("state", oldState, this.state);
    }

    public String getEndaddress() {
        return endaddress;
    }

    public void setEndaddress(String endaddress) {
        if(this.endaddress == endaddress){
            return;
        }
        String oldEndaddress = this.endaddress;
        this.endaddress = endaddress;
        this.triggerAttributeChangeListener("endaddress", oldEndaddress, this.endaddress);
    }

    public String getAppointtime() {
        return appointtime;
    }

    public void setAppointtime(String appointtime) {
        if(this.appointtime == appointtime){
            return;
        }
        String oldAppointtime = this.appointtime;
        this.appointtime = appointtime;
        this.triggerAttributeChangeListener("appointtime", oldAppointtime, this.appointtime);
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        if(this.ordertype == ordertype){
            return;
        }
        int oldOrdertype = this.ordertype;
        this.ordertype = ordertype;
        this.triggerAttributeChangeListener("ordertype", oldOrdertype, this.ordertype);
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
                // Trimming and lowercasing let keys such as "OrderTime" or " state " still match.
                String lowerKey = key.trim().toLowerCase();
                if(TextUtils.equals(lowerKey, "ordeid")) {
                    this.ordeid = object.toString();
                }
                if(TextUtils.equals(lowerKey, "nickname")) {
                    this.nickname = object.toString();
                }
                if(TextUtils.equals(lowerKey, "ordertime")) {
                    this.ordertime = object.toString();
                }
                if(TextUtils.equals(lowerKey, "startaddress")) {
                    this.startaddress = object.toString();
                }
                if(TextUtils.equals(lowerKey, "state")) {
                    // state and ordertype are parsed from their text form, so both 3 and "3" give
                    // 3.
                    this.state = Integer.parseInt(object.toString());
                }
                if(TextUtils.equals(lowerKey, "endaddress")) {
                    this.endaddress = object.toString();
                }
                if(TextUtils.equals(lowerKey, "appointtime")) {
                    this.appointtime = object.toString();
                }
                if(TextUtils.equals(lowerKey, "ordertype")) {
                    this.ordertype = Integer.parseInt(object.toString());
                }
            }
        }catch (JSONException e){
            return false;
        }
        return true;
    }
}
