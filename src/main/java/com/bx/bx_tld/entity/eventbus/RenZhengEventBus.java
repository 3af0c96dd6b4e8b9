/*
 * Holds one int tag, fixed when constructed and read back through getTag.
 */
package com.bx.bx_tld.entity.eventbus;

public class RenZhengEventBus {

    private int tag = 0;

    public RenZhengEventBus(int tag){
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
