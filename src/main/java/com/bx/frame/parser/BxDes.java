package com.bx.frame.parser;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Switch for encoding the request JSON; nothing enables it, so plain JSON is sent. */
public class BxDes {

    private static final BxDes INSTANCE = new BxDes();

    public static BxDes getSingleton() {
        return INSTANCE;
    }

    public boolean isEnable() {
        return false;
    }

    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
