/*
 * Wraps one int tag, set at construction and read through getTag.
 */
package com.bx.bx_tld.entity;

public class EventAuthBus {
    public int tag = 0;
    public EventAuthBus(int tag){
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
