/*
 * Pairs an int tag with an order id, both fixed at construction; getOrder returns the id.
 */
package com.bx.bx_tld.entity;

public class NotificationEntity {

    public int tag = -1;
    public String orderid = "";

    public NotificationEntity(int tag,String orderId){
        this.tag = tag;
        orderid = orderId;
    }

    public int getTag() {
        return tag;
    }

    public String getOrder() {
        return orderid;
    }
}
