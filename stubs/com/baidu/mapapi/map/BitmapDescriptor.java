// Stand-in for a Baidu map icon: names the app resource it is drawn from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
