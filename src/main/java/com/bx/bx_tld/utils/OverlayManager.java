package com.bx.bx_tld.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/** Base of the overlays the app puts on a map. */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected BaiduMap mBaiduMap;

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract void addToMap();

    public abstract void zoomToSpan();

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
