package com.bx.frame.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Form fields of a request; byte[] values go out as multipart file parts. */
public class HttpParams {

    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, byte[]> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, byte[] file) {
        fileParams.put(key, file);
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, byte[]> getFileParams() {
        return fileParams;
    }
}
