// Stand-in for a Baidu cycling route result (the stand-in search answers driving requests only).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
