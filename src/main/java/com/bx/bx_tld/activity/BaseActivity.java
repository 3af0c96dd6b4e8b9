/*
 * Common base for the app's activities. It stores the application object, creates a handler that
 * forwards messages to handleMsg and registers the activity with TldApplaction. In initWidget it
 * requests runtime permissions and sets up a translucent status bar. It also shows messages as a
 * centred custom toast.
 */
package com.bx.bx_tld.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.utils.PermissionUtils;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.BxBaseActivity;
import com.bx.frame.utils.FontUtils;

public class BaseActivity extends BxBaseActivity {

    protected TldApplaction app;
    protected BaseHandler mHandler;
    @Bind(R.id.view1)
    public View view1;

    @Override
    public void setRootView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate, so they are ready for any code the base
        // class runs during creation.
        app = TldApplaction.get(this);
        mHandler = new BaseHandler();
        TldApplaction.add(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        TldApplaction.add(this);
    }

    @Override
    public void initWidget() {
        // Runtime permissions exist from API 23 on, so the request is skipped on older versions.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        }
        // From API 19 on, the status bar is made translucent; below that, view1 is hidden instead.
        if (Integer.parseInt(Build.VERSION.SDK) >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            view1.setVisibility(View.GONE);
        }
        super.initWidget();
    }

    //权限请求结果
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            if (requestCode != 14) {
                switch (requestCode) {
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The handler uses the looper of the thread that creates it, here the thread running onCreate.
     * It forwards each message to handleMsg, which subclasses override.
     */
    public class BaseHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMsg(msg);
        }
    }

    public void handleMsg(Message msg) {
    }

    public void showMessage(String msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.ui_toast, null);
        FontUtils.logingViewFont(v);
        TextView tv = (TextView) v.findViewById(R.id.txtToastContent);
        tv.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }
}
