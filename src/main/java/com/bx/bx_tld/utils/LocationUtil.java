/*
 * Creates and starts a location client that sends fixes with address to the given listener every
 * 5000 ms, in bd09ll coordinates with GPS on. The client is returned so the caller can stop it
 * later.
 */
package com.bx.bx_tld.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtil {

    /** Starts repeated location fixes, with address, handed to the listener. */
    public static LocationClient initLocation(Context context, BDLocationListener listener) {
        LocationClient client = new LocationClient(context);
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.start();
        return client;
    }
}
