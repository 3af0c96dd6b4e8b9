package com.bx.frame.http;

/** Result of a request, delivered on the main thread. */
public abstract class HttpCallBack {

    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
