// Stand-in for the Baidu navigation guide: its view is a text naming the start and end of the
// route last launched.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, Object listener) {
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().route;
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(route == null ? "导航" : "导航：" + route.get(0).getName() + " → "
                + route.get(route.size() - 1).getName());
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onBackPressed(boolean b) {
    }
}
