/*
 * Hosts the turn-by-turn guide. Its view comes from the BNRouteGuideManager singleton, and every
 * lifecycle event and back press is passed on to it. From onCreate until onDestroy the activity is
 * also held in the activityList of both MainActivity and LoadingOrederActivity.
 */
package com.bx.bx_tld;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * 导航界面:显示导航组件为当前路线给出的视图,并转发生命周期
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.activityList.add(this);
        LoadingOrederActivity.activityList.add(this);
        View view = BNRouteGuideManager.getInstance().onCreate(this, null);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BNRouteGuideManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses before the activity's own onPause, and in onDestroy it is released
        // before the two lists drop this activity.
        BNRouteGuideManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
        MainActivity.activityList.remove(this);
        LoadingOrederActivity.activityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BNRouteGuideManager.getInstance().onBackPressed(false);
        super.onBackPressed();
    }
}
