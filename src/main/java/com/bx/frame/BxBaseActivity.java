/*
 * Base for the app's screens. onCreate sets the layout through setRootView and binds views with
 * ButterKnife after it, so the views exist. It then calls initData and initWidget in that order.
 * Clicks routed to this listener go to widgetClick.
 */
package com.bx.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BxBaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Activity aty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        aty = this;
        super.onCreate(savedInstanceState);
        setRootView();
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public abstract void setRootView();

    public void initData() {
    }

    public void initWidget() {
    }

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Starts the target from the given activity and closes that activity, which need not be this
     * one.
     */
    public void skipActivity(Activity aty, Class<?> cls) {
        aty.startActivity(new Intent(aty, cls));
        aty.finish();
    }
}
