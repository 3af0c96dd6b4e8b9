// Stand-in for the Baidu map's marker builder.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * MarkerOptions stores its icon, but this stub drops the given icon and returns itself.
 */
public class MarkerOptions {
    private LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
