/*
 * Shows the account and security menu: a title, a label for the user's auth state, and entries
 * that open the change-phone, change-password and authentication screens. initWidget reads the
 * auth state from the app's user info, sets the label and stores a code in tags. widgetClick later
 * reads tags to decide whether to open RenZhengActivity and what to pass it.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;

public class AccountSafeActivity extends BaseActivity {
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_changePhone)
    TextView mTvChangePhone;
    @Bind(R.id.changePass)
    TextView mChangePass;
    @Bind(R.id.tv_author)
    RelativeLayout mTvAuthor;
    /**
     * Code passed to RenZhengActivity as the "tag" extra; the value 6 blocks the authentication
     * entry entirely. Starts at 0.
     */
    private int tags = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_accountsafe);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("账户与安全");
        mTvChangePhone.setOnClickListener(this);
        mChangePass.setOnClickListener(this);
        mTvAuthor.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        // Auth states 0 to 6 each map to a label and a tag. State 5 shows the same label as 0 and
        // also stores tag 0, so RenZhengActivity sees the two states alike. Any other value
        // matches no case, which leaves the label as the layout set it and tags at 0.
        int auth = app.getUserInfoEntity().getAuthState();
        switch (auth) {
            case 0:
                mTvState.setText("未交押金");
                tags = 0;
                break;
            case 1:
                mTvState.setText("待认证");
                tags = 1;
                break;
            case 2:
                mTvState.setText("审核中");
                tags = 2;
                break;
            case 3:
                mTvState.setText("有未通过");
                tags = 3;
                break;
            case 4:
                mTvState.setText("已通过");
                tags = 4;
                break;
            case 5:
                mTvState.setText("未交押金");
                tags = 0;
                break;
            case 6:
                mTvState.setText("城市未开放");
                tags = 6;
                break;
        }

    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_changePhone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.changePass:
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.tv_author:
                // With tag 6 the tap does nothing, so no authentication screen opens.
                if (tags==6){
                    return;
                }
                Intent intent=new Intent(this,RenZhengActivity.class);
                intent.putExtra("tag",tags);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate, so the annotated fields are set only once
        // the base onCreate has returned.
        ButterKnife.bind(this);
    }
}
