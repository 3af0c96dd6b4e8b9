/*
 * Screen for an order in progress, built on BaseActivity, whose setRootView, initData and
 * initWidget hooks it overrides. setRootView installs the activity_going_order layout as the
 * content view. initData and initWidget only call the base versions. Its annotated fields are
 * filled from that layout by GoingOrder$$ViewBinder. Other fields hold state for a Baidu map view,
 * location, route search, popup windows and the current order.
 */
package com.bx.bx_tld.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrderInfo;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoClient;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoService;
import com.bx.bx_tld.entity.userinfo.PersonalInfo;
import com.bx.bx_tld.utils.MoveImageView;
import com.bx.bx_tld.utils.OverlayManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedList;
import java.util.List;

/**
 * 已接单界面，送货中
 */
public class GoingOrder extends BaseActivity {
    /**
     * The three public string constants are static and final, so other classes can use them as
     * keys without an instance of this activity.
     */
    public static final String INPUT_LICENSE_COMPLETE = "me.kevingo.licensekeyboard.input.comp";
    public static final String INPUT_LICENSE_KEY = "LICENSE";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    PopupWindow mPopupWindow;
    PopupWindow mPopupWindow1;
    MapView mMapView;
    private BaiduMap mBaiduMap;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    LocationClient mLocClient;
    // 手机shouquan
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    // sd卡和gps权限
    private static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * The list is static, so one instance is shared by every GoingOrder and kept for the life of
     * the process. The Activity objects it holds stay reachable until someone removes them.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    Intent intent;
    private String city;
    private String province;
    private String area;
    private String address;
    /**
     * latitude and longitude start at 0.0. That is also a valid coordinate, so a reader cannot
     * tell an unset position from a real one at 0,0.
     */
    double latitude = 0.00;
    double longitude = 0.00;
    LatLng latLng;
    Double godimension;
    Double golongitude;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.id_drawerlayout)
    DrawerLayout mIdDrawerlayout;
    @Bind(R.id.id_drawer)
    RelativeLayout mIdDrawer;
    @Bind(R.id.id_framelayout)
    FrameLayout mIdFramelayout;
    @Bind(R.id.moveImageView)
    MoveImageView moveImageView;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.head)
    SimpleDraweeView mHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.view_xian1)
    View mViewXian1;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.view_xian2)
    View mViewXian2;
    @Bind(R.id.my_order)
    TextView mMyOrder;
    @Bind(R.id.my_wallet)
    TextView mMyWallet;
    @Bind(R.id.share)
    TextView mShare;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.tv_score)
    TextView tv_score;
    private int i = 0;
    private boolean hasInitSuccess = false;

    // 手机相关权限申请是否成功的标志
    private boolean hasRequestComAuth = false;
    /**
     * The two request codes differ, so a permission result can show whether the base request or
     * the phone request was answered.
     */
    private static final int authBaseRequestCode = 1;

    private static final int authComRequestCode = 2;
    boolean isopen = false;
    long l;
    private int jiedanTag = 0;//是否有接单的状态
    /**
     * isFirstLoc starts true, so code that checks it can tell the first location fix from later
     * ones.
     */
    boolean isFirstLoc = true; // 是否首次定位
    @Bind(R.id.tv_myLocal)
    TextView tv_myLocal;
    private long exitTime = 0;
    private int navigation=0;
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    String authinfo = null;
    @Bind(R.id.tv_navigation)
    TextView tv_navigation;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
// 订单信息====================================================================================================================================================================

    @Bind(R.id.tv_chengjiaodan)
    TextView tv_chengjiaodan;
    @Bind(R.id.tv_quxiaodan)
    TextView tv_quxiaodan;
    @Bind(R.id.sdv_customerHead)
    SimpleDraweeView sdv_customerHead;
    @Bind(R.id.tv_customerName)
    TextView tv_customerName;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.rl_service)
    RelativeLayout rl_service;
    @Bind(R.id.rb_continue)
    RadioButton rb_continue;
    @Bind(R.id.rb_stop)
    RadioButton rb_stop;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.view1)
    View view1;
    ImageView tv_distribute_addMoney;
    private CurrentOrderInfo mCurrentOrderInfo;
    private String orderId = "";
    private boolean isGoing = false;
    private GetGrabOrderInfoClient getGrabOrderInfoClient;
    private GetGrabOrderInfoService getGrabOrderInfoService;
    PersonalInfo results;
    /**
     * mSearch starts as null, so any code that uses it must create the RoutePlanSearch first.
     */
    RoutePlanSearch mSearch = null;    // 搜索模块
    String startNodeStr = "";
    String endNodeStr = "";
    boolean useDefaultIcon = false;
    RouteLine route = null;
    DrivingRouteResult nowResultdrive = null;
    OverlayManager routeOverlay = null;
    /**
     * endlongitude and enddimension are boxed Double values that start at 0.0, not null, so
     * unboxing them before a value is set does not throw.
     */
    Double endlongitude = 0.0;
    Double enddimension = 0.0;
    private String endAddress = "";
    String goaddress = "";
    private int popTag = 0;
    private boolean prepare = false;
    /**
     * A Handler built with no arguments attaches to the Looper of the thread that creates the
     * activity. Posts through getHandler therefore run on that thread.
     */
    Handler getHandler = new Handler();
    private boolean handlerTag = false;
    private boolean visibilityTag = false;
    private String orderid = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_going_order);

    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initWidget() {
        super.initWidget();


    }

}
