// Stand-in for a Baidu driving route: a straight line, with no traffic lights or congestion known.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine extends RouteLine {

    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public int getLightNum() {
        return 0;
    }

    public int getCongestionDistance() {
        return 0;
    }
}
