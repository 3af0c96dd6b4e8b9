// Stand-in for the Baidu route search: a driving search answers, on the main thread, with one
// straight route from start to end; its length is the distance between the two points and its
// duration assumes an average speed of 40 km/h.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

public class RoutePlanSearch {
    private static final double METRES_PER_SECOND = 40 / 3.6;
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        int distance = (int) Math.round(DistanceUtil.getDistance(option.from.location, option.to.location));
        final DrivingRouteResult result = new DrivingRouteResult(new DrivingRouteLine(
                new RouteNode(option.from.location), new RouteNode(option.to.location),
                distance, (int) Math.round(distance / METRES_PER_SECOND)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
