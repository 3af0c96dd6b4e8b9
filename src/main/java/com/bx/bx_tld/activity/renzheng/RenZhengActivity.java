/*
 * Drives a screen that holds a three-page pager of RegisterFragment, PayFragment and
 * RenZhengFragment under a title bar and a four-step progress row. The intent's "tag" extra picks
 * the starting page. Later moves arrive as RenZhengEventBus events, and each one sets the title,
 * repaints the step row and switches the page. Leaving the screen goes through finishThis, which
 * saves the RenZhengFragment data and decides whether to open MainActivity. A one-shot location
 * request started during setup copies province and city into the shared user info. The EventBus
 * registration made in initWidget is removed in onDestroy, which also stops the location client.
 */
package com.bx.bx_tld.activity.renzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bx.bx_tld.MainActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.activity.renzheng.renzhengfragment.PayFragment;
import com.bx.bx_tld.activity.renzheng.renzhengfragment.RegisterFragment;
import com.bx.bx_tld.activity.renzheng.renzhengfragment.RenZhengFragment;
import com.bx.bx_tld.adapter.MyPageAdapter;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.eventbus.RenZhengEventBus;
import com.bx.frame.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 认证
 */
public class RenZhengActivity extends BaseActivity {
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_circle1)
    TextView mTvCircle1;
    @Bind(R.id.tv_mark1)
    TextView mTvMark1;
    @Bind(R.id.ll_one)
    LinearLayout mLlOne;
    @Bind(R.id.tv_circle2)
    TextView mTvCircle2;
    @Bind(R.id.tv_mark2)
    TextView mTvMark2;
    @Bind(R.id.ll_two)
    LinearLayout mLlTwo;
    @Bind(R.id.tv_circle3)
    TextView mTvCircle3;
    @Bind(R.id.tv_mark3)
    TextView mTvMark3;
    @Bind(R.id.ll_three)
    LinearLayout mLlThree;
    @Bind(R.id.tv_circle4)
    TextView mTvCircle4;
    @Bind(R.id.tv_mark4)
    TextView mTvMark4;
    @Bind(R.id.ll_four)
    LinearLayout mLlFour;
    @Bind(R.id.ll_anniu)
    LinearLayout mLlAnniu;
    @Bind(R.id.vp_authentication)
    MyViewPager mVpAuthentication;
    /**
     * The page order in list is fixed: index 0 is register, 1 is pay and 2 is RenZhengFragment.
     * finishThis, exit and onRestart all cast list.get(2) and rely on this order.
     */
    private RegisterFragment mRegisterFragment;
    private PayFragment mPayFragment;
    private RenZhengFragment mRenZhengFragment;
    private List<Fragment> list;
    /**
     * The title flag used by initWidget; getTag may replace it right after.
     */
    private int titleTag = 0;
    /**
     * Time in milliseconds of the last press that showed the hint in exit, used for the
     * double-press check.
     */
    private long exitTime = 0;
    private int tag = 0;

    private LocationClient mLocationClient;
    /**
     * Filled by the location listener. Only province and city are passed on, through the user info
     * entity.
     */
    private String province, city, area, address;
    private Double longitude, latitude;

    /**
     * 设置布局
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_renzheng);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // Resets the user info's pay-activity value to 0 each time the screen is set up.
        app.getUserInfoEntity().setPayActivity(0);
        // Registered here and unregistered in onDestroy; events posted before this point are not
        // received.
        EventBus.getDefault().register(this);
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        // The right-hand button starts disabled, and clear() disables it again on every title
        // change.
        mLlRight.setEnabled(false);
        setTitle(titleTag);
        // initFragment must run before getTag, because setCurrentItem needs the adapter to be in
        // place.
        initFragment();
        // Runs after setTitle(titleTag), so an intent tag from 0 to 4 replaces the default title
        // and page. A missing tag leaves page 0 with title 0.
        getTag();
        setLocation();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        list = new ArrayList<Fragment>();
        mRegisterFragment = new RegisterFragment();
        mPayFragment = new PayFragment();
        mRenZhengFragment = new RenZhengFragment();
        list.add(mRegisterFragment);
        list.add(mPayFragment);
        list.add(mRenZhengFragment);
        // The adapter receives the list itself, so the order in which fragments were added is the
        // page order.
        MyPageAdapter adapter = new MyPageAdapter(list, getSupportFragmentManager());
        mVpAuthentication.setAdapter(adapter);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Only the return button is handled. Clicks on the right-hand area reach this method
            // but match no case.
            case R.id.ll_return:
                finishThis();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int flag) {
        // Flags 0 to 3 choose the title text; any other flag leaves the previous text in place.
        switch (flag) {
            case 0:
                mTvTitleActivity.setText("车主加盟");
                break;
            case 1:
                mTvTitleActivity.setText("车主认证");
                break;
            case 2:
                mTvTitleActivity.setText("信息服务费");
                break;
            case 3:
                mTvTitleActivity.setText("开始接单");
                break;
        }
        // setCheckState clears the step row before painting it. It has no case for flag 3, so a
        // flag of 3 leaves all four steps grey.
        setCheckState(flag);
        // The test reads the displayed text, not the flag. For flag 1 with getIsRenzheng() equal
        // to 1, steps 1, 3 and 4 end up with tonggouo while step 2 keeps huang_two. An
        // out-of-range flag that follows a flag-1 call also matches, because the text is
        // unchanged.
        if (mTvTitleActivity.getText().toString().equals("车主认证") && app.getLoginState().getIsRenzheng() == 1) {
            mTvCircle3.setBackgroundResource(R.mipmap.tonggouo);
            mTvMark3.setTextColor(getResources().getColor(R.color.text_blank));
            mTvCircle4.setBackgroundResource(R.mipmap.tonggouo);
            mTvMark4.setTextColor(getResources().getColor(R.color.text_blank));
        }
    }

    /**
     * 设置认证状态
     *
     * @param tag
     */
    public void setCheckState(int tag) {
        // clear() greys all four steps first, so each case only paints the steps it names.
        clear();
        switch (tag) {
            // Case 0 paints step 1 with huang_one. Case 1 paints step 2 with huang_two and step 1
            // with tonggouo. Case 2 paints step 3 with huang_two and steps 1 and 2 with tonggouo.
            // In every case the painted steps' labels become text_blank.
            case 0:
                mTvCircle1.setBackgroundResource(R.mipmap.huang_one);
                mTvMark1.setTextColor(getResources().getColor(R.color.text_blank));
                break;
            case 1:
                mTvCircle2.setBackgroundResource(R.mipmap.huang_two);
                mTvMark2.setTextColor(getResources().getColor(R.color.text_blank));
                mTvCircle1.setBackgroundResource(R.mipmap.tonggouo);
                mTvMark1.setTextColor(getResources().getColor(R.color.text_blank));
                break;
            case 2:
                mTvCircle3.setBackgroundResource(R.mipmap.huang_two);
                mTvMark3.setTextColor(getResources().getColor(R.color.text_blank));
                mTvCircle1.setBackgroundResource(R.mipmap.tonggouo);
                mTvMark1.setTextColor(getResources().getColor(R.color.text_blank));
                mTvCircle2.setBackgroundResource(R.mipmap.tonggouo);
                mTvMark2.setTextColor(getResources().getColor(R.color.text_blank));
                break;
            default:
                break;
        }
    }

    /**
     * 回到初始状态
     */
    private void clear() {
        mTvCircle1.setBackgroundResource(R.mipmap.one_hui);
        mTvCircle2.setBackgroundResource(R.mipmap.two_hui);
        mTvCircle3.setBackgroundResource(R.mipmap.three_hui);
        mTvCircle4.setBackgroundResource(R.mipmap.hui_four);
        mTvMark1.setTextColor(getResources().getColor(R.color.text_hui));
        mTvMark2.setTextColor(getResources().getColor(R.color.text_hui));
        mTvMark3.setTextColor(getResources().getColor(R.color.text_hui));
        mTvMark4.setTextColor(getResources().getColor(R.color.text_hui));
        // Also empties the right-hand text and disables its button, so every setTitle call resets
        // both.
        mTvRightActivity.setText("");
        mLlRight.setEnabled(false);
    }

    /**
     * EventBus状态
     *
     * @param state
     */
    @Subscribe
    public void onEventMainThread(RenZhengEventBus state) {
        // The title flag and the page index differ. Flag 0 shows page 0 (RegisterFragment), flag 1
        // shows page 2 (RenZhengFragment) and flag 2 shows page 1 (PayFragment). Flag 3 changes
        // only the title and the step row.
        int t = state.getTag();
        setTitle(t);
        switch (t) {
            case 0:
                mVpAuthentication.setCurrentItem(0);
                break;
            case 1:
                mVpAuthentication.setCurrentItem(2);
                break;
            case 2:
                mVpAuthentication.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 获取Tag
     */
    private void getTag() {
        // Reads the launch extra with -1 as the default. Tag 0 opens page 1 with title 2, tags 1
        // to 4 all open page 2 with title 1, and -1 or any other value changes nothing.
        int tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            case 0:
                mVpAuthentication.setCurrentItem(1);
                setTitle(2);
                break;
            case 1:
                mVpAuthentication.setCurrentItem(2);
                setTitle(1);
                break;
            case 2:
                mVpAuthentication.setCurrentItem(2);
                setTitle(1);
                break;
            case 3:
                mVpAuthentication.setCurrentItem(2);
                setTitle(1);

                break;
            case 4:
                mVpAuthentication.setCurrentItem(2);
                setTitle(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber that initWidget registered.
        EventBus.getDefault().unregister(this);
        // Guarded because the client is created only in initLocation.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 按键监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so the repeats of a held key fall through to
        // default handling. Returning true suppresses the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finishThis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish
     */
    public void finishThis() {
        // When the login state's auth code is not the empty string, a registered login activity is
        // closed as well.
        if (!"".equals(app.getLoginState().getAuthCode())) {
            if (MainActivityEntity.getLoginActivity() != null) {
                MainActivityEntity.getLoginActivity().finish();
            }
        }

        // Saves the entries on page 2. Any exception, such as a failed cast or index, is printed
        // and ignored so the activity still finishes.
        try {
            ((RenZhengFragment) list.get(2)).saveRenZhengInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If a main activity is registered, the screen just finishes. Otherwise it opens
        // MainActivity first, but only when the auth code is not empty.
        if (MainActivityEntity.getMainActivity() != null) {
            finish();
        } else {
            if (!"".equals(app.getLoginState().getAuthCode())) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * 退出认证
     */
    public void exit() {
        // Double-press check: a press more than 2000 ms after the recorded one only shows a hint
        // and records the time. Example: with exitTime 0, a press at 10000 gives 10000 > 2000, so
        // the hint shows. A press at 11500 gives 1500, so it proceeds. A gap of exactly 2000 also
        // proceeds.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showMessage("再次点击退出认证");
            exitTime = System.currentTimeMillis();
        } else {
            // With a non-empty auth code, the page 2 data is saved before toMain runs; otherwise
            // the screen just closes.
            if (!"".equals(app.getLoginState().getAuthCode())) {
                ((RenZhengFragment) list.get(2)).saveRenZhengInfo();
                toMain();
            } else {
                finish();
            }
        }
    }

    /**
     * 跳转到主界面
     */
    private void toMain() {
        // MainActivity is started only when no main activity is registered. finish() is called
        // first in both branches.
        if (MainActivityEntity.getMainActivity() != null) {
            finish();
        } else {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    //获取定位
    private void setLocation() {
        // Starts one location request whose result arrives in MyLocationListener1.
        MyLocationListener1 myListener = new MyLocationListener1();
        initLocation(this, myListener);
    }

    /**
     * 初始化LocationClient对象,设置属性
     */
    private void initLocation(Context c, BDLocationListener bd) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要gps仿真结果

        //初始化BaiduMap
        SDKInitializer.initialize(c);
        // Kept in the field so that onDestroy and the listener can stop it.
        // SDKInitializer.initialize has already run with the same context.
        mLocationClient = new LocationClient(c);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(bd);//注册监听函数
        // With a scan span of 0, one result is expected, and the listener stops the client after
        // it.
        mLocationClient.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen returns to the foreground, page 2 refreshes its car type. Exceptions are
        // printed and ignored.
        try {
            ((RenZhengFragment) list.get(2)).setCarType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into the activity's location fields and stops the shared client after its first
     * result.
     */
    private class MyLocationListener1 implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // replace removes every occurrence of the character, not only a trailing one. A null
            // province or city stays null.
            province = location.getProvince() == null ? null : location.getProvince().replace("省", "");
            city = location.getCity() == null ? null : location.getCity().replace("市", "");
            area = location.getDistrict();
            address = location.getAddrStr();
            // Only non-null values overwrite the user info, so a province or city stored earlier
            // survives a result that lacks one.
            if (province != null) {
                app.getUserInfoEntity().setProvince(province);
            }
            if (city != null) {
                app.getUserInfoEntity().setCity(city);
            }
            // Stops the client after the first result, whatever that result contains.
            mLocationClient.stop();

        }

        /**
         * Left empty, so hotspot messages are ignored.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

}
