// Stand-in for a Baidu navigation route point: keeps its name, which the stand-in guide shows.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    private final String mName;

    public enum CoordinateType {
        GCJ02, WGS84, BD09_MC, BD09LL
    }

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
                           CoordinateType coordinateType) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
