// Stand-in for a Baidu driving route result.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> mRouteLines;

    DrivingRouteResult(DrivingRouteLine line) {
        mRouteLines = Collections.singletonList(line);
    }

    public List<DrivingRouteLine> getRouteLines() {
        return mRouteLines;
    }

    /** Suggestions come with an ambiguous address only, which the stand-in search never reports. */
    public Object getSuggestAddrInfo() {
        return null;
    }
}
