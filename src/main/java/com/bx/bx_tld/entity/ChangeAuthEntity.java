/*
 * Carries one int, i, set at construction and read through getI.
 */
package com.bx.bx_tld.entity;

public class ChangeAuthEntity {
    public int i = 0;
    public ChangeAuthEntity(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
