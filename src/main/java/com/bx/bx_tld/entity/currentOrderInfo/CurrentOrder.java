/*
 * Plain holder for the current order's own address and the other party's address, name and phone,
 * with no parsing and no change notification.
 */
package com.bx.bx_tld.entity.currentOrderInfo;

/**
 * Fields start as null rather than as empty strings, so anything that reads them before a setter
 * runs must handle null.
 */
public class CurrentOrder {
    // 地址
    private String address;
    // 对方地址
    private String otheraddress;
    // 对方姓名
    private String othername;
    // 对方手机号
    private String otherphone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOtheraddress() {
        return otheraddress;
    }

    public void setOtheraddress(String otheraddress) {
        this.otheraddress = otheraddress;
    }

    public String getOtherphone() {
        return otherphone;
    }

    public void setOtherphone(String otherphone) {
        this.otherphone = otherphone;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }
}
