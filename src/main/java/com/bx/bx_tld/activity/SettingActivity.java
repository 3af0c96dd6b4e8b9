/*
 * Shows the settings menu and routes each entry's tap to its destination. setRootView supplies the
 * layout, ButterKnife fills the view fields in onCreate after super.onCreate, and initWidget sets
 * the title and registers the activity as click listener on eight views. widgetClick then
 * dispatches on the clicked view's id: entries open other activities, open web pages by passing
 * "url" and "title" extras, close this screen, or show the exit dialog.
 */
package com.bx.bx_tld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.dialog.ExitDialog;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_accountSafe)
    TextView mTvAccountSafe;
    @Bind(R.id.tv_userRules)
    TextView mTvUserRules;
    @Bind(R.id.space1)
    View mSpace1;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;
    @Bind(R.id.tv_suggestFeek)
    TextView mTvSuggestFeek;
    @Bind(R.id.space2)
    View mSpace2;
    @Bind(R.id.tv_aboutUs)
    TextView mTvAboutUs;
    @Bind(R.id.tv_exit)
    TextView mTvExit;
    @Bind(R.id.tv_service)
    TextView mTvService;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Only these eight views route taps to widgetClick from here; the right-hand title views
        // are bound but get no listener.
        mTvTitleActivity.setText("设置");
        mTvAccountSafe.setOnClickListener(this);
        mTvExit.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mTvSuggestFeek.setOnClickListener(this);
        mTvUserRules.setOnClickListener(this);
        mTvExplain.setOnClickListener(this);
        mTvAboutUs.setOnClickListener(this);
        mTvService.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Ids not matched below do nothing beyond the base widgetClick.
        switch (v.getId()) {
            case R.id.tv_accountSafe://账户安全
                startActivity(new Intent(SettingActivity.this, AccountSafeActivity.class));
                break;
            case R.id.ll_return://返回
                this.finish();
                break;
            case R.id.tv_suggestFeek://意见反馈
                startActivity(new Intent(SettingActivity.this, FeekActivity.class));
                break;
            case R.id.tv_exit://退出
                // The dialog receives the app object from the base activity; its window is
                // adjusted after show(), so the animation and attributes apply to the dialog
                // already on screen.
                ExitDialog exitDialog = new ExitDialog(this, app);
                exitDialog.show();
                Window window = exitDialog.getWindow();
                window.setWindowAnimations(R.style.dialog_anim2);
                WindowManager.LayoutParams attributes = window.getAttributes();
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                // Width spans the full display and y is offset by half the display height; on a
                // 1080 by 1920 display that gives width 1080 and y 960.
                attributes.width = windowManager.getDefaultDisplay().getWidth();
                attributes.y = windowManager.getDefaultDisplay().getHeight()/2;
                window.setAttributes(attributes);
                break;
            case R.id.tv_userRules://用户守则
                // The rules and about entries both open MyWebViewActivity and differ only in the
                // action parameter of the URL and the title.
                Intent intent = new Intent(SettingActivity.this, MyWebViewActivity.class);
                intent.putExtra("url", "http://api.example/base/content.do?action=21001");
                intent.putExtra("title", "用户守则");
                startActivity(intent);
                break;
            case R.id.tv_aboutUs://关于我们
                Intent intent2 = new Intent(SettingActivity.this, MyWebViewActivity.class);
                intent2.putExtra("url", "http://api.example/base/content.do?action=21003");
                intent2.putExtra("title", "关于我们");
                startActivity(intent2);
                break;
            case R.id.tv_explain://资费说明
                startActivity(new Intent(SettingActivity.this,ShouFeiBiaoZhunActivity.class));
                break;
            case R.id.tv_service://在线客服
                // Online service opens WebViewActivity, not MyWebViewActivity, using the same
                // "url" and "title" extra keys.
                Intent intent3 = new Intent(SettingActivity.this, WebViewActivity.class);
                intent3.putExtra("url", "http://api.example/base/onlinekefu.do?type=2");
                intent3.putExtra("title", "在线客服");
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the activity's content view, so it must run once the layout is
        // set; the fields stay null until this returns.
        ButterKnife.bind(this);
    }
}
