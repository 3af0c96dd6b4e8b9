// Stand-in for the Baidu map controller: keeps the markers and the centre put on it so a run can
// read them back; nothing is drawn, so no marker is ever clicked.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mOverlays = new ArrayList<Marker>();
    private MapStatus mMapStatus = new MapStatus(null);

    public void clear() {
        mOverlays.clear();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        mOverlays.add(marker);
        return marker;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public List<Marker> getOverlays() {
        return mOverlays;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }
}
