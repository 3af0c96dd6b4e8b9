package com.bx.bx_tld.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.bx.bx_tld.R;

/** Marks the start and the end of a driving route and shows them both. */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    /** 起点图标, the app's start icon unless a subclass gives one. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标, the app's end icon unless a subclass gives one. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public void addToMap() {
        BitmapDescriptor start = getStartMarker();
        BitmapDescriptor end = getTerminalMarker();
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                .icon(start != null ? start : BitmapDescriptorFactory.fromResource(R.drawable.icon_st)));
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                .icon(end != null ? end : BitmapDescriptorFactory.fromResource(R.drawable.icon_en)));
    }

    /** Centres the map between the two ends, zoomed out far enough for the distance. */
    @Override
    public void zoomToSpan() {
        LatLng s = mRouteLine.getStarting().getLocation();
        LatLng e = mRouteLine.getTerminal().getLocation();
        LatLng centre = new LatLng((s.latitude + e.latitude) / 2, (s.longitude + e.longitude) / 2);
        double span = Math.max(Math.abs(s.latitude - e.latitude), Math.abs(s.longitude - e.longitude));
        float zoom = (float) Math.max(3, Math.min(19, 18 - Math.log(Math.max(span, 0.001) / 0.005) / Math.log(2)));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(centre).zoom(zoom).build()));
    }
}
