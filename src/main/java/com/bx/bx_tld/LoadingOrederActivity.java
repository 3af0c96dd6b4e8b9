/*
 * Runs a driver's order screen: a map that follows the live position, a slider that moves an order
 * through its stages, and a popup that announces offered orders by speech. MyLocationListener
 * fills latitude, longitude, province, city, area and address on each fix, and every server
 * request (startGet, getItem, startReach, finishTask, cancelItem, endOrder, qiangdan) sends these
 * with the login auth code. The fields navigation, jiedanTag, popTag, isGoing, handlerTag and
 * visibilityTag hold the screen state, and each server reply or push event rewrites them together
 * with the views. Offers are polled every 3 seconds through getHandler and update_back until
 * getItem gets one; that stops polling and shows mPopupWindow1. Grabbing an offer calls
 * currentOrderInfo, which places markers and, for an active order, calls routeplan; the driving
 * route is drawn when onGetDrivingRouteResult arrives.
 */
package com.bx.bx_tld;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.activity.CancelOrderActivity;
import com.bx.bx_tld.activity.FeekActivity;
import com.bx.bx_tld.activity.MessageActivity;
import com.bx.bx_tld.activity.MyOrderActivity;
import com.bx.bx_tld.activity.MyWalletActivity;
import com.bx.bx_tld.activity.PayLonelyActivity;
import com.bx.bx_tld.activity.PersonalInfoActivity;
import com.bx.bx_tld.activity.SettingActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.adapter.LocationAdapter;
import com.bx.bx_tld.adapter.MainAddressAdapter;
import com.bx.bx_tld.adapter.RouteLineAdapter;
import com.bx.bx_tld.dialog.CancelDialog;
import com.bx.bx_tld.entity.NotificationEntity;
import com.bx.bx_tld.entity.UserInfoEntity;
import com.bx.bx_tld.entity.cancelItme.CancleOrderClient;
import com.bx.bx_tld.entity.cancelItme.CancleOrderService;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrder;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrderInfo;
import com.bx.bx_tld.entity.currentOrderInfo.GetCurrentOrderClient;
import com.bx.bx_tld.entity.currentOrderInfo.GetCurrentOrderService;
import com.bx.bx_tld.entity.endorder.EndOrderClient;
import com.bx.bx_tld.entity.endorder.EndOrderService;
import com.bx.bx_tld.entity.finishService.ServedOrderClient;
import com.bx.bx_tld.entity.finishService.ServedOrderService;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoClient;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoService;
import com.bx.bx_tld.entity.main.GrabOrderInfo;
import com.bx.bx_tld.entity.main.startget.StartOrderClient;
import com.bx.bx_tld.entity.main.startget.StartOrderService;
import com.bx.bx_tld.entity.qiangdan.GrabOrderClient;
import com.bx.bx_tld.entity.qiangdan.GrabOrderService;
import com.bx.bx_tld.entity.startreach.StartedOrderClient;
import com.bx.bx_tld.entity.startreach.StartedOrderService;
import com.bx.bx_tld.entity.userinfo.GetPersonalInfoClient;
import com.bx.bx_tld.entity.userinfo.GetPersonalInfoService;
import com.bx.bx_tld.entity.userinfo.PersonalInfo;
import com.bx.bx_tld.loation.LocationServer;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.DrivingRouteOverlay;
import com.bx.bx_tld.utils.LocationUtil;
import com.bx.bx_tld.utils.MoveImageView;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.OverlayManager;
import com.bx.bx_tld.utils.RippleBackground;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoadingOrederActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private BaiduMap mBaiduMap;

    // UI相关
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.moveImageView)
    MoveImageView moveImageView;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;

    @Bind(R.id.share)
    TextView mShare;
    @Bind(R.id.my_wallet)
    TextView mMyWallet;
    @Bind(R.id.my_order)
    TextView mMyOrder;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.view_xian1)
    View mViewXian1;
    @Bind(R.id.view_xian2)
    View mViewXian2;

    @Bind(R.id.head)
    SimpleDraweeView mHead;
    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.id_drawer)
    RelativeLayout mIdDrawer;
    @Bind(R.id.id_framelayout)
    FrameLayout mIdFramelayout;
    @Bind(R.id.id_drawerlayout)
    DrawerLayout mIdDrawerlayout;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.tv_currentOrder)
    TextView currentOrder;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.ll_yuyuehsijian)
    LinearLayout ll_yuyuehsijian;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rb_continue)
    RadioButton rb_continue;
    @Bind(R.id.rb_stop)
    RadioButton rb_stop;
    @Bind(R.id.rl_go_renzheng)
    RelativeLayout rl_go_renzheng;
    @Bind(R.id.rl_service)
    RelativeLayout rl_service;
    @Bind(R.id.sdv_customerHead)
    SimpleDraweeView sdv_customerHead;
    @Bind(R.id.tv_chengjiaodan)
    TextView tv_chengjiaodan;
    @Bind(R.id.tv_customerName)
    TextView tv_customerName;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.tv_myLocal)
    TextView tv_myLocal;
    @Bind(R.id.tv_navigation)
    TextView tv_navigation;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_qidian_info)
    TextView tv_qidian_info;
    @Bind(R.id.tv_quxiaodan)
    TextView tv_quxiaodan;
    @Bind(R.id.tv_renzhengzhuantai)
    TextView tv_renzhengzhuantai;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.yuyueshijian)
    TextView yuyueshijian;
    @Bind(R.id.zhongdianlist)
    ListView zhongdianlist;
    private int i = 0;

    /**
     * One client object is reused for every getItem call. Each call overwrites its auth code,
     * type, order id, province and city rather than building a new client.
     */
    private GetGrabOrderInfoClient getGrabOrderInfoClient;
    /**
     * The order loaded by the last successful currentOrderInfo. The slider's stage-1 branch,
     * startReach and the phone button read it without a null check, so they assume such a reply
     * has already arrived.
     */
    private CurrentOrderInfo mCurrentOrderInfo;
    MainAddressAdapter mMainAddressAdapter;
    LocationClient mLocClient;
    PopupWindow mPopupWindow;
    PopupWindow mPopupWindow1;
    /**
     * godimension, golongitude and goaddress are the target of both routeplan and in-app
     * navigation. They are set to the order's first address in order state 1, and to the last
     * address in state 2 or after startReach succeeds. As boxed Doubles they stay null until one
     * of those paths runs.
     */
    Double godimension;
    Double golongitude;
    String goaddress = "";
    /**
     * Decides what ll_right does: 0 opens MessageActivity, 1 toggles the menu popup. startGet, an
     * active order, finishTask, cancel and grab paths set it to 1; endOrder and the idle branch of
     * currentOrderInfo set it back to 0.
     */
    private int jiedanTag = 0;
    /**
     * The stage the slider acts on when a slide completes. 0 calls startGet once prepare is true,
     * 1 calls startReach and 2 calls finishTask. Each successful server reply moves it to the next
     * value, and finishing or cancelling puts it back to 1.
     */
    private int navigation = 0;
    /**
     * Decides what the menu's stop item does: 0 calls endOrder, 1 opens CancelOrderActivity for
     * orderId. Order states 1 and 2 set it to 1; finishing, cancelling and the idle states set it
     * to 0.
     */
    private int popTag = 0;
    /**
     * Compared with the order id of a cancel push in onEventMainThread. It is cleared when an
     * order ends, so a later push no longer matches and is reported as a cancellation of another
     * order.
     */
    private String orderid = "";
    /**
     * Copy of the auth state applied by setState, 0 to 5. The banner and the status badge both
     * switch on it to choose between RenZhengActivity (with this value as the tag extra) and
     * PayLonelyActivity.
     */
    private int renzhengTag = 0;
    private int itemStateTag = 0;
    /**
     * Type sent with getItem. currentOrderInfo sets it to 2 when the profile flag is non-zero or
     * the appointment is at most 30 minutes away, and to 0 otherwise. finishTask and the cancel
     * paths reset it to 0 before fetching offers.
     */
    private int requireType = 0;
    /**
     * Order id sent by currentOrderInfo. It starts as the "orderid" intent extra and is set to
     * empty once the order is finished or cancelled, so the next lookup no longer names that
     * order.
     */
    private String intentOrderId = "";
    private boolean onRestart = false;
    /**
     * Copy of the profile flag from getData. currentOrderInfo reads it, and the two requests run
     * independently, so a current-order reply that comes back before the profile reply still sees
     * 0.
     */
    private int orderFlag = 0;

    /**
     * Set only by the navigation engine's initSuccess callback. routeplanToNavi shows a toast
     * while it is false but still goes on.
     */
    private boolean hasInitSuccess = false;
    /**
     * Makes routeplanToNavi ask for the phone-state permission at most once. Later calls without
     * the permission only show a toast and carry on.
     */
    private boolean hasRequestComAuth = false;

    /**
     * Request codes for requestPermissions; onRequestPermissionsResult matches on them to decide
     * whether to retry init or navigation.
     */
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;


    /**
     * Permissions checked before launching navigation on Android M and later. A denial there does
     * not block the launch.
     */
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Permissions checked by hasBasePhoneAuth. When they are granted through the
     * authBaseRequestCode request, initNavi is run.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Static list shared by every instance. Only the two-argument onCreate adds to it, and
     * DemoRoutePlanListener scans it so that it does not open a second guide screen.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    /**
     * Kept as a field so that onDestroy stops the same LocationServer that setRootView started.
     */
    Intent intent;

    /**
     * Sets the layout and starts LocationServer. The service runs for as long as the activity
     * lives and is stopped in onDestroy.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_loading_order);

        //启动定位服务
        intent = new Intent(this, LocationServer.class);
        startService(intent);
    }

    /**
     * This overload is the only place that records the activity in activityList. The one-argument
     * onCreate below does the view binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        activityList.add(this);
    }

    /**
     * Creates objects that later callbacks dereference without null checks: mTts through initIat,
     * mSearch, and the three PopupWindow instances. It must therefore run before any server reply
     * or location fix is handled. It also registers with EventBus, which onDestroy undoes.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initIat();
        mMainAddressAdapter = new MainAddressAdapter(this);
        getGrabOrderInfoClient = new GetGrabOrderInfoClient();

        // The drawer stays shut and cannot be opened by swiping; isopen is still tracked by the
        // listener below.
        mIdDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EventBus.getDefault().register(this);
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mPopupWindow = new PopupWindow();
        mPopupWindow1 = new PopupWindow();
        renzhengPop = new PopupWindow();

        mTvTitleActivity.setText("示例货运");
        mMyOrder.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mHead.setOnClickListener(this);
        mMyWallet.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        tv_navigation.setOnClickListener(this);
        tv_myLocal.setOnClickListener(this);
        // Navigation is off until an order with a known target exists; order states 1 and 2 and
        // startReach turn it on.
        tv_navigation.setEnabled(false);
        mTvService.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        rb_continue.setOnClickListener(this);
        rb_stop.setOnClickListener(this);
        currentOrder.setOnClickListener(this);
        tv_renzhengzhuantai.setOnClickListener(this);
        rl_go_renzheng.setOnClickListener(this);

        // The drawer callbacks only keep isopen in step with the drawer's open or closed state.
        mIdDrawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                isopen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isopen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The slider stays hidden until the first currentOrderInfo reply shows it in either the
        // order or the idle branch.
        moveImageView.setVisibility(View.GONE);
        // Runs when the driver completes a slide; navigation picks the action. At stage 0 with
        // prepare still false (no currentOrderInfo reply yet), the slider is reset instead of
        // starting order-taking.
        moveImageView.setMoveImageListener(new MoveImageView.MoveImageListenet() {
            @Override
            public void moveClick() {
                if (navigation == 0) {
                    if (!prepare) {
                        moveImageView.clear();
                    } else {
                        startGet();
                    }
                } else if (navigation == 1) {
                    // Blank start coordinates abort the slide before startReach is called. A value
                    // that is not a number makes parseDouble throw inside this listener.
                    if (mCurrentOrderInfo.getStartlongitude().equals("") || mCurrentOrderInfo.getStartdimension().equals
                            ("")) {
                        return;
                    } else {
                        double qidian_longitude = Double.parseDouble(mCurrentOrderInfo.getStartlongitude());
                        double qidian_dimension = Double.parseDouble(mCurrentOrderInfo.getStartdimension());
                    }

                    startReach();
                } else if (navigation == 2) {
                    finishTask();
                }
            }
        });
    }

    /**
     * True when the two points are at most 500 apart as measured by DistanceUtil. For example, 499
     * and 500 give true, and 501 gives false.
     */
    private boolean distance(LatLng mylatLng, LatLng finallatLng) {
        return !(DistanceUtil.getDistance(mylatLng, finallatLng) > 500);
    }

    //开始接单
    private void startGet() {
        // Asks the server to start taking orders at the last fix. Only the expected status string
        // advances the screen: the right title button becomes the 24x6 dp "more" icon, jiedanTag
        // and navigation become 1, isGoing is set, and getItem either shows a waiting offer or
        // starts polling. Any other status shows the server message and is handed to
        // TldApplaction.loginState. A network failure changes nothing.
        StartOrderClient startOrderClient = new StartOrderClient();
        startOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        startOrderClient.setProvince(province);
        startOrderClient.setCity(city);
        startOrderClient.setArea(area);
        startOrderClient.setAddress(address);
        startOrderClient.setLongitude(longitude + "");
        startOrderClient.setDimension(latitude + "");

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                startOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                StartOrderService startOrderService = Parser.getSingleton().getParserServiceEntity
                        (StartOrderService.class, t);
                if (startOrderService != null) {
                    if (startOrderService.getStatus().equals("2203003")) {
                        int itemWidth = BxUtil.Dp2Px(LoadingOrederActivity.this, 24); // 单位是dip
                        int itemHeight = BxUtil.Dp2Px(LoadingOrederActivity.this, 6); // 单位是dip
                        // The button's layout params are edited in place and then set back, so the
                        // new size takes effect.
                        ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                        layoutParams.height = itemHeight;
                        layoutParams.width = itemWidth;
                        mTvRightActivity.setBackgroundResource(R.mipmap.more);
                        mTvRightActivity.setLayoutParams(layoutParams);
                        jiedanTag = 1;
                        ll_btn.setVisibility(View.GONE);
                        navigation = 1;
                        moveImageView.clear();
                        moveImageView.setText("已装货,开始配送");
                        isGoing = true;
                        getItem();
                    } else {
                        showMessage(startOrderService.getMessage());
                        TldApplaction.loginState(LoadingOrederActivity.this, startOrderService);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * The last parsed offer response. getItem nulls it at the start of every call, and qiangdan
     * reads the offer id from it, so a grab must use the response that is still held.
     */
    private GetGrabOrderInfoService getGrabOrderInfoService;
    /**
     * Order id sent by startReach, finishTask, cancelItem, getItem and the cancel screen. Only a
     * successful currentOrderInfo sets it, copying it from the loaded order.
     */
    private String orderId = "";
    /**
     * True while the driver accepts new offers. getItem starts polling only when it is set, and
     * closing an offer or the 20-second timeout fetches again only when it is set. Grabbing clears
     * it until the reply decides.
     */
    private boolean isGoing = false;

    /**
     * Requests the next offered order. With the offer status it stops polling, stamps
     * lastRefreshTime and shows the offer in mPopupWindow1. With any other outcome, including an
     * unparseable reply, it passes the result to loginState and, if isGoing is set and nothing is
     * queued, posts update_back. That runnable calls this method every 3 seconds until an offer
     * arrives.
     */
    private void getItem() {
        getGrabOrderInfoService = null;
        getGrabOrderInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        getGrabOrderInfoClient.setType(requireType);
        getGrabOrderInfoClient.setOrderid(orderId);
        getGrabOrderInfoClient.setProvince(province);
        getGrabOrderInfoClient.setCity(city);
        Log.v("province", "province" + province);
        Log.v("province", "city" + city);
        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                getGrabOrderInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                getGrabOrderInfoService = Parser.getSingleton().getParserServiceEntity
                        (GetGrabOrderInfoService.class, t);
                if (getGrabOrderInfoService != null && getGrabOrderInfoService.getStatus().equals("2203005")) {
                    // Clearing handlerTag along with removeCallbacks lets a later empty reply
                    // restart the poll exactly once.
                    handlerTag = false;
                    getHandler.removeCallbacks(update_back);
                    GrabOrderInfo grabOrderInfo = getGrabOrderInfoService.getResults();
                    lastRefreshTime = System.currentTimeMillis();
                    // Any earlier offer popup is dismissed before the same PopupWindow is shown
                    // again with new content; the finally block dismisses it once more whatever
                    // happened above.
                    try {
                        if (mPopupWindow1.isShowing()) {
                            mPopupWindow1.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mPopupWindow1.dismiss();
                    } finally {
                        mPopupWindow1.dismiss();
                    }
                    showPopWindow1(LoadingOrederActivity.this, mPopupWindow1, mRlTitle, grabOrderInfo);
                } else {
                    TldApplaction.loginState(LoadingOrederActivity.this, getGrabOrderInfoService);
                    if (isGoing && !handlerTag) {
                        handlerTag = true;
                        getHandler.post(update_back);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }


    //开始送达
    private void startReach() {
        // Reports that delivery has started. On success the slider moves to stage 2, the
        // navigation button is enabled, visibilityTag hides the menu's stop/cancel row, and the
        // route target becomes the order's last address before routeplan draws it. If that address
        // cannot be read (empty list or a value that is not a number), the method returns without
        // a route, though stage 2 is already set.
        StartedOrderClient startedOrderClient = new StartedOrderClient();
        startedOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        startedOrderClient.setOrderid(orderId);
        startedOrderClient.setProvince(province);
        startedOrderClient.setCity(city);
        startedOrderClient.setArea(area);
        startedOrderClient.setLongitude(longitude + "");
        startedOrderClient.setDimension(latitude + "");

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                startedOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                StartedOrderService startedOrderService = Parser.getSingleton()
                        .getParserServiceEntity(StartedOrderService.class, t);
                if (startedOrderService != null) {
                    if (startedOrderService.getStatus().equals("2203007")) {
                        navigation = 2;
                        moveImageView.clear();
                        moveImageView.setText("已送达,结束配送");
                        tv_navigation.setEnabled(true);
                        visibilityTag = true;
                        try {
                            // size() - 1 picks the final destination; a three-address order uses
                            // index 2.
                            golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get
                                    (mCurrentOrderInfo.getAddress().size() - 1).getLongitude());
                            godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get
                                    (mCurrentOrderInfo.getAddress().size() - 1).getDimension());
                            goaddress = mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1)
                                    .getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        routeplan();
                    } else {
                        TldApplaction.loginState(LoadingOrederActivity.this, startedOrderService);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * startLocation must run first, because setLocation's listener and the currentOrderInfo reply
     * both use mBaiduMap. The profile request and the current-order request are then sent back to
     * back, and their replies can arrive in either order.
     */
    @Override
    public void initData() {
        super.initData();

        startLocation();
        setLocation();
        this.getData();

        // Must be read before currentOrderInfo, which sends it. A missing extra gives null.
        intentOrderId = getIntent().getStringExtra("orderid");
        currentOrderInfo();
    }


    /**
     * Loads the driver profile. On the expected status it keeps the result in results, copies the
     * flag into orderFlag, and copies every displayed field into the app-wide UserInfoEntity
     * before initView reads them. Any other outcome goes to loginState and leaves the old values
     * in place.
     */
    private void getData() {
        GetPersonalInfoClient personalInfoClient = new GetPersonalInfoClient();
        personalInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://freight.example/driverUserAction/service.do",
                personalInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                GetPersonalInfoService getPersonalInfoService = Parser.getSingleton()
                        .getParserServiceEntity(GetPersonalInfoService.class, t);
                if (getPersonalInfoService != null && getPersonalInfoService.getStatus().equals("2201004")) {
                    results = getPersonalInfoService.getResults();
                    orderFlag = results.getFlag();
                    app.getUserInfoEntity().setHeadimgabb(results.getHeadimgabb());
                    app.getUserInfoEntity().setNikename(results.getNikename());
                    app.getUserInfoEntity().setSex(results.getSex());
                    app.getUserInfoEntity().setBirthday(results.getBirthday());
                    app.getUserInfoEntity().setIndustry(results.getIndustry());
                    app.getUserInfoEntity().setCompany(results.getCompany());
                    app.getUserInfoEntity().setProfession(results.getProfession());
                    app.getUserInfoEntity().setTransactionNum(results.getTransactionNum());
                    app.getUserInfoEntity().setCancleNum(results.getCancleNum());
                    app.getUserInfoEntity().setScore(results.getScore());
                    app.getUserInfoEntity().setAuthState(results.getAuthState());
                    app.getUserInfoEntity().setMoney(results.getMoney() + "");
                    app.getUserInfoEntity().setOrderNum(results.getOrderNum());
                    app.getUserInfoEntity().setPayway(results.getPayway());

                    initView();
                } else {
                    TldApplaction.loginState(LoadingOrederActivity.this, getPersonalInfoService);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Fills the drawer header and counters from UserInfoEntity and then applies the auth state.
     * The score is shown with ".0" appended, so 4 appears as "4.0". A sex value other than 1 or 2
     * leaves the icon unchanged.
     */
    private void initView() {
        UserInfoEntity userInfoEntity = app.getUserInfoEntity();
        orderNum();
        mHead.setImageURI(Uri.parse(userInfoEntity.getHeadimgabb()));
        mTvName.setText(userInfoEntity.getNikename());
        tv_chengjiaodan.setText("" + userInfoEntity.getTransactionNum());
        tv_quxiaodan.setText("" + userInfoEntity.getCancleNum());
        tv_score.setText(userInfoEntity.getScore() + ".0");
        if (userInfoEntity.getSex() == 1) {
            iv_sex.setImageResource(R.drawable.man02);
        } else if (userInfoEntity.getSex() == 2) {
            iv_sex.setImageResource(R.drawable.women02);
        }

        setState();

        //认证通过后只提示一次
        if (results != null) {
            if (results.getAuthState() == 4) {
                // isRenzheng on the login state records that the popup was shown, so a certified
                // driver sees it once per login state rather than on every profile refresh.
                if (app.getLoginState().getIsRenzheng() == 0) {
                    app.getLoginState().setIsRenzheng(1);
                    showRenZhengPopWindow(this, renzhengPop);
                }
            }
        }
    }

    /**
     * For every auth state except 4, this shows the banner with its text and hides ll_btn; state 4
     * hides the banner and leaves ll_btn as it was. A null results or an unknown state changes
     * nothing. currentOrderInfo calls it last so these settings win over the ll_btn visibility
     * chosen there.
     */
    private void setState() {
        if (results == null) return;
        //认证状态:0未交押金,1未提交车主认证,2审核中,3审核未通过,4已认证,5未交押金
        switch (results.getAuthState()) {
            case 0:
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您还未交纳押金，点我快速提交");
                renzhengTag = 0;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                break;
            case 1:
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您还未提交车主认证,点我快速提交");
                renzhengTag = 1;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                break;
            case 2:
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您提交的车主认证还在审核中，请耐心等待");
                renzhengTag = 2;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                break;
            case 3:
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您提交的车主认证未通过审核，点我快速修改");
                renzhengTag = 3;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                break;
            case 4:
                rl_go_renzheng.setVisibility(View.GONE);
                renzhengTag = 4;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.yirenzheng);
                break;
            case 5:
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您还未交纳押金，点我快速提交");
                renzhengTag = 5;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the order named by intentOrderId. With the expected status it switches the screen to
     * order mode, marks the start point, fills the customer panel and destination list, works out
     * requireType, and then sets stage, menu mode and route from the order state. Otherwise it
     * drops to the idle screen, but only when isGoing is false. Most replies end by setting
     * prepare and reapplying setState.
     */
    private void currentOrderInfo() {
        GetCurrentOrderClient getCurrentOrderClient = new GetCurrentOrderClient();
        getCurrentOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        getCurrentOrderClient.setOrderid(intentOrderId);

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                getCurrentOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetCurrentOrderService getCurrentOrderService = Parser.getSingleton()
                        .getParserServiceEntity(GetCurrentOrderService.class, t);
                if (getCurrentOrderService != null) {
                    if (getCurrentOrderService.getStatus().equals("2203006")) {
                        // Zoom controls are hidden while an order is shown and restored in the
                        // idle paths.
                        if (mMapView != null) {
                            mMapView.showZoomControls(false);
                        }
                        mTvTitleActivity.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.VISIBLE);
                        moveImageView.setVisibility(View.VISIBLE);
                        mCurrentOrderInfo = getCurrentOrderService.getResults();
                        orderid = mCurrentOrderInfo.getOrderid();
                        orderId = mCurrentOrderInfo.getOrderid();
                        ll_btn.setVisibility(View.GONE);
                        // Clears old markers and routes so that only this order's start marker and
                        // route remain.
                        mBaiduMap.clear();

                        // A blank start coordinate returns from the callback here, before prepare
                        // and setState at the end are reached.
                        if (mCurrentOrderInfo.getStartlongitude().equals("") || mCurrentOrderInfo
                                .getStartdimension().equals("")) {
                            return;
                        }
                        Double qidian_longitude = Double.parseDouble(mCurrentOrderInfo.getStartlongitude());
                        Double qidian_dimension = Double.parseDouble(mCurrentOrderInfo.getStartdimension());

                        // The first two addresses become startNodeStr and endNodeStr. A
                        // one-address order throws here, which is only logged.
                        try {
                            startNodeStr = mCurrentOrderInfo.getAddress().get(0).getAddress();
                            endNodeStr = mCurrentOrderInfo.getAddress().get(1).getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //添加起点
                        LatLng llStart = new LatLng(qidian_dimension, qidian_longitude);

                        BitmapDescriptor bdStart = BitmapDescriptorFactory.fromResource(R.mipmap.qidian);
                        MarkerOptions oStart = new MarkerOptions().position(llStart).icon(bdStart);
                        mBaiduMap.addOverlay(oStart);

                        rl_service.setVisibility(View.VISIBLE);
                        sdv_customerHead.setImageURI(Uri.parse(mCurrentOrderInfo.getHeadimgabb()));
                        tv_customerName.setText(mCurrentOrderInfo.getNikename());
                        tv_info.setText("发货" + mCurrentOrderInfo.getOrderNum() + "次");
                        tv_qidian_info.setText(mCurrentOrderInfo.getAddress().get(0).getAddress());
                        // Type 0 orders carry an appointment time, which is shown; other types
                        // hide that row.
                        if (mCurrentOrderInfo.getType() == 0) {
                            ll_yuyuehsijian.setVisibility(View.VISIBLE);
                            yuyueshijian.setText("" + mCurrentOrderInfo.getAppointime());
                        } else {
                            ll_yuyuehsijian.setVisibility(View.GONE);
                        }
                        zhongdianlist.setAdapter(mMainAddressAdapter);
                        // Index 0 is the start shown in tv_qidian_info; entries from index 1 on
                        // become destination rows. An order with three addresses gives two rows.
                        List<CurrentOrder> currentOrderList = new ArrayList<>();
                        for (int i = 1; i < mCurrentOrderInfo.getAddress().size(); i++) {
                            CurrentOrder currentOrder = new CurrentOrder();
                            currentOrder.setAddress(mCurrentOrderInfo.getAddress().get(i).getAddress());
                            currentOrder.setOthername(mCurrentOrderInfo.getAddress().get(i).getOthername());
                            currentOrder.setOtherphone(mCurrentOrderInfo.getAddress().get(i).getOtherphone());
                            currentOrder.setOtheraddress(mCurrentOrderInfo.getAddress().get(i).getOtheraddress());
                            Log.v("getOtheraddress", "getOtheraddress==" + mCurrentOrderInfo.getAddress()
                                    .get(i).getOtheraddress());

                            currentOrderList.add(currentOrder);
                        }
                        mMainAddressAdapter.setData(currentOrderList);

                        // 预约时间不足1小时且在30分钟以内时按类型2请求
                        if (orderFlag == 0) {
                            // Neither string has a year, so both parse with the default year and
                            // only month, day and time count. Example: now 14:10 and appointment
                            // 14:35 the same day give 1,500,000 ms, so day 0, hour 0, minute3 25
                            // and requireType 2. An appointment at 14:50 gives minute3 40 and type
                            // 0. One already past gives negative parts, which also pass the test.
                            // A parse failure leaves requireType unchanged.
                            SimpleDateFormat now = new SimpleDateFormat("MM月dd日 HH:mm");
                            String nowStr = now.format(new Date(System.currentTimeMillis()));
                            String appTime = mCurrentOrderInfo.getAppointime();
                            DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
                            try {
                                Date start = dateFormat.parse(nowStr);
                                Date end = dateFormat.parse(appTime);
                                long subValue = end.getTime() - start.getTime();
                                long day = (subValue / (60 * 60 * 1000 * 24));
                                long minus = subValue - day * (60 * 60 * 1000 * 24);
                                long hour = minus / (60 * 60 * 1000);
                                long minute3 = (minus - hour * (60 * 60 * 1000)) / (60 * 1000);
                                if ((day < 1 && hour < 1 && minute3 <= 30)) {
                                    requireType = 2;
                                } else {
                                    requireType = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requireType = 2;
                        }

                        // The order state decides slider stage, menu mode and route. States 0, 3,
                        // 4 and 5 all reset to stage 0 and hide the customer panel; 1 and 2 show
                        // an active order.
                        switch (mCurrentOrderInfo.getState()) {
                            case 0:
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            // Stage 1: the slide will report that delivery has started. The route
                            // target is the order's first address; a failure reading it is only
                            // logged, and routeplan then runs with whatever target was set before.
                            case 1:
                                popTag = 1;
                                int itemWidth = BxUtil.Dp2Px(LoadingOrederActivity.this, 24); // 单位是dip
                                int itemHeight = BxUtil.Dp2Px(LoadingOrederActivity.this, 6); // 单位是dip
                                ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                                layoutParams.height = itemHeight;
                                layoutParams.width = itemWidth;
                                mTvRightActivity.setBackgroundResource(R.mipmap.more);
                                mTvRightActivity.setLayoutParams(layoutParams);

                                jiedanTag = 1;
                                ll_btn.setVisibility(View.VISIBLE);
                                tv_navigation.setVisibility(View.VISIBLE);
                                tv_navigation.setEnabled(true);
                                navigation = 1;
                                moveImageView.clear();
                                moveImageView.setText("已装货,开始配送");
                                try {
                                    golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get(0)
                                            .getLongitude());
                                    godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get(0)
                                            .getDimension());
                                    goaddress = mCurrentOrderInfo.getAddress().get(0).getAddress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                routeplan();
                                break;
                            // Stage 2: the slide will report completion. The route runs to the
                            // last address, and visibilityTag hides the stop/cancel row just as
                            // startReach does.
                            case 2:
                                tv_navigation.setEnabled(true);
                                popTag = 1;
                                int itemWidth2 = BxUtil.Dp2Px(LoadingOrederActivity.this, 24); // 单位是dip
                                int itemHeight2 = BxUtil.Dp2Px(LoadingOrederActivity.this, 6); // 单位是dip
                                ViewGroup.LayoutParams layoutParams2 = mTvRightActivity.getLayoutParams();
                                layoutParams2.height = itemHeight2;
                                layoutParams2.width = itemWidth2;
                                mTvRightActivity.setBackgroundResource(R.mipmap.more);
                                mTvRightActivity.setLayoutParams(layoutParams2);

                                navigation = 2;
                                moveImageView.clear();
                                moveImageView.setText("已送达,结束配送");

                                jiedanTag = 1;
                                ll_btn.setVisibility(View.VISIBLE);
                                tv_navigation.setVisibility(View.VISIBLE);
                                tv_navigation.setEnabled(true);
                                visibilityTag = true;
                                try {
                                    golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get
                                            (mCurrentOrderInfo.getAddress().size() - 1).getLongitude());
                                    godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get
                                            (mCurrentOrderInfo.getAddress().size() - 1).getDimension());
                                    goaddress = mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress()
                                            .size() - 1).getAddress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                routeplan();
                                break;
                            case 3:
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            case 4:
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            case 5:
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            default:
                                break;
                        }
                    } else {
                        // When no order is returned and the driver is not accepting offers, the
                        // screen returns to idle. The slider goes back to stage 0 with its start
                        // text, the right button becomes the 20x20 dp message icon, the title
                        // returns, and any offer popup and speech are stopped. When isGoing is
                        // true this reply is ignored, so offer polling is not disturbed.
                        if (!isGoing) {
                            isGoing = false;
                            getHandler.removeCallbacks(update_back);
                            navigation = 0;
                            moveImageView.clear();
                            moveImageView.setText("向右滑开始接单");
                            tv_navigation.setVisibility(View.INVISIBLE);
                            tv_navigation.setEnabled(false);
                            ll_btn.setVisibility(View.VISIBLE);
                            moveImageView.setVisibility(View.VISIBLE);
                            jiedanTag = 0;

                            int itemWidth2 = BxUtil.Dp2Px(LoadingOrederActivity.this, 20); // 单位是dip
                            int itemHeight2 = BxUtil.Dp2Px(LoadingOrederActivity.this, 20); // 单位是dip
                            ViewGroup.LayoutParams layoutParams2 = mTvRightActivity.getLayoutParams();
                            layoutParams2.height = itemHeight2;
                            layoutParams2.width = itemWidth2;
                            mTvRightActivity.setBackgroundResource(R.mipmap.message);
                            mTvRightActivity.setLayoutParams(layoutParams2);
                            mTvTitleActivity.setVisibility(View.VISIBLE);
                            radioGroup.setVisibility(View.GONE);
                            rl_service.setVisibility(View.GONE);
                            mBaiduMap.clear();

                            if (mPopupWindow1.isShowing()) {
                                mPopupWindow1.dismiss();
                            }
                            if (mTts.isSpeaking()) {
                                mTts.stopSpeaking();
                            }
                            mMapView.showZoomControls(true);
                            TldApplaction.loginState(LoadingOrederActivity.this, getCurrentOrderService);
                            requireType = 0;
                        }
                    }
                    // Marks that the current-order check has answered, which enables a stage-0
                    // slide to call startGet.
                    prepare = true;
                    setState();

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Reports that the order is delivered. On success the pending count drops by one but not below
     * zero, order ids and visibilityTag are cleared, and the slider goes back to stage 1. If
     * orders remain, polling stops, the stop radio is checked and the next order is loaded; if
     * none remain, requireType goes to 0 and getItem looks for offers. Example: a count of 2
     * becomes 1 and the next order loads.
     */
    private void finishTask() {
        ServedOrderClient servedOrderClient = new ServedOrderClient();
        servedOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        servedOrderClient.setOrderid(orderId);
        servedOrderClient.setProvince(province);
        servedOrderClient.setCity(city);
        servedOrderClient.setArea(area);
        servedOrderClient.setAddress(address);
        servedOrderClient.setLongitude(longitude + "");
        servedOrderClient.setDimension(latitude + "");

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                servedOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ServedOrderService servedOrderService = Parser.getSingleton()
                        .getParserServiceEntity(ServedOrderService.class, t);
                if (servedOrderService != null) {
                    if (servedOrderService.getStatus().equals("2203009")) {
                        intentOrderId = "";
                        int orderNum = app.getUserInfoEntity().getOrderNum();
                        if (orderNum > 0) {
                            app.getUserInfoEntity().setOrderNum(orderNum - 1);
                        }
                        orderNum();
                        mTvTitleActivity.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.GONE);
                        orderid = "";
                        visibilityTag = false;
                        showMessage("恭喜您完成一单,费用将转入钱包");
                        moveImageView.clear();
                        moveImageView.setText("已装货,开始配送");
                        jiedanTag = 1;
                        navigation = 1;
                        ll_btn.setVisibility(View.GONE);
                        isGoing = true;
                        popTag = 0;
                        // The count was already decremented above, so this branch means another
                        // order is still pending.
                        if (app.getUserInfoEntity().getOrderNum() > 0) {
                            if (mMapView != null) {
                                mMapView.showZoomControls(false);
                            }
                            if (mPopupWindow1.isShowing()) {
                                mPopupWindow1.dismiss();
                            }
                            if (mTts.isSpeaking()) {
                                mTts.stopSpeaking();
                            }
                            getHandler.removeCallbacks(update_back);
                            rb_stop.setChecked(true);
                            rb_continue.setChecked(false);
                            showMessage("将为您切换到其他订单");
                            getData();
                            currentOrderInfo();
                        } else {
                            mMapView.showZoomControls(true);
                            requireType = 0;
                            getItem();
                        }
                        rl_service.setVisibility(View.GONE);

                        // Both branches end with a cleared map recentred on the last fix, so the
                        // finished order's route disappears at once.
                        mBaiduMap.clear();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                                new MapStatus.Builder().target(new LatLng(latitude, longitude)).build()));

                    } else {
                        TldApplaction.loginState(LoadingOrederActivity.this, servedOrderService);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Reloads the profile and the current order when the user comes back from another screen, so
     * changes made there appear here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
        currentOrderInfo();
    }

    /**
     * Must run before anything touches mBaiduMap or mMapView. FOLLOWING mode, applied in setMap,
     * keeps the map centred on the driver as fixes arrive.
     */
    private void startLocation() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(true);
        mBaiduMap = mMapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    }

    /**
     * Location starts regardless of storage. The navigation engine is initialised only when
     * initDirs finds a usable external storage folder.
     */
    private void setLocation() {

        mLocClient = LocationUtil.initLocation(this, new MyLocationListener());
        //给SDcard路径赋值
        if (initDirs()) {
            initNavi();
        }

    }

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private String mSDCardPath = null;
    String authinfo = null;

    /**
     * Sets mSDCardPath to the external storage root and makes APP_FOLDER_NAME under it for the
     * navigation SDK. It returns false when storage is not mounted or mkdir throws. If mkdir
     * simply returns false, the method still returns true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null unless external storage is mounted; initDirs treats that null as "no storage".
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Clears the map and asks mSearch for a driving route from the last fix to
     * godimension/golongitude. The result arrives later in onGetDrivingRouteResult. The target
     * fields must be set before this is called.
     */
    private void routeplan() {
        mBaiduMap.clear();
        PlanNode stNode = PlanNode.withLocation(new LatLng(latitude, longitude));
        PlanNode enNode = PlanNode.withLocation(new LatLng(godimension, golongitude));
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        /**
         * Route overlay with its own start and end icons. Both marker methods return null while
         * useDefaultIcon is false, its initial value, and nothing in this class changes that
         * field.
         */
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    // 路径规划节点信息
    RoutePlanSearch mSearch = null;    // 搜索模块，也可去掉地图模块独立使用
    String startNodeStr = "";
    String endNodeStr = "";
    boolean useDefaultIcon = false;
    RouteLine route = null;
    DrivingRouteResult nowResultdrive = null;
    OverlayManager routeOverlay = null;
    Double endlongitude = 0.0;
    Double enddimension = 0.0;
    private String endAddress = "";

    /**
     * Shows a toast when the result is missing or has any error. An ambiguous address returns
     * without drawing. On success the first route line is drawn, the overlay is registered for
     * marker clicks, and the map zooms to fit the whole route. An empty route list is only logged.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(LoadingOrederActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            result.getSuggestAddrInfo();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() <= 0) {
                Log.d("route result", "结果数<0");
                return;
            }
            nowResultdrive = result;
            // Only the first suggested route is drawn; the full result is kept in nowResultdrive
            // and the chosen line in route.
            route = nowResultdrive.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(overlay);
            routeOverlay = overlay;
            overlay.setData(nowResultdrive.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    /**
     * Dialog that lists route lines through RouteLineAdapter. Tapping a row passes its position to
     * the listener and closes the dialog, so setOnItemInDlgClickLinster must be called before any
     * row is tapped.
     */
    class MyTransitDlg extends Dialog {

        private List<? extends RouteLine> mtransitRouteLines;
        private ListView transitRouteList;
        private RouteLineAdapter mTransitAdapter;

        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines,
                            RouteLineAdapter.Type type) {
            // Theme 0 asks for the default dialog theme. requestWindowFeature has to come before
            // the content view, which onCreate sets later.
            this(context, 0);
            mtransitRouteLines = transitRouteLines;
            mTransitAdapter = new RouteLineAdapter(context, mtransitRouteLines, type);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_transit_dialog);
            transitRouteList = (ListView) findViewById(R.id.transitList);
            transitRouteList.setAdapter(mTransitAdapter);
            transitRouteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    onItemInDlgClickListener.onItemClick(position);
                    dismiss();
                }
            });
        }

        OnItemInDlgClickListener onItemInDlgClickListener;

        public void setOnItemInDlgClickLinster(OnItemInDlgClickListener itemListener) {
            onItemInDlgClickListener = itemListener;
        }

    }

    interface OnItemInDlgClickListener {
        public void onItemClick(int position);
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    /**
     * Runs on every fix. It stores latLng, gives the my-location layer the fix with accuracy 50,
     * animates to zoom 18 centred on it, and reapplies the location configuration with
     * mCurrentMode and mCurrentMarker.
     */
    private void setMap(double latitude, double longitude) {
        latLng = new LatLng(latitude, longitude);
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(50)
                .latitude(latitude)
                .longitude(longitude).build();
        mBaiduMap.setMyLocationData(locData);

        LatLng point = new LatLng(latitude, longitude);
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(point).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));

        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

    }

    /**
     * The profile from the last successful getData, or null before the first one; setState and
     * initView check for null.
     */
    PersonalInfo results;

    /**
     * Handles the clicks registered in initWidget, switching on the view id.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        int vid = v.getId();
        switch (vid) {
            case R.id.my_order:
                Intent intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                break;

            case R.id.my_wallet:
                intent = new Intent(this, MyWalletActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_setting:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_return:
                finish();
                break;

            case R.id.tv_currentOrder:
                intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                break;

            // With no order-taking (jiedanTag 0) the button opens messages; otherwise it toggles
            // the menu anchored below itself.
            case R.id.ll_right:
                if (jiedanTag == 0) {
                    intent = new Intent(this, MessageActivity.class);
                    startActivity(intent);
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        showPopWindow(this, mPopupWindow, mLlRight);
                    }
                }
                break;

            case R.id.head:
                Intent intent1 = new Intent(this, PersonalInfoActivity.class);
                startActivity(intent1);
                break;

            // Runs only after the navigation engine is ready. BD09LL is the only coordinate type
            // for which routeplanToNavi uses the live fix and the go-target.
            case R.id.tv_navigation:
                //开启导航
                if (BaiduNaviManager.isNaviInited()) {
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL);
                }
                break;

            case R.id.tv_myLocal:
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(new LatLng(latitude, longitude)).build()));
                break;

            case R.id.tv_service:
                intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("url", "http://freight.example/base/onlinekefu.do?type=2");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
                break;

            // Dials the customer of the loaded order; mCurrentOrderInfo must already be set.
            case R.id.tv_phone:
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse("tel:" + mCurrentOrderInfo.getPhone()));
                startActivity(intent2);
                break;

            // handlerTag keeps a second tap from posting update_back again, which would double the
            // polling rate.
            case R.id.rb_continue:
                if (!handlerTag) {
                    isGoing = true;
                    handlerTag = true;
                    getHandler.post(update_back);
                }
                break;

            // Stops accepting offers: speech stops, any offer popup closes, and the poll is
            // removed with handlerTag cleared so that rb_continue can start it again.
            case R.id.rb_stop:
                if (mTts.isSpeaking()) {
                    mTts.stopSpeaking();
                }
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                isGoing = false;
                handlerTag = false;
                getHandler.removeCallbacks(update_back);
                break;

            // Auth states 0 to 4 open RenZhengActivity with the state as the "tag" extra; state 5
            // opens PayLonelyActivity. Any other value does nothing.
            case R.id.rl_go_renzheng:
                int tag = 0;
                switch (renzhengTag) {
                    case 0:
                        tag = 0;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 1:
                        tag = 1;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 2:
                        tag = 2;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 3:
                        tag = 3;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 4:
                        tag = 4;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(this, PayLonelyActivity.class);
                        startActivity(intent);
                        break;
                }
                break;

            // The status badge uses the same mapping as the banner above.
            case R.id.tv_renzhengzhuantai:
                switch (renzhengTag) {
                    case 0:
                        tag = 0;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 1:
                        tag = 1;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 2:
                        tag = 2;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 3:
                        tag = 3;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 4:
                        tag = 4;
                        intent = new Intent(this, RenZhengActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(this, PayLonelyActivity.class);
                        startActivity(intent);
                        break;
                }

                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the menu content from pop_punchcard on every call, sizes it to the display height
     * and drops it below the anchor. popTag chooses the stop or cancel label and icon, and
     * visibilityTag hides that row once delivery has started. Each clickable view gets its own
     * PopListener.
     */
    private void showPopWindow(Context context, PopupWindow popupWindow, View view) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_punchcard, null);
        popupWindow.setContentView(inflate);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view);
        TextView tv_severice = (TextView) inflate.findViewById(R.id.tv_severice);
        TextView tv_feek = (TextView) inflate.findViewById(R.id.tv_feek);
        TextView tv_stop = (TextView) inflate.findViewById(R.id.tv_stop);
        TextView img_pop = (TextView) inflate.findViewById(R.id.img_pop);
        LinearLayout ll_popuwindow = (LinearLayout) inflate.findViewById(R.id.ll_popuwindow);
        LinearLayout ll_stop_cancel = (LinearLayout) inflate.findViewById(R.id.ll_stop_cancel);

        if (popTag == 0) {
            tv_stop.setText("停止接单");
            img_pop.setBackgroundResource(R.mipmap.tingzhijiedan);
        } else if (popTag == 1) {
            tv_stop.setText("取消订单");
            img_pop.setBackgroundResource(R.mipmap.quxiaodingdan);
        }

        if (visibilityTag) {
            ll_stop_cancel.setVisibility(View.GONE);
        } else {
            ll_stop_cancel.setVisibility(View.VISIBLE);
        }

        tv_severice.setOnClickListener(new PopListener(context));
        tv_feek.setOnClickListener(new PopListener(context));
        tv_stop.setOnClickListener(new PopListener(context));
        ll_popuwindow.setOnClickListener(new PopListener(context));
    }

    private String reason = "";

    /**
     * Cancels orderId with the given reason and the last fix. On success it handles state as
     * finishTask does: the count drops by one but not below zero, the slider goes to stage 1, and
     * then either the next pending order loads or offer fetching resumes with requireType 0. The
     * menu popup is dismissed here as well.
     */
    private void cancelItem(String reason) {
        CancleOrderClient cancleOrderClient = new CancleOrderClient();
        cancleOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        cancleOrderClient.setOrderid(orderId);
        cancleOrderClient.setArea(area);
        cancleOrderClient.setAddress(address);
        cancleOrderClient.setProvince(province);
        cancleOrderClient.setCity(city);
        cancleOrderClient.setLongitude(longitude + "");
        cancleOrderClient.setDimension(latitude + "");
        cancleOrderClient.setReason(reason);

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                cancleOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CancleOrderService cancleOrderService = Parser.getSingleton()
                        .getParserServiceEntity(CancleOrderService.class, t);
                if (cancleOrderService != null) {
                    if (cancleOrderService.getStatus().equals("2203008")) {
                        int orderNum = app.getUserInfoEntity().getOrderNum();
                        if (orderNum > 0) {
                            app.getUserInfoEntity().setOrderNum(orderNum - 1);
                        }
                        orderNum();
                        orderid = "";
                        mPopupWindow.dismiss();
                        mBaiduMap.clear();

                        moveImageView.clear();
                        moveImageView.setText("已装货,开始配送");
                        jiedanTag = 1;
                        navigation = 1;
                        ll_btn.setVisibility(View.GONE);
                        rl_service.setVisibility(View.GONE);
                        isGoing = true;
                        popTag = 0;
                        mTvTitleActivity.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.GONE);
                        if (app.getUserInfoEntity().getOrderNum() > 0) {
                            if (mMapView != null) {
                                mMapView.showZoomControls(false);
                            }
                            if (mPopupWindow1.isShowing()) {
                                mPopupWindow1.dismiss();
                            }
                            if (mTts.isSpeaking()) {
                                mTts.stopSpeaking();
                            }
                            getHandler.removeCallbacks(update_back);
                            rb_stop.setChecked(true);
                            rb_continue.setChecked(false);
                            showMessage("将为您切换到其他订单");
                            getData();
                            currentOrderInfo();
                        } else {
                            mMapView.showZoomControls(true);
                            requireType = 0;
                            getItem();
                        }
                    } else {
                        TldApplaction.loginState(LoadingOrederActivity.this, cancleOrderService);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });

    }

    /**
     * Shows the cancel dialog, which cannot be dismissed by back or an outside touch. The cancel
     * button closes it; OK sends cancelItem when reason is non-empty and otherwise asks for a
     * reason, leaving the dialog open in both cases.
     */
    private void showDialog() {
        final CancelDialog cancelDialog = new CancelDialog(this);
        cancelDialog.show();
        cancelDialog.setCancelable(false);
        TextView cfm_cacel = (TextView) cancelDialog.findViewById(R.id.tv_cancel);
        TextView cfm_ok = (TextView) cancelDialog.findViewById(R.id.tv_ok);
        EditText et_remain = (EditText) cancelDialog.findViewById(R.id.et_remain);
        reason = et_remain.getText().toString();
        cfm_cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });

        cfm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reason.equals("")) {
                    cancelItem(reason);
                } else {
                    showMessage("请输入取消原因");
                }
            }
        });
    }

    /**
     * Stops taking orders at the last fix. On success polling stops, the slider returns to stage 0
     * with its start text, navigation is hidden and disabled, the right button goes back to the
     * 20x20 dp message icon, and the map, speech and offer popup are cleared. Other statuses go to
     * loginState.
     */
    private void endOrder() {
        EndOrderClient endOrderClient = new EndOrderClient();
        endOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        endOrderClient.setAddress(address);
        endOrderClient.setProvince(province);
        endOrderClient.setTcity(city);
        endOrderClient.setArea(area);
        endOrderClient.setLongitude(longitude + "");
        endOrderClient.setDimension(latitude + "");

        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                endOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EndOrderService endOrderService = Parser.getSingleton().getParserServiceEntity
                        (EndOrderService.class, t);
                if (endOrderService != null) {
                    if (endOrderService.getStatus().equals("2203004")) {
                        isGoing = false;
                        getHandler.removeCallbacks(update_back);
                        navigation = 0;
                        moveImageView.clear();
                        moveImageView.setText("向右滑开始接单");
                        tv_navigation.setVisibility(View.INVISIBLE);
                        tv_navigation.setEnabled(false);
                        ll_btn.setVisibility(View.VISIBLE);
                        moveImageView.setVisibility(View.VISIBLE);
                        jiedanTag = 0;
                        int itemWidth = BxUtil.Dp2Px(LoadingOrederActivity.this, 20); // 单位是dip
                        int itemHeight = BxUtil.Dp2Px(LoadingOrederActivity.this, 20); // 单位是dip
                        ViewGroup.LayoutParams layoutParams3 = mTvRightActivity.getLayoutParams();
                        layoutParams3.height = itemHeight;
                        layoutParams3.width = itemWidth;
                        mTvRightActivity.setBackgroundResource(R.mipmap.message);
                        mTvRightActivity.setLayoutParams(layoutParams3);
                        mTvTitleActivity.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.GONE);
                        rl_service.setVisibility(View.GONE);
                        mBaiduMap.clear();

                        if (mTts.isSpeaking()) {
                            mTts.stopSpeaking();
                        }
                        if (mPopupWindow1.isShowing()) {
                            mPopupWindow1.dismiss();
                        }
                    } else {
                        TldApplaction.loginState(LoadingOrederActivity.this, endOrderService);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Two back presses within 2000 ms close the screen. Presses 1500 ms apart finish; presses 2500
     * ms apart only repeat the hint and restart the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showMessage("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private long exitTime = 0;

    /**
     * Back first closes the menu popup and resets view1 to white; only when no menu is showing
     * does it go to exit. Both cases return false after handling the key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                view1.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                exit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    boolean isFirstLoc = true; // 是否首次定位
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    MapView mMapView;
    LatLng latLng;

    /**
     * Fills the offer popup from info, starts its ripple, wires close and grab to PopListener1,
     * and lists every address. It builds one spoken summary (kind, time, route, distance, price,
     * payment) and speaks it, stopping any speech already playing. It then schedules a one-shot
     * check for 20 seconds later that can dismiss the offer and fetch another.
     */
    private void showPopWindow1(Context context, PopupWindow popupWindow, View view, GrabOrderInfo info) {
        View popWindow = LayoutInflater.from(context).inflate(R.layout.dialog_iteminfo, null);
        popupWindow.setContentView(popWindow);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view);
        RippleBackground rippleBackground = (RippleBackground) popWindow.findViewById(R.id.content);
        rippleBackground.startRippleAnimation();

        TextView close = (TextView) popWindow.findViewById(R.id.tv_close);
        // Stored in the field so that qiangdan can disable and re-enable this popup's grab button.
        tv_distribute_addMoney = (ImageView) popWindow.findViewById(R.id.tv_distribute_addMoney);
        TextView tv_state = (TextView) popWindow.findViewById(R.id.tv_state);
        TextView tv_distance = (TextView) popWindow.findViewById(R.id.tv_distance);
        TextView tv_money = (TextView) popWindow.findViewById(R.id.tv_money);
        TextView tv_type_pay = (TextView) popWindow.findViewById(R.id.tv_type_pay);
        TextView tv_result = (TextView) popWindow.findViewById(R.id.tv_result);
        TextView tv_remark = (TextView) popWindow.findViewById(R.id.tv_remark);

        View view_xian4 = popWindow.findViewById(R.id.view_xian4);

        TextView tv_appointime = (TextView) popWindow.findViewById(R.id.tv_appointime);

        tv_distribute_addMoney.setEnabled(true);
        tv_distribute_addMoney.setOnClickListener(new PopListener1());
        close.setOnClickListener(new PopListener1());

        ListView list_location = (ListView) popWindow.findViewById(R.id.list_location);
        LocationAdapter locationAdapter = new LocationAdapter(context);
        list_location.setAdapter(locationAdapter);
        locationAdapter.setData(info.getAddress());
        StringBuilder stringBuilder = new StringBuilder();
        // Type 0 orders have an appointment; the time is turned into a day label, a morning or
        // afternoon marker, and hour and minute text.
        if (info.getType() == 0) {
            tv_state.setText("预约");
            tv_appointime.setVisibility(View.VISIBLE);
            stringBuilder.append("").append("预约单");
            //获取当前系统时间
            SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String nowStr = now.format(new Date(System.currentTimeMillis()));
            String appTime = info.getAppointime();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date start = dateFormat.parse(nowStr);
                Date end = dateFormat.parse(appTime);
                // Both times are cut to midnight of their own day before subtracting, so the
                // result counts calendar days. An appointment late on the day after today gives 1
                // even if it is less than 24 hours away.
                long days = (dateFormat.parse(appTime.substring(0, 10) + " 00:00").getTime() - dateFormat.parse(nowStr.substring(0, 10) + " 00:00").getTime()) / 86400000L;
                String day = "";
                if (days == 0) {
                    day = "今天";
                } else if (days == 1) {
                    day = "明天";
                } else if (days == 2) {
                    day = "后天";
                } else {
                    // substring(8, 10) is the day of month in the yyyy-MM-dd text. Date.getMonth
                    // counts from 0, hence the +1.
                    day = appTime.substring(8, 10);
                    day = end.getMonth() + 1 + "月" + day + "日";
                }

                // Hours before 12 get the morning label. Minutes are not zero-padded, so 9:05
                // becomes "9时5分".
                if (end.getHours() < 12) {
                    day = day + "上午";
                } else {
                    day = day + "下午";
                }

                String hour = end.getHours() + "时";
                String minute = end.getMinutes() + "分";
                day = day + hour + minute;
                tv_appointime.setText(day);
                stringBuilder.append(day);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            tv_state.setText("即时");
            tv_appointime.setVisibility(View.GONE);
            stringBuilder.append("").append("即时单");
        }

        // The route in the summary runs from the first address to the last; middle stops are only
        // listed, not spoken.
        stringBuilder.append("从").append(info.getAddress().get(0).getAddress()).append("到").append
                (info.getAddress().get(info.getAddress().size() - 1).getAddress());
        tv_distance.setText("全程" + info.getMileage() + "公里,预计费用");

        // 有小数部分时显示原金额，否则显示整数
        String money = info.getMoney() + "";
        String afterPoint = money.substring(money.indexOf(".") + 1, money.length());
        if (Integer.parseInt(afterPoint) > 0) {
            double money1 = info.getMoney();
            stringBuilder.append("全程").append(info.getMileage()).append("公里,预计费用").append(money1).append("元");
            tv_money.setText(money1 + "");
        } else {
            int money1 = (int) info.getMoney();
            stringBuilder.append("全程").append(info.getMileage()).append("公里,预计费用").append(money1).append("元");

            tv_money.setText(money1 + "");
        }

        String pretype = "";
        // Payment codes 1 to 4 map to their labels; any other code leaves an empty label, so only
        // "支付" is shown and spoken.
        switch (info.getPayway()) {
            case 1:
                pretype = "钱包";
                break;
            case 2:
                pretype = "支付宝";
                break;
            case 3:
                pretype = "微信";
                break;
            case 4:
                pretype = "现金";
                break;
            default:
                break;
        }
        stringBuilder.append("使用").append(pretype).append("支付");
        tv_type_pay.setText(pretype + "支付");
        tv_result.setText(info.getNeedname());
        tv_remark.setText("备注:" + info.getNote());

        // An empty need name hides its text and the divider above it; an empty note hides the
        // remark.
        if ("".equals(info.getNeedname())) {
            tv_result.setVisibility(View.GONE);
            view_xian4.setVisibility(View.GONE);
        }
        if ("".equals(info.getNote())) {
            tv_remark.setVisibility(View.GONE);
        }

        //播放语音
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
        mTts.startSpeaking(stringBuilder.toString(), mSynListener);

        // Only one timeout may be pending, so the one from an earlier offer is cancelled before
        // the new one is scheduled.
        if (popTimer != null) {
            popTimer.cancel();
        }
        Timer timer = new Timer();
        popTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fires 20 s after the popup opens, but only if lastRefreshTime is more than 10 s
                // old, meaning no newer offer has arrived in that time. The Timer thread cannot
                // touch views, so it posts message 1000 to mHandler.
                if (System.currentTimeMillis() - lastRefreshTime > 10 * 1000) {
                    Message message = new Message();
                    message.what = 1000;
                    mHandler.sendMessage(message);
                }
            }
        }, 20000);

    }

    /**
     * Time of the last offer received by getItem; the popup timeout compares against it.
     */
    long lastRefreshTime;

    /**
     * The pending popup timeout; showPopWindow1 replaces it and onDestroy cancels it.
     */
    private Timer popTimer;

    /**
     * Created on the main thread, so it carries the Timer's message back to the UI thread. Message
     * 1000 dismisses a stale offer and, if the driver still accepts offers, fetches the next.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                Log.i("Timer", "十秒钟重新刷新订单");
                if (isGoing) {
                    getItem();
                }
            }
        }
    };

    boolean isopen = false;

    /**
     * Each fix overwrites the location fields that every request sends, then recentres the map.
     * Before the first fix, latitude and longitude are 0.0 and the strings are null.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            province = location.getProvince();
            Log.v("province", "" + province);
            city = location.getCity();
            Log.v("city", "" + city);
            area = location.getDistrict();
            address = location.getAddrStr();
            setMap(latitude, longitude);

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }

    /**
     * Handles the menu popup items. Whatever was tapped, the menu is closed afterwards and view1
     * is reset to white.
     */
    public class PopListener implements View.OnClickListener {
        Context mContext;

        public PopListener(Context context) {
            this.mContext = context;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_feek:
                    startActivity(new Intent(mContext, FeekActivity.class));
                    break;
                case R.id.tv_severice:
                    Intent intent1 = new Intent(LoadingOrederActivity.this, MyWebViewActivity.class);
                    intent1.putExtra("url", "http://freight.example/base/onlinekefu.do?type=2");
                    intent1.putExtra("title", "在线客服");
                    startActivity(intent1);
                    break;
                // With popTag 0 this ends order-taking at once; with popTag 1 it opens the cancel
                // screen with the order and the last fix, and onActivityResult handles the return.
                case R.id.tv_stop:
                    if (popTag == 0) {
                        endOrder();
                    } else if (popTag == 1) {
                        Intent intent = new Intent(LoadingOrederActivity.this, CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("area", area);
                        intent.putExtra("address", address);
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("longitude", longitude + "");
                        intent.putExtra("latitude", latitude + "");

                        // Request code 1 is the only code that onActivityResult acts on.
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.ll_popuwindow:
                    break;
            }
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                view1.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Grab button of the offer popup currently shown. showPopWindow1 re-finds it each time, so
     * qiangdan's callbacks act on the newest popup's button.
     */
    ImageView tv_distribute_addMoney;


    /**
     * Grabs the offer whose id comes from the latest getItem response. On the expected status,
     * speech and the offer popup stop. With no pending orders the grabbed order becomes the active
     * one and is loaded; with pending orders it is only counted and a message says it was added.
     * Any other status re-enables grabbing and fetches the next offer.
     */
    private void qiangdan() {
        GrabOrderClient grabOrderClient = new GrabOrderClient();
        grabOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        grabOrderClient.setOrderid(getGrabOrderInfoService.getResults().getOrderid());
        MyBxHttp.getBXhttp().post("https://freight.example/driverOrderAction/service.do",
                grabOrderClient.getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        GrabOrderService grabOrderService = Parser.getSingleton()
                                .getParserServiceEntity(GrabOrderService.class, t);
                        if (grabOrderService != null) {
                            if (grabOrderService.getStatus().equals("2203011")) {
                                if (mMapView != null) {
                                    mMapView.showZoomControls(false);
                                }
                                if (mTts.isSpeaking()) {
                                    mTts.stopSpeaking();
                                }
                                if (mPopupWindow1.isShowing()) {
                                    mPopupWindow1.dismiss();
                                }
                                // Example: a count of 0 becomes 1, polling stops and the code
                                // below loads the order. A count of 2 becomes 3, accepting
                                // continues, and the method returns before the screen changes.
                                int orderCount = app.getUserInfoEntity().getOrderNum();
                                if (orderCount == 0) {
                                    getHandler.removeCallbacks(update_back);
                                    rb_stop.setChecked(true);
                                    rb_continue.setChecked(false);
                                    app.getUserInfoEntity().setOrderNum(orderCount + 1);
                                    orderNum();
                                } else if (orderCount > 0) {
                                    isGoing = true;
                                    app.getUserInfoEntity().setOrderNum(orderCount + 1);
                                    orderNum();
                                    showMessage("新订单已加入，请在行程中查看");
                                    return;
                                }

                                mTvTitleActivity.setVisibility(View.GONE);
                                radioGroup.setVisibility(View.VISIBLE);
                                moveImageView.clear();
                                moveImageView.setText("已装货,开始配送 >>");
                                ll_btn.setVisibility(View.VISIBLE);
                                tv_navigation.setVisibility(View.VISIBLE);
                                tv_navigation.setEnabled(true);
                                isGoing = false;
                                getData();
                                currentOrderInfo();
                            } else {
                                // A rejected grab resumes offers. If loginState or the refetch
                                // throws, the driver is told the order was taken.
                                try {
                                    TldApplaction.loginState(LoadingOrederActivity.this, grabOrderService);
                                    isGoing = true;
                                    tv_distribute_addMoney.setEnabled(true);
                                    if (isGoing) {
                                        getItem();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showMessage("订单已被抢");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A network failure only re-enables the grab button; isGoing stays false,
                        // so no new fetch starts here.
                        super.onFailure(errorNo, strMsg);
                        tv_distribute_addMoney.setEnabled(true);
                    }
                });
    }

    /**
     * Main-thread handler that schedules update_back for offer polling.
     */
    Handler getHandler = new Handler();
    /**
     * Set whenever update_back is posted, so that rb_continue and getItem do not queue it twice.
     * getItem clears it when an offer arrives, and rb_stop clears it.
     */
    private boolean handlerTag = false;
    // 每3秒轮询一次新订单
    Runnable update_back = new Runnable() {
        // Each run sends one offer request and reposts itself 3000 ms later whatever the reply, so
        // polling continues until removeCallbacks is called.
        @Override
        public void run() {
            getItem();
            getHandler.postDelayed(update_back, 3000);
        }
    };

    /**
     * Handles the offer popup. Close stops speech, dismisses the popup and fetches the next offer
     * if the driver still accepts them.
     */
    public class PopListener1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close:
                    if (mTts.isSpeaking()) {
                        mTts.stopSpeaking();
                    }
                    if (mPopupWindow1.isShowing()) {
                        mPopupWindow1.dismiss();
                    }
                    if (isGoing) {
                        getItem();
                    }
                    break;
                case R.id.tv_distribute_addMoney:
                    // Disabling the button blocks a second grab while the request is in flight.
                    // Clearing isGoing stops the popup timeout from fetching a new offer
                    // meanwhile.
                    tv_distribute_addMoney.setEnabled(false);
                    isGoing = false;
                    qiangdan();
                    break;
            }
        }
    }

    private boolean visibilityTag = false;

    /**
     * Handles push events posted through EventBus. Tag 1 is a cancelled order: the pending count
     * drops by one but not below zero, and only a cancel matching orderid resets the screen and
     * moves to the next order or to offers. Tag 2 reloads the profile; other tags are ignored.
     */
    @Subscribe
    public void onEventMainThread(NotificationEntity notificationEntity) {
        if (notificationEntity.getTag() == 1) {
            int orderCount = app.getUserInfoEntity().getOrderNum();
            if (orderCount > 0) {
                app.getUserInfoEntity().setOrderNum(orderCount - 1);
            }
            orderNum();
            // A cancel for an order other than the one on screen only updates the count and shows
            // a message.
            if (!notificationEntity.getOrder().equals(orderid)) {
                showMessage("您有订单被取消,请在行程中查看");
                return;
            }
            intentOrderId = "";
            visibilityTag = false;
            mBaiduMap.clear();

            showMessage("用户取消了订单");
            moveImageView.clear();
            moveImageView.setText("已装货,开始配送");
            jiedanTag = 1;
            navigation = 1;
            ll_btn.setVisibility(View.GONE);
            rl_service.setVisibility(View.GONE);
            isGoing = true;
            popTag = 0;
            mTvTitleActivity.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
            if (app.getUserInfoEntity().getOrderNum() > 0) {
                if (mMapView != null) {
                    mMapView.showZoomControls(false);
                }
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                if (mTts.isSpeaking()) {
                    mTts.stopSpeaking();
                }
                getHandler.removeCallbacks(update_back);
                rb_stop.setChecked(true);
                rb_continue.setChecked(false);
                showMessage("将为您切换到其他订单");
                getData();
                currentOrderInfo();
            } else {
                mMapView.showZoomControls(true);
                requireType = 0;
                getItem();
            }
        } else if (notificationEntity.getTag() == 2) {
            getData();
        }
    }

    /**
     * Undoes what setup started: the location service, map view, EventBus registration, offer
     * polling, location client, popup timer, queued timeout messages, speech synthesizer and route
     * search. mMapView is set to null after its own onDestroy, so later code must not use it.
     */
    @Override
    protected void onDestroy() {
        stopService(intent);
        mMapView.onDestroy();
        mMapView = null;
        EventBus.getDefault().unregister(this);
        getHandler.removeCallbacks(update_back);
        mLocClient.stop();
        if (popTimer != null) {
            popTimer.cancel();
        }
        // A timeout message the timer has already queued is dropped, so it cannot touch popups
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * The map view and the push SDK both need to be told about resume and pause; onPause mirrors
     * this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);

        mMapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //tts相关
    private SpeechSynthesizer mTts;
    /**
     * Becomes true after the first currentOrderInfo reply that reaches its end. Until then a
     * stage-0 slide only resets the slider.
     */
    private boolean prepare = false;

    /**
     * Creates the speech synthesizer that announces offers and sets its voice, speed, volume and
     * cloud engine. initWidget calls it before any popup can speak, because several paths call
     * mTts without a null check.
     */
    private void initIat() {
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        //合成参数设置
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");// 设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "50");// 设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "80");// 设置音量，范围 0~100
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);// 设置云端
    }

    /**
     * Passed to every startSpeaking call. None of its callbacks act, so speech runs without
     * feedback to this screen.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //开始播放
        public void onSpeakBegin() {

        }

        //暂停播放
        public void onSpeakPaused() {

        }

        public void onSpeakResumed() {

        }

        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError speechError) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    //显示待处理行程数
    private void orderNum() {
        // Shows the pending-orders link only for more than one order, since one order is the one
        // on screen. A count of 1 hides it; 3 shows "您有3个行程待处理>".
        if (app.getUserInfoEntity().getOrderNum() > 1) {
            currentOrder.setVisibility(View.VISIBLE);
            currentOrder.setText("您有" + app.getUserInfoEntity().getOrderNum() + "个行程待处理>");
        } else {
            currentOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单页返回后刷新订单状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs after the cancel screen closes. Only request code 1 with a non-null Intent is
        // handled: the order is treated as cancelled, the count drops by one but not below zero,
        // and, as in cancelItem, the next pending order loads or offer fetching resumes with
        // requireType 0.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                intentOrderId = "";
                int orderCount = app.getUserInfoEntity().getOrderNum();
                if (orderCount > 0) {
                    app.getUserInfoEntity().setOrderNum(orderCount - 1);
                }
                orderNum();
                orderid = "";
                mPopupWindow.dismiss();
                mBaiduMap.clear();

                moveImageView.clear();
                moveImageView.setText("已装货,开始配送");
                jiedanTag = 1;
                navigation = 1;
                ll_btn.setVisibility(View.GONE);
                rl_service.setVisibility(View.GONE);
                isGoing = true;
                popTag = 0;
                mTvTitleActivity.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                if (app.getUserInfoEntity().getOrderNum() > 0) {
                    if (mMapView != null) {
                        mMapView.showZoomControls(false);
                    }
                    if (mPopupWindow1.isShowing()) {
                        mPopupWindow1.dismiss();
                    }
                    if (mTts.isSpeaking()) {
                        mTts.stopSpeaking();
                    }
                    getHandler.removeCallbacks(update_back);
                    rb_stop.setChecked(true);
                    rb_continue.setChecked(false);
                    Log.i("TTAAG", "将为您切换到其他订单");
                    showMessage("将为您切换到其他订单");
                    getData();
                    currentOrderInfo();
                } else {
                    mMapView.showZoomControls(true);
                    requireType = 0;
                    getItem();
                }
                break;
        }
    }

    /**
     * Popup that congratulates the driver on certification. initWidget creates it, and
     * SharePopListener closes it.
     */
    PopupWindow renzhengPop;

    /**
     * 认证成功的提示popupwindow
     *
     * @param context
     * @param popupWindow
     */
    private void showRenZhengPopWindow(Context context, PopupWindow popupWindow) {
        // Fills renzhengPop with the share layout at full display height, anchored below the base
        // class's view1. The close icon and the four share icons each get a SharePopListener.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_renzheng_success, null);
        popupWindow.setContentView(inflate);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(super.view1);

        ImageView iv_cha = (ImageView) inflate.findViewById(R.id.iv_cha);
        ImageView iv_qq = (ImageView) inflate.findViewById(R.id.iv_qq);
        ImageView iv_Qzeon = (ImageView) inflate.findViewById(R.id.iv_Qzeon);
        ImageView iv_wx = (ImageView) inflate.findViewById(R.id.iv_wx);
        ImageView iv_wx_circle = (ImageView) inflate.findViewById(R.id.iv_wx_circle);

        iv_cha.setOnClickListener(new SharePopListener());
        iv_qq.setOnClickListener(new SharePopListener());
        iv_Qzeon.setOnClickListener(new SharePopListener());
        iv_wx.setOnClickListener(new SharePopListener());
        iv_wx_circle.setOnClickListener(new SharePopListener());
    }

    /**
     * Reports share results. Errors and cancels show a toast naming the platform, and an error's
     * message is logged when present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LoadingOrederActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LoadingOrederActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Each click builds the same web share item with a thumbnail, title and description. iv_cha
     * closes the popup, and the four other icons share to the SHARE_MEDIA platform that matches
     * them, reporting through umShareListener.
     */
    public class SharePopListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UMImage image = new UMImage(LoadingOrederActivity.this, R.mipmap.anzhuo);
            UMWeb web = new UMWeb("https://www.baidu.com/");
            web.setTitle("This is music title");//标题
            web.setThumb(image);  //缩略图
            web.setDescription("my description");//描述
            switch (v.getId()) {
                case R.id.iv_cha:
                    if (renzhengPop.isShowing()) {
                        renzhengPop.dismiss();
                    }
                    break;
                case R.id.iv_qq:
                    new ShareAction(LoadingOrederActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.iv_Qzeon:
                    new ShareAction(LoadingOrederActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.iv_wx:
                    new ShareAction(LoadingOrederActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
                case R.id.iv_wx_circle:
                    new ShareAction(LoadingOrederActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();
                    break;
            }

        }
    }

    // 导航语音播报状态监听
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * Handler given to the navigation engine's init; it ignores every message.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };


    /**
     * For the base request, any result other than granted (0) shows a toast and stops; if every
     * result is granted, initNavi runs. For the phone-state request, navigation is retried with
     * the stored coordinate type whatever the results are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != 0) {
                    Toast.makeText(LoadingOrederActivity.this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            initNavi();
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
            }
            routeplanToNavi(mCoordinateType);
        }
    }

    /**
     * Initialises the navigation engine with the folder prepared by initDirs. initSuccess sets
     * hasInitSuccess and applies initSetting, initFailed shows a toast, and onAuthResult keeps a
     * status text in authinfo.
     */
    private void initNavi() {

        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败," + msg;

                }
            }

            @Override
            public void initStart() {

            }

            @Override
            public void initSuccess() {
                hasInitSuccess = true;
                initSetting();
            }

            @Override
            public void initFailed() {
                Toast.makeText(LoadingOrederActivity.this, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
            }

        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * True only if every permission in authBaseArr is granted for this package; the first one
     * missing returns false.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check as hasBasePhoneAuth, applied to authComArr.
     */
    private boolean hasCompletePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns on the engine's road-condition bar, voice mode and live traffic; called only after
     * initSuccess.
     */
    private void initSetting() {
        //显示路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);

        //语音模式
        BNaviSettingManager.setVoiceMode(1);

        //设置实时路况
        BNaviSettingManager.setRealRoadCondition(1);
    }

    /**
     * Remembered so that the phone-state permission callback can retry routeplanToNavi with the
     * same type.
     */
    private BNRoutePlanNode.CoordinateType mCoordinateType = null;

    /**
     * Builds a start and end node and launches the navigator. Without init only a toast is shown,
     * and the method continues. On Android M and later, a missing phone-state permission is
     * requested once and this call returns; later calls without it show a toast and go on. Only
     * BD09LL uses the driver's fix and the go-target; the other types use fixed nodes.
     */
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {
        mCoordinateType = coType;
        if (!hasInitSuccess) {
            Toast.makeText(this, "还未初始化!", Toast.LENGTH_SHORT).show();
        }

        // 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 保证导航功能完备
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    this.requestPermissions(authComArr, authComRequestCode);
                    return;
                } else {
                    Toast.makeText(this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }

        }


        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(116.30142, 40.05087, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.39750, 39.90882, "北京天安门", null, coType);
                break;
            }
            case WGS84: {
                sNode = new BNRoutePlanNode(116.300821, 40.050969, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.397491, 39.908749, "北京天安门", null, coType);
                break;
            }
            case BD09_MC: {
                sNode = new BNRoutePlanNode(12947471, 4846474, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(12958160, 4825947, "北京天安门", null, coType);
                break;
            }
            case BD09LL: {
                sNode = new BNRoutePlanNode(longitude, latitude, address, null, coType);
                eNode = new BNRoutePlanNode(golongitude, godimension, goaddress, null, coType);
                break;
            }
            default:
                ;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);

            // The list holds exactly the two nodes, start then end. The listener keeps the start
            // node to pass on to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * Receives the route-plan outcome. On success it opens BNDemoGuideActivity with the start node
     * under ROUTE_PLAN_NODE plus the current latitude and longitude, unless activityList already
     * holds an activity whose class name ends with that name. On failure it shows a toast.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            for (Activity ac : activityList) {
                if (ac.getClass().getName().endsWith("BNDemoGuideActivity")) {
                    return;
                }
            }
            Intent intent = new Intent(LoadingOrederActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, (BNRoutePlanNode) mBNRoutePlanNode);
            bundle.putDouble("longitude", longitude);
            bundle.putDouble("latitude", latitude);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(LoadingOrederActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bundle key under which the start node is passed to the guide screen.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Last fix from MyLocationListener; 0.0 until the first one arrives. All requests and routes
     * use these values.
     */
    double latitude;
    double longitude;
    private String city;
    private String province;
    private String area;
    private String address;

    public static final String INPUT_LICENSE_KEY = "LICENSE";
    public static final String INPUT_LICENSE_COMPLETE = "com.example.licensekeyboard.input.comp";

}
