/*
 * Runs a three-step owner verification screen built from a radio group of three buttons and a
 * pager of three fragments, kept in step so each button shows one page. onCheckedChanged moves the
 * pager, sets checkrbNum and shows or hides the back link. onResume, onRestart, the next and back
 * links and the event handler all reach it by checking a button or clicking a radio group child.
 * The static TldApplaction.authTag carries the current step across resumes and ChangeAuthEntity
 * events, and onDestroy resets it along with the shared image fields. EventAuthBus posts with
 * codes 0, 2, 4 and 6 tell other subscribers how the user is moving through the steps.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.activity.becomeOwner.fragment.AuthenticationOneFragment;
import com.bx.bx_tld.activity.becomeOwner.fragment.AuthenticationThreeFragment;
import com.bx.bx_tld.activity.becomeOwner.fragment.AuthenticationTwoFragment;
import com.bx.bx_tld.adapter.MyPageAdapter;
import com.bx.bx_tld.entity.ActivityEntity;
import com.bx.bx_tld.entity.ChangeAuthEntity;
import com.bx.bx_tld.entity.EventAuthBus;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenticationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.rb_status_authentication)
    RadioButton rbStatusAuthentication;
    @Bind(R.id.rb_drive_authentication)
    RadioButton rbDriveAuthentication;
    @Bind(R.id.rb_run_authentication)
    RadioButton rbRunAuthentication;
    @Bind(R.id.rg_menu_authentication)
    RadioGroup rgMenuAuthentication;
    @Bind(R.id.vp_authentication)
    MyViewPager vpAuthentication;
    @Bind(R.id.tv_next_authentication)
    TextView tvNextAuthentication;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;

    private List<Fragment> list;
    /**
     * Radio group child index of the current step: 0, 2 or 4 for pages 0, 1 and 2. The next and
     * back links add or subtract 2 to reach the neighbouring button, so only even children are
     * ever clicked.
     */
    int  checkrbNum= 0;
    private AuthenticationTwoFragment authenticationTwoFragment;
    private AuthenticationThreeFragment authenticationThreeFragment;
    private int tag = -1;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_authentication);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Pairs with the unregister in onDestroy; without it onEventMainThread receives no
        // ChangeAuthEntity events.
        EventBus.getDefault().register(this);
        ActivityEntity.setActivity(this);
        rgMenuAuthentication.setOnCheckedChangeListener(this);
        tvNextAuthentication.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mTvTitleActivity.setText("车主认证");
        // The right-hand label reads "previous step". ll_right works as the back link and is
        // hidden on the first page.
        mTvRightActivity.setText("上一步");

        list = new ArrayList<Fragment>();
        authenticationTwoFragment = new AuthenticationTwoFragment();
        authenticationThreeFragment = new AuthenticationThreeFragment();
        list.add(new AuthenticationOneFragment());
        list.add(authenticationTwoFragment);
        list.add(authenticationThreeFragment);
        MyPageAdapter adapter = new MyPageAdapter(list, getSupportFragmentManager());
        vpAuthentication.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Maps the "tag" extra to a step the same way onCheckedChanged maps buttons. It sets the
        // pager directly, so no radio button is rechecked. Any other value, including the default
        // -1, changes nothing.
        tag = getIntent().getIntExtra("tag",-1);
        if(tag==0){
            vpAuthentication.setCurrentItem(0);
            checkrbNum=0;
            mLlRight.setVisibility(View.GONE);
        }else if(tag ==1){
            vpAuthentication.setCurrentItem(1);
            checkrbNum=2;
            mLlRight.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new EventAuthBus(0));
        }else if(tag ==2){
            vpAuthentication.setCurrentItem(2);
            checkrbNum=4;
            mLlRight.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new EventAuthBus(2));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clicking child 0 checks the first button, and through onCheckedChanged that shows page 0
        // and hides the back link. The switch then moves to the stored step. Checking a different
        // button fires onCheckedChanged again, which replaces the 0 set below. For example,
        // authTag 2 ends on page 2 with checkrbNum 4.
        rgMenuAuthentication.getChildAt(0).performClick();
        checkrbNum=0;
        switch (TldApplaction.authTag){
            case 0:
                vpAuthentication.setCurrentItem(0);
                rbStatusAuthentication.setChecked(true);
                break;
            case 1:
                vpAuthentication.setCurrentItem(1);
                rbDriveAuthentication.setChecked(true);
                break;
            case 2:
                vpAuthentication.setCurrentItem(2);
                rbRunAuthentication.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Android calls onRestart before onStart and onResume, so onResume applies authTag again
        // right after this.
        EventBus.getDefault().post(new EventAuthBus(6));

        switch (TldApplaction.authTag){
            case 0:
                vpAuthentication.setCurrentItem(0);
                rbStatusAuthentication.setChecked(true);
                break;
            case 1:
                vpAuthentication.setCurrentItem(1);
                rbDriveAuthentication.setChecked(true);
                break;
            case 2:
                vpAuthentication.setCurrentItem(2);
                rbRunAuthentication.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getCheckedRadioButtonId()){
            case R.id.rb_status_authentication:
                vpAuthentication.setCurrentItem(0);
                checkrbNum=0;
                mLlRight.setVisibility(View.GONE);
                break;
            case R.id.rb_drive_authentication:
                vpAuthentication.setCurrentItem(1);
                checkrbNum=2;
                mLlRight.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventAuthBus(0));
                break;
            case R.id.rb_run_authentication:
                vpAuthentication.setCurrentItem(2);
                checkrbNum=4;
                mLlRight.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventAuthBus(2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next_authentication:
                // At step 0 or 2 this posts the code of the step being left, then clicks the
                // button two children further on, whose check runs onCheckedChanged. Example:
                // checkrbNum 0 posts code 0, clicks child 2 and lands on page 1 with checkrbNum 2.
                if(checkrbNum<4){
                    if(checkrbNum==0){
                        EventBus.getDefault().post(new EventAuthBus(0));
                    }else if(checkrbNum==2){
                        EventBus.getDefault().post(new EventAuthBus(2));
                    }
                    rgMenuAuthentication.getChildAt(checkrbNum+2).performClick();
                }else if(checkrbNum==4){
                    Intent intent = new Intent(AuthenticationActivity.this,AuthenticationMoreActivity.class);
                    intent.putExtra("tag", 0);
                    startActivity(intent);
                    EventBus.getDefault().post(new EventAuthBus(4));
                }

                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right:
                // The back link is hidden whenever the first step is selected. From pages 1 and 2,
                // checkrbNum is therefore 2 or 4, and this clicks child 0 or 2.
                rgMenuAuthentication.getChildAt(checkrbNum-2).performClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // authTag and the image fields are static and outlive this screen. Resetting them here
        // makes the next visit start again at step 0.
        TldApplaction.authTag =0;
        TldApplaction.img1="";
        TldApplaction.img2="";
        TldApplaction.img3="";
    }
    @Subscribe
    public void onEventMainThread(ChangeAuthEntity mCaa){
        // The step is saved before the views change, so a later onResume or onRestart returns to
        // it. Values other than 0, 1 or 2 are saved but move nothing.
        TldApplaction.authTag = mCaa.getI();
        switch (mCaa.getI()){
            case 0:
                vpAuthentication.setCurrentItem(0);
                rbStatusAuthentication.setChecked(true);
                break;
            case 1:
                vpAuthentication.setCurrentItem(1);
                rbDriveAuthentication.setChecked(true);
                break;
            case 2:
                vpAuthentication.setCurrentItem(2);
                rbRunAuthentication.setChecked(true);
                break;
            default:
                break;
        }
    }
}
