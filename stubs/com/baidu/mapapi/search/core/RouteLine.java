// Stand-in for a Baidu route: its ends, length (metres) and duration (seconds).
package com.baidu.mapapi.search.core;

public class RouteLine {
    protected RouteNode starting;
    protected RouteNode terminal;
    protected int distance;
    protected int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
