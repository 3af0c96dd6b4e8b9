// Stand-in for the Baidu map controller: keeps the markers, view state and location point put on it
// so a run can read them back; nothing is drawn, so no marker is ever clicked.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mOverlays = new ArrayList<Marker>();
    private MapStatus mMapStatus = new MapStatus(null, 12f);
    private MyLocationData mLocationData;

    public void clear() {
        mOverlays.clear();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getIcon());
        mOverlays.add(marker);
        return marker;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /** A status without target or zoom keeps the current one. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.mapStatus;
        mMapStatus = new MapStatus(s.target != null ? s.target : mMapStatus.target,
                s.zoom > 0 ? s.zoom : mMapStatus.zoom);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public List<Marker> getOverlays() {
        return mOverlays;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }
}
