/*
 * Wraps one boolean flag, set at construction and read through isCompile.
 */
package com.bx.bx_tld.entity;

public class CompileEventBus {

    public boolean compile = false;

    public CompileEventBus(boolean b){
        compile = b;
    }

    public boolean isCompile() {
        return compile;
    }
}
