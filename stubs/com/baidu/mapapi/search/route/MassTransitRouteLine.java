// Stand-in for a Baidu mass-transit route (never produced by the stand-in search).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class MassTransitRouteLine extends RouteLine {

    public String getArriveTime() {
        return null;
    }

    public double getPrice() {
        return 0;
    }
}
