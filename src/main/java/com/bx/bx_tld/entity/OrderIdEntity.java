/*
 * Holds one order id in a static string shared across the process, empty until set.
 */
package com.bx.bx_tld.entity;

public class OrderIdEntity {

    public static String orderId = "";

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String orderId) {
        OrderIdEntity.orderId = orderId;
    }
}
