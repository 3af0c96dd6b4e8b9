/*
 * Runs the driver's home screen: a map that follows the device location, a slide control that
 * moves an order through its stages, a polling loop that offers new orders in a spoken popup, and
 * a side drawer of account links. Each location update from MyLocationListener refreshes the
 * shared province, city, coordinates and address, uploads them and recentres the map, and every
 * order request then reads those fields. getData loads the profile into results, and
 * currentOrderInfo then picks the stage (navigation 0, 1 or 2) and the route target. Polling runs
 * while isGoing is true: getItem reschedules itself through getHandler every 3 s until an offer
 * arrives, and qiangdan, finishTask, cancelItem and endOrder each switch between polling and order
 * handling.
 */
package com.bx.bx_tld;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.bx.bx_tld.activity.MyMoneyActivity;
import com.bx.bx_tld.activity.MyOrderActivity;
import com.bx.bx_tld.activity.MyWalletActivity;
import com.bx.bx_tld.activity.PersonalInfoActivity;
import com.bx.bx_tld.activity.SettingActivity;
import com.bx.bx_tld.activity.WebViewActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.adapter.LocationAdapter;
import com.bx.bx_tld.adapter.MainAddressAdapter;
import com.bx.bx_tld.adapter.RouteLineAdapter;
import com.bx.bx_tld.dialog.CancelDialog;
import com.bx.bx_tld.dialog.UpdateDialog;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.NotificationEntity;
import com.bx.bx_tld.entity.UserInfoEntity;
import com.bx.bx_tld.entity.cancelItme.CancleOrderClient;
import com.bx.bx_tld.entity.cancelItme.CancleOrderService;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrder;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrderAddressInfo;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrderInfo;
import com.bx.bx_tld.entity.currentOrderInfo.GetCurrentOrderClient;
import com.bx.bx_tld.entity.currentOrderInfo.GetCurrentOrderService;
import com.bx.bx_tld.entity.endorder.EndOrderClient;
import com.bx.bx_tld.entity.endorder.EndOrderService;
import com.bx.bx_tld.entity.finishService.ServedOrderClient;
import com.bx.bx_tld.entity.finishService.ServedOrderService;
import com.bx.bx_tld.entity.lamp.LampInfo;
import com.bx.bx_tld.entity.lamp.LampInfoClient;
import com.bx.bx_tld.entity.lamp.LampInfoService;
import com.bx.bx_tld.entity.loadinglocation.UpdataLocationClient;
import com.bx.bx_tld.entity.loadinglocation.UpdataLocationService;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoClient;
import com.bx.bx_tld.entity.main.GetGrabOrderInfoService;
import com.bx.bx_tld.entity.main.GrabOrderAddressInfo;
import com.bx.bx_tld.entity.main.GrabOrderInfo;
import com.bx.bx_tld.entity.main.startget.StartOrderClient;
import com.bx.bx_tld.entity.main.startget.StartOrderService;
import com.bx.bx_tld.entity.qiangdan.GrabOrderClient;
import com.bx.bx_tld.entity.qiangdan.GrabOrderService;
import com.bx.bx_tld.entity.startreach.StartedOrderClient;
import com.bx.bx_tld.entity.startreach.StartedOrderService;
import com.bx.bx_tld.entity.updata.VersionUpdateClientEntity;
import com.bx.bx_tld.entity.updata.VersionUpdateServiceEntity;
import com.bx.bx_tld.entity.userinfo.GetPersonalInfoClient;
import com.bx.bx_tld.entity.userinfo.GetPersonalInfoService;
import com.bx.bx_tld.entity.userinfo.PersonalInfo;
import com.bx.bx_tld.utils.APKVersionCodeUtils;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.DrivingRouteOverlay;
import com.bx.bx_tld.utils.LocationUtil;
import com.bx.bx_tld.utils.MoveImageView;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.OverlayManager;
import com.bx.bx_tld.utils.RippleBackground;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.utils.UpData;
import com.bx.bx_tld.widget.MyMarqueeView;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements OnGetRoutePlanResultListener, View.OnClickListener {
    /**
     * Bundle key under which onJumpToNavigator passes the start node to the guide screen.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String INPUT_LICENSE_KEY = "LICENSE";
    public static final String INPUT_LICENSE_COMPLETE = "org.example.licensekeyboard.input.comp";
    /**
     * Request code for the permission prompt issued in initData. onRequestPermissionsResult
     * answers a refusal of the first permission in that request, location, with a dialog that
     * opens the location settings.
     */
    public static final int REQUESTCODE_START = 222;
    /**
     * Request code for the unknown-sources settings screen that the update dialog opens on API 26
     * and above. Under this code, onActivityResult checks the install permission again before it
     * downloads.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    /**
     * Name of the folder that initDirs creates under external storage and that initNavi hands to
     * the navigation SDK as its working directory.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private static final int accuracyCircleFillColor = -1426063480;
    private static final int accuracyCircleStrokeColor = -1442775296;
    /**
     * Permissions checked by hasCompletePhoneAuth before navigation is launched. Missing ones are
     * requested once, with authComRequestCode.
     */
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Permissions checked by hasBasePhoneAuth. A result under authBaseRequestCode reruns initNavi
     * only when every entry was granted.
     */
    private static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int authComRequestCode = 2;
    private static final int authBaseRequestCode = 1;
    /**
     * Static registry shared by all instances. The two-argument onCreate adds this activity, and
     * DemoRoutePlanListener scans the list so that a guide screen is not opened twice.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    private static final int REQUESTCODE_LOCATION = 100;
    @Bind(R.id.head)
    SimpleDraweeView mHead;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.tv_main_version)
    TextView mTvVersion;
    @Bind(R.id.ll_update)
    RelativeLayout mLlUpdate;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.my_order)
    TextView mMyOrder;
    @Bind(R.id.tv_agent)
    TextView mTvService;
    @Bind(R.id.share)
    TextView mShare;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.view_xian2)
    View mViewXian2;
    @Bind(R.id.id_framelayout)
    FrameLayout mIdFramelayout;
    @Bind(R.id.rl_service)
    RelativeLayout rl_service;
    @Bind(R.id.id_drawer)
    RelativeLayout mIdDrawer;
    @Bind(R.id.id_drawerlayout)
    DrawerLayout mIdDrawerlayout;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.ll_right)
    RelativeLayout mLlRight;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ll_mywmoney)
    LinearLayout mLlMoney;
    @Bind(R.id.view_xian1)
    View mViewXian1;
    @Bind(R.id.my_wallet)
    TextView mMyWallet;
    @Bind(R.id.my_money)
    TextView mMyMoney;
    @Bind(R.id.my_huoyuan)
    TextView mMyHuoyuan;
    @Bind(R.id.tv_chengjiaodan)
    TextView tv_chengjiaodan;
    @Bind(R.id.tv_xinyongxi)
    TextView tv_xinyongzhi;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_quxiaodan)
    TextView tv_quxiaodan;
    @Bind(R.id.tv_red)
    TextView tv_red;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rb_continue)
    RadioButton rb_continue;
    @Bind(R.id.rb_stop)
    RadioButton rb_stop;
    @Bind(R.id.zhongdianlist)
    ListView zhongdianlist;
    @Bind(R.id.tv_navigation)
    TextView tv_navigation;
    @Bind(R.id.tv_myLocal)
    TextView tv_myLocal;
    @Bind(R.id.ll_btn)
    LinearLayout ll_btn;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.tv_customerName)
    TextView tv_customerName;
    @Bind(R.id.sdv_customerHead)
    SimpleDraweeView sdv_customerHead;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_currentOrder)
    TextView currentOrder;
    @Bind(R.id.tv_renzhengzhuantai)
    TextView tv_renzhengzhuantai;
    @Bind(R.id.rl_go_renzheng)
    RelativeLayout rl_go_renzheng;
    @Bind(R.id.tv_start_phone)
    TextView mTvStartPhone;
    @Bind(R.id.tv_qidian_info)
    TextView tv_qidian_info;
    @Bind(R.id.yuyueshijian)
    TextView yuyueshijian;
    @Bind(R.id.ll_yuyuehsijian)
    LinearLayout ll_yuyuehsijian;
    @Bind(R.id.marqueeView)
    MyMarqueeView marqueeView;
    @Bind(R.id.tv_qidian_info_area)
    TextView mTvStartAddressdetai;
    @Bind(R.id.tv_qidian_name)
    TextView mTvStartName;
    @Bind(R.id.tv_note)
    TextView mTvNote;
    @Bind(R.id.moveImageView)
    MoveImageView moveImageView;
    @Bind(R.id.view1)
    View view1;
    private int count = 0;
    /**
     * Map controller taken from mMapView in startLocation. Most order transitions clear it before
     * they draw a new marker or route.
     */
    private BaiduMap mBaiduMap;
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;
    /**
     * Mirrors the drawer state through the drawer listener. The ll_return click reads it to choose
     * between closing and opening the drawer.
     */
    boolean isopen = false;
    /**
     * Reused popup for the top-right menu, filled by showPopWindow. PopListener and the back key
     * dismiss it.
     */
    PopupWindow mPopupWindow;
    /**
     * Reused popup that shows a grab offer. It is dismissed before every new offer, on grab, on
     * close, on stop, and by the 40 s popTimer message.
     */
    PopupWindow mPopupWindow1;
    PopupWindow renzhengPop;
    /**
     * 0 while idle and 1 once an order is being handled. It decides whether ll_right opens the
     * message list or the menu popup, and whether redVis may show the red dot.
     */
    private int jiedanTag = 0;
    //定位
    LocationClient mLocClient;
    boolean isFirstLoc = true;
    MapView mMapView;
    BitmapDescriptor mCurrentMarker;
    /**
     * Time of the last back press that showed the exit hint. exit compares the next press against
     * it with a 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * Stage of the slide control. At 0 a slide starts taking orders, at 1 it reports the goods
     * loaded through startReach, and at 2 it finishes the delivery after the 100 m arrival check.
     */
    private int navigation = 0;
    private String mSDCardPath = null;

    String authinfo = null;
    /**
     * Id sent with the reach, finish and cancel requests and passed to CancelOrderActivity.
     * currentOrderInfo sets it together with orderid.
     */
    private String orderId = "";
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    private UpdateDialog mUpdateDialog;
    /**
     * True while new offers should be polled. getItem reschedules itself only while this is set,
     * and mHandler and the offer close button restart getItem only when it is true.
     */
    private boolean isGoing = false;
    /**
     * Location fields refreshed on every location update in MyLocationListener and copied into
     * every order and upload request. province and city hold at most their first two characters.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    double latitude;
    double longitude;
    /**
     * Target of the current route and of the arrival check. It is the first address in stage 1 and
     * the last address in stage 2.
     */
    Double golongitude;
    Double godimension;
    /**
     * Set when an offer popup is shown. The popTimer task closes the popup only if more than 10 s
     * have passed since this moment.
     */
    long lastGrabTime;
    private Timer popTimer;
    RoutePlanSearch mSearch = null;
    String startNodeStr = "";
    String endNodeStr = "";
    /**
     * Stays false, so MyDrivingRouteOverlay returns null instead of the start and end icons.
     */
    boolean useDefaultIcon = false;
    RouteLine route = null;
    DrivingRouteResult nowResultdrive = null;
    OverlayManager routeOverlay = null;
    Double endlongitude = 0.0, enddimension = 0.0;
    private String endAddress = "";
    String goaddress = "";
    DateFormat df;
    SimpleDateFormat current_formatter;
    DateFormat current_df;

    MainAddressAdapter mMainAddressAdapter;
    /**
     * Selects the third item of the menu popup. At 0 it is a stop-taking entry that calls
     * endOrder; at 1 it is a cancel entry that opens CancelOrderActivity.
     */
    private int popTag = 0;
    /**
     * Becomes true when a currentOrderInfo response has been fully applied. Until then a slide in
     * stage 0 only resets the slider.
     */
    private boolean prepare = false;
    /**
     * Drives the polling loop. Each message it receives calls getItem, and getItem posts the next
     * empty message 3000 ms later while isGoing holds. removeCallbacksAndMessages(null) on this
     * handler stops the loop.
     */
    private final Handler getHandler = new MyHandler(this);
    /**
     * Marks that a delayed poll message is pending, so rb_continue does not start a second chain.
     * startGet, finishTask and the cancel notification set it to false before they call getItem
     * directly.
     */
    private boolean handlerTag = false;
    /**
     * When true, showPopWindow hides the stop/cancel row of the menu. It is set in stage 2 and
     * cleared when the order ends.
     */
    private boolean visibilityTag = false;
    /**
     * Id of the order on screen. A cancel notification is compared against it to tell whether the
     * cancelled order is the one being shown.
     */
    private String orderid = "";
    private String reason = "";
    /**
     * Copy of the verification case chosen by setState: 0 to 6, or 7 for a penalty. The banner and
     * badge clicks map it to the tag passed to RenZhengActivity.
     */
    private int renzhengTag = 0;
    private UpdataLocationClient updataLocationClient;
    private int itemStateTag = 0;
    /**
     * Type sent with each grab-offer query. It is 0 when idle. Once a current order loads, it is 2
     * if the order is immediate, its appointment is at most 30 minutes away, or the profile flag
     * is 1.
     */
    private int requireType = 0;
    private boolean onRestart = false;
    private int orderFlag=0;
    /**
     * 运单id
     */
    private String return_orderId="";

    Intent intent;
    /**
     * Timer used only by setTimer and cancelTimer. After cancel, a java.util.Timer refuses new
     * tasks with IllegalStateException.
     */
    Timer timer = new Timer();
    private double angle = 0;
    /**
     * True while the server reports a current order. setState then skips the penalty block, so an
     * order in progress keeps its buttons.
     */
    private boolean hasItem = false;
    /**
     * Views for the scrolling notice. setMarqueeView appends to this list instead of replacing it.
     */
    List<View> views = new ArrayList<>();
    /**
     * Bound to the main thread, where the activity is constructed. The popTimer task runs on a
     * Timer thread, so it posts what 1000 here to reach the popup. The handler closes the offer
     * and resumes polling if isGoing holds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                if (isGoing) {
                    getItem();
                }
            }

        }
    };
    /**
     * Handed to the navigation SDK at init. Every message falls through to default and is ignored.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                default:
                    break;
            }
        }
    };
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {

        }

        @Override
        public void playStart() {

        }
    };
    /**
     * Remembers the coordinate type of the last navigation attempt, so the permission callback for
     * authComRequestCode can call routeplanToNavi again with it.
     */
    private BNRoutePlanNode.CoordinateType mCoordinateType = null;

    /**
     * Request object reused by every getItem call. The matching service field is nulled before
     * each post and then holds the last parsed offer, which qiangdan reads to learn which order to
     * grab.
     */
    private GetGrabOrderInfoClient getGrabOrderInfoClient;
    private GetGrabOrderInfoService getGrabOrderInfoService;

    private GetPersonalInfoClient mGetPersonalInfoClient;
    private GetPersonalInfoService mGetPersonalInfoService;

    private GetCurrentOrderClient getCurrentOrderClient;
    private GetCurrentOrderService getCurrentOrderService;
    private VersionUpdateClientEntity versionUpdateClientEntity;

    /**
     * Current order set by currentOrderInfo. The stage 1 slide, the route targets and both dial
     * buttons read it.
     */
    private CurrentOrderInfo mCurrentOrderInfo;

    /**
     * Reports share outcomes. Errors and cancels show a toast with the platform name; success only
     * logs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MainActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MainActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
    /**
     * Profile from the last successful getData, null until then. While it is null, setState does
     * nothing and the account clicks that check authState return early.
     */
    PersonalInfo results;
    private String url;
    /**
     * 抢单按钮
     */
    ImageView tv_distribute_addMoney;
    /**
     * Pattern for the current time in showPopWindow1. The offer's appointment string is parsed
     * with df, which uses the same pattern, so both values compare in the same form.
     */
    SimpleDateFormat formatter;
    /**
     * Speech engine created in initIat. showPopWindow1 reads each offer aloud, and the paths that
     * close the offer stop the speech first.
     */
    private SpeechSynthesizer mTts;
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }
    };
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    /**
     * 初始化语音合成对象
     */
    private void initIat() {
        // Creates the speech engine with a fixed voice, speed 50, volume 80 and cloud synthesis.
        // initWidget calls it before any offer can be spoken.
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("volume", "80");
        mTts.setParameter("engine_type", "cloud");
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
    }

    /**
     * Adds the activity to activityList, the list that onJumpToNavigator scans.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        activityList.add(this);
    }

    /**
     * Creates the request objects that later calls reuse, and the date formats used for
     * appointments. initData runs it before updata, getData and the location callbacks, which use
     * these objects.
     */
    private void initNew() {
        updataLocationClient = new UpdataLocationClient();
        mMainAddressAdapter = new MainAddressAdapter(this);
        getGrabOrderInfoClient = new GetGrabOrderInfoClient();
        mGetPersonalInfoClient = new GetPersonalInfoClient();
        getCurrentOrderClient = new GetCurrentOrderClient();
        versionUpdateClientEntity = new VersionUpdateClientEntity();
        // formatter and df share the full year-month-day pattern used for offer appointments.
        // current_formatter and current_df use a month-day pattern with no year for the current
        // order, so both times parse into the same default year and differ only in month, day and
        // time.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        current_formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        current_df = new SimpleDateFormat("MM月dd日 HH:mm");
    }

    /**
     * Sets up the screen after binding: speech engine, EventBus registration for
     * onEventMainThread, route search with this activity as its result listener, and empty popups
     * that are filled later. It registers this activity as click listener for the drawer, header
     * and order controls. The drawer is locked closed, so it opens only from the ll_return button.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initIat();
        mIdDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EventBus.getDefault().register(this);
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        MainActivityEntity.setMainActivity(this);
        mPopupWindow = new PopupWindow();
        mPopupWindow1 = new PopupWindow();
        renzhengPop = new PopupWindow();
        mTvTitleActivity.setText("快达货运");
        mMyOrder.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mHead.setOnClickListener(this);
        mMyMoney.setOnClickListener(this);
        mMyHuoyuan.setOnClickListener(this);
        mMyWallet.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        tv_navigation.setOnClickListener(this);
        tv_myLocal.setOnClickListener(this);
        // Disabled until an order supplies a route target. startReach, qiangdan and the stage 1
        // and 2 branches of currentOrderInfo enable it.
        tv_navigation.setEnabled(false);
        mTvService.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        rb_continue.setOnClickListener(this);
        rb_stop.setOnClickListener(this);
        currentOrder.setOnClickListener(this);
        tv_renzhengzhuantai.setOnClickListener(this);
        rl_go_renzheng.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
        mLlUpdate.setOnClickListener(this);
        mTvStartPhone.setOnClickListener(this);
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
        // Hidden until a server response shows it through currentOrderInfo, stop_jiedan or
        // endOrder, so no slide can happen before the first response.
        moveImageView.setVisibility(View.GONE);
        moveImageView.setMoveImageListener(new MoveImageView.MoveImageListenet() {

            // Dispatches a completed slide by stage: 0 starts taking orders, 1 reports the goods
            // loaded, and 2 checks the distance to the target before finishing. Refusals in stages
            // 0 and 2 call clear, so the slider snaps back.
            @Override
            public void moveClick() {
                if (navigation == 0) {
                    if (!prepare) {

                        moveImageView.clear();
                        return;
                    }
                    startGet();

                } else if (navigation == 1) {
                    // A blank start coordinate returns here without a request and without
                    // resetting the slider.
                    if (mCurrentOrderInfo.getStartlongitude().equals("") || mCurrentOrderInfo.getStartdimension().equals("")) {
                        return;
                    }
                    Double startLongitude = Double.parseDouble(mCurrentOrderInfo.getStartlongitude());
                    Double startDimension = Double.parseDouble(mCurrentOrderInfo.getStartdimension());
                    startReach();
                } else if (navigation == 2) {
                    //计算两点之间的距离,如果距离不大于100,就结束运单,大于100,就提示没到终点

                    LatLng golatLng = new LatLng(godimension, golongitude);
                    // Compares the current position with godimension/golongitude, which startReach
                    // or currentOrderInfo set. distance accepts up to 100 m.
                    LatLng myLatlng = new LatLng(latitude, longitude);
                    boolean ok = distance(golatLng, myLatlng);
                    if (ok) {
                        finishTask();
                    } else {
                        moveImageView.clear();
                        showMessage("未到达发货地,不能结束配送");
                    }
                }
            }
        });
    }

    /**
     * 开始抢单
     */
    private void startGet() {
        // Asks the server to start taking orders at the current position. On status 2203003 the
        // screen moves to stage 1: the right header icon becomes the 24 by 6 dp menu icon,
        // jiedanTag 1 makes ll_right open the menu, and polling starts with a direct getItem. Any
        // other status shows the server message and passes the response to
        // TldApplaction.loginState.
        StartOrderClient mStartOrderClient = new StartOrderClient();
        mStartOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        mStartOrderClient.setProvince(province);
        mStartOrderClient.setCity(city);
        mStartOrderClient.setArea(area);
        mStartOrderClient.setAddress(address);
        mStartOrderClient.setLongitude(longitude + "");
        mStartOrderClient.setDimension(latitude + "");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", mStartOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                StartOrderService mStartOrderService = Parser.getSingleton().getParserServiceEntity(StartOrderService.class, response);
                if (mStartOrderService != null) {
                    if (mStartOrderService.getStatus().equals("2203003")) {
                        int width = BxUtil.Dp2Px(MainActivity.this, 24);
                        int height = BxUtil.Dp2Px(MainActivity.this, 6);
                        ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        mTvRightActivity.setBackgroundResource(R.mipmap.more);
                        mTvRightActivity.setLayoutParams(layoutParams);
                        jiedanTag = 1;
                        redVis();
                        ll_btn.setVisibility(View.GONE);
                        navigation = 1;
                        moveImageView.clear();
                        moveImageView.setText("已装货,右滑开始配送");
                        isGoing = true;
                        // handlerTag is set to false before the direct getItem, so the reschedule
                        // inside getItem can mark the chain as running again.
                        handlerTag = false;
                        getItem();
                    } else {
                        showMessage(mStartOrderService.getMessage());
                        TldApplaction.loginState(MainActivity.this, mStartOrderService);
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
     * 定时器
     */
    public void setTimer() {
        // Runs getItem at once and then every 3000 ms on the Timer's own thread, not on the main
        // thread. cancelTimer stops it permanently.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getItem();
            }
        }, 0, 3000);//立即开始，每3秒执行一次
    }

    /**
     * 停止定时器
     */
    public void cancelTimer() {
        timer.cancel();
    }

    //获取可抢的订单
    public void getItem() {
        // Queries the server for an order to grab, using requireType and the current province and
        // city. Status 2203005 stops any pending poll, stamps lastGrabTime and shows the offer
        // popup. Any other result goes to TldApplaction.loginState and, while isGoing holds, posts
        // an empty message so that MyHandler calls getItem again in 3000 ms. onFailure posts
        // nothing, so a network error ends the chain until another path calls getItem.
        getGrabOrderInfoService = null;
        getGrabOrderInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        getGrabOrderInfoClient.setType(requireType);
        getGrabOrderInfoClient.setCity(city);
        getGrabOrderInfoClient.setProvince(province);
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", getGrabOrderInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                getGrabOrderInfoService = Parser.getSingleton().getParserServiceEntity(GetGrabOrderInfoService.class, response);
                if (getGrabOrderInfoService != null) {
                    Log.v("getGrabOrderInfo", getGrabOrderInfoService.getStatus());
                }
                if (getGrabOrderInfoService != null && getGrabOrderInfoService.getStatus().equals("2203005")) {
                    handlerTag = false;
                    // Drops queued poll messages, so the loop pauses while this offer is on
                    // screen.
                    getHandler.removeCallbacksAndMessages(null);
                    GrabOrderInfo grabOrderInfo = getGrabOrderInfoService.getResults();
                    Log.v("getGrabOrderInfo", "" + grabOrderInfo);

                    lastGrabTime = System.currentTimeMillis();
                    // The popup object is reused, so it is dismissed before showPopWindow1 gives
                    // it new content. The finally block dismisses it in every case.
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
                    showPopWindow1(MainActivity.this, mPopupWindow1, mRlTitle, grabOrderInfo);
                } else {
                    TldApplaction.loginState(MainActivity.this, getGrabOrderInfoService);

                    if (isGoing) {
                        // The delay keeps the rate at one query per 3 s. handlerTag then tells
                        // rb_continue that a chain is already pending.
                        getHandler.sendMessageDelayed(Message.obtain(), 3000);
                        if (!handlerTag) {
                            handlerTag = true;
                        }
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
     * Reports the goods loaded at the current position. On status 2203007 the screen moves to
     * stage 2: the slider now finishes the delivery, navigation is enabled, the menu hides its
     * stop/cancel row, and the route target becomes the order's last address. If that address
     * cannot be read or parsed, the method returns before routeplan and keeps the previous target.
     */
    private void startReach() {
        StartedOrderClient mStartedOrderClient = new StartedOrderClient();
        mStartedOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        mStartedOrderClient.setOrderid(orderId);
        mStartedOrderClient.setProvince(province);
        mStartedOrderClient.setCity(city);
        mStartedOrderClient.setArea(area);
        mStartedOrderClient.setLongitude(longitude + "");
        mStartedOrderClient.setDimension(latitude + "");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", mStartedOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                StartedOrderService mStartedOrderService = Parser.getSingleton().getParserServiceEntity(StartedOrderService.class, response);
                if (mStartedOrderService != null) {
                    if (mStartedOrderService.getStatus().equals("2203007")) {
                        navigation = 2;
                        moveImageView.clear();
                        moveImageView.setText("已送达，右滑结束配送");
                        tv_navigation.setEnabled(true);
                        visibilityTag = true;
                        try {
                            // The last address entry is the final drop-off; for an order with
                            // three entries that is index 2.
                            golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getLongitude());
                            godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getDimension());
                            goaddress = mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        routeplan();
                    } else {
                        TldApplaction.loginState(MainActivity.this, mStartedOrderService);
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
     * Automatic update check at startup. On status 2100132 it compares the local version string
     * with the server's, and any difference, higher or lower, opens the update dialog. The
     * download URL is kept in the url field so the permission paths can download after the user
     * returns from settings.
     */
    private void updata() {

        versionUpdateClientEntity.setFlag(2);
        versionUpdateClientEntity.setCategroy(1);
        MyBxHttp.getBXhttp().post("https://api.freight.example/customerMoneyAction/service.do", versionUpdateClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                VersionUpdateServiceEntity versionUpdateServiceEntity = Parser.getSingleton().getParserServiceEntity(VersionUpdateServiceEntity.class, response);
                if (versionUpdateServiceEntity != null && versionUpdateServiceEntity.getStatus().equals("2100132")) {
                    //判断版本是否需要更新

                    if (!BxUtil.getVersion(MainActivity.this).equals(versionUpdateServiceEntity.getVersion())) {
                        String content = versionUpdateServiceEntity.getContent();
                        url = versionUpdateServiceEntity.getDownloadUrl();
                        String version = versionUpdateServiceEntity.getVersion();
                        showDialog(content, url, version);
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
     * 手动点击更新
     */
    private void updatas() {

        // Same check as updata for the manual drawer entry, but it also reports when the versions
        // match. Its url is a local variable, so the url field is set only if showDialog sends the
        // user to the install-source settings.
        versionUpdateClientEntity.setFlag(2);
        versionUpdateClientEntity.setCategroy(1);
        MyBxHttp.getBXhttp().post("https://api.freight.example/customerMoneyAction/service.do", versionUpdateClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                VersionUpdateServiceEntity versionUpdateServiceEntity = Parser.getSingleton().getParserServiceEntity(VersionUpdateServiceEntity.class, response);
                if (versionUpdateServiceEntity != null && versionUpdateServiceEntity.getStatus().equals("2100132")) {
                    //判断版本是否需要更新

                    if (!BxUtil.getVersion(MainActivity.this).equals(versionUpdateServiceEntity.getVersion())) {
                        String content = versionUpdateServiceEntity.getContent();
                        String url = versionUpdateServiceEntity.getDownloadUrl();
                        String version = versionUpdateServiceEntity.getVersion();
                        showDialog(content, url, version);
                    } else {
                        showMessage("当前版本是最新版本");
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
     * Shows an update dialog that cannot be cancelled. On API 26 and above, OK downloads at once
     * only if the app may install packages; otherwise it stores the URL and opens the
     * unknown-sources settings, and onActivityResult resumes the download. Below API 26, OK
     * downloads directly.
     */
    private void showDialog(String content, final String downloadUrl, String version) {
        mUpdateDialog = new UpdateDialog(this);
        mUpdateDialog.show();
        mUpdateDialog.setCancelable(false);
        TextView tv_content = (TextView) mUpdateDialog.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) mUpdateDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) mUpdateDialog.findViewById(R.id.tv_ok);
        TextView tv_version = (TextView) mUpdateDialog.findViewById(R.id.tv_version);
        tv_version.setText("版本更新(" + version + ")");
        tv_content.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 26) {
                    //判断是否开启了未知应用来源的权限
                    if (getPackageManager().canRequestPackageInstalls()) {
                        mUpdateDialog.dismiss();

                        new UpData(MainActivity.this, downloadUrl).checkUpdate();
                    } else {
                        url = downloadUrl;
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                    }


                } else {
                    mUpdateDialog.dismiss();
                    new UpData(MainActivity.this, downloadUrl).checkUpdate();
                }
            }
        });
    }


    /**
     * Startup sequence after the widgets are set up: permission prompt, version label, request
     * objects from initNew, update check, map setup, location client and navigation, profile load
     * and notices. initNew must run before getData and the location callbacks, which use its
     * objects. startLocation must run before setLocation, because every location update draws on
     * mBaiduMap.
     */
    @Override
    public void initData() {
        super.initData();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUESTCODE_START);

        mTvVersion.setText("当前版本：" + APKVersionCodeUtils.getVerName(this) + "更新");
        initNew();
        //检测更新
        updata();
        //开启定位
        startLocation();
        //开启定位监听
        setLocation();
        getData();
        initMarquee();
    }

    /**
     * Loads the scrolling notices for user type 2. Only status 2100134 fills the marquee; any
     * other status leaves it as it is.
     */
    private void initMarquee() {
        LampInfoClient mLampInfoClient = new LampInfoClient();
        mLampInfoClient.setUsertype(2);
        MyBxHttp.getBXhttp().post("https://api.freight.example/customerAction/service.do", mLampInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LampInfoService mLampInfoService = Parser.getSingleton().getParserServiceEntity(LampInfoService.class, response);
                if (mLampInfoService != null && mLampInfoService.getStatus().equals("2100134")) {
                    List<LampInfo> results = mLampInfoService.getResults();
                    setMarqueeView(results);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 滚动字幕
     */
    private void setMarqueeView(List<LampInfo> results) {
        // Inflates one row per notice, with the title in brackets, the content and the time,
        // appends it to views and hands the whole list to the marquee. An empty result still calls
        // setViews with the existing list.
        for (int i = 0; i < results.size(); i++) {
            LinearLayout ll_main = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_marqueeview, null);
            TextView tv_marquee_title = (TextView) ll_main.findViewById(R.id.tv_marquee_title);
            TextView tv_marquee_time = (TextView) ll_main.findViewById(R.id.tv_marquee_time);
            TextView tv_marquee_content = (TextView) ll_main.findViewById(R.id.tv_marquee_content);
            tv_marquee_title.setText("【" + results.get(i).getTitle() + "】");
            tv_marquee_content.setText(results.get(i).getContent());
            tv_marquee_time.setText(results.get(i).getTime());
            views.add(ll_main);
        }

        marqueeView.setViews(views);
    }

    /**
     * Loads the driver profile. On status 2201004 it starts currentOrderInfo, keeps the profile in
     * results, copies each field into the shared UserInfoEntity for other screens, and then
     * refreshes the red dot and the drawer. Other statuses go to TldApplaction.loginState.
     * onRestart and a tag 2 notification call this method again.
     */
    private void getData() {
        mGetPersonalInfoService = null;
        mGetPersonalInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverUserAction/service.do", mGetPersonalInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mGetPersonalInfoService = Parser.getSingleton().getParserServiceEntity(GetPersonalInfoService.class, response);
                if (mGetPersonalInfoService != null && mGetPersonalInfoService.getStatus().equals("2201004")) {
                    //判断是否有行程,如果有行程去加载行程
                    currentOrderInfo();
                    // results must be assigned here, because the currentOrderInfo call just above
                    // reads results.getFlag in its own later callback.
                    results = mGetPersonalInfoService.getResults();
                    orderFlag=results.getFlag();
                    app.getUserInfoEntity().setHeadimgabb(results.getHeadimgabb());
                    app.getUserInfoEntity().setRealname(results.getRealname());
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
                    app.getUserInfoEntity().setCarType(results.getCartype());
                    app.getUserInfoEntity().setVipfree(results.getVipfree());
                    app.getUserInfoEntity().setBrokerage(results.getBrokerage());
                    app.getUserInfoEntity().setInvitecode(results.getInvitecode());
                    app.getUserInfoEntity().setInvicater(results.getInvicater());
                    app.getUserInfoEntity().setRecomondurl(results.getRecomondurl());
                    app.getUserInfoEntity().setBrokerageurl(results.getBrokerageurl());
                    app.getUserInfoEntity().setCredit(results.getCredit());
                    app.getUserInfoEntity().setShareurl(results.getShareurl());
                    app.getUserInfoEntity().setOwncode(results.getOwncode());
                    app.getUserInfoEntity().setApplyagency(results.getApplyagency());
                    app.getUserInfoEntity().setSourceUrl(results.getSourceUrl());
                    app.getUserInfoEntity().setServiceflag(results.getServiceflag());
                    app.getUserInfoEntity().setSysflag(results.getSysflag());

                    redVis();
                    initView();
                } else {
                    TldApplaction.loginState(MainActivity.this, mGetPersonalInfoService);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Shows the red dot only while idle (jiedanTag 0) and when the profile's msgflag is not 1.
     * While an order is being handled, the dot stays hidden. It reads results, so a profile must
     * already be loaded.
     */
    private void redVis() {
        if (jiedanTag == 0) {
            if (results.getMsgflag() == 1) {
                tv_red.setVisibility(View.GONE);
            } else {
                tv_red.setVisibility(View.VISIBLE);
            }
        } else {
            tv_red.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the drawer from the shared user entity: trip banner, avatar, name, the four counters
     * and the sex icon. A sex of 1 or 2 picks an icon; any other value leaves the icon as it is. A
     * verified profile (authState 4) shows the share popup only once, because isRenzheng is set to
     * 1 before the popup opens.
     */
    private void initView() {
        UserInfoEntity userInfoEntity = app.getUserInfoEntity();
        orderNum();
        mHead.setImageURI(Uri.parse(userInfoEntity.getHeadimgabb()));
        mTvName.setText(userInfoEntity.getRealname());

        tv_chengjiaodan.setText(userInfoEntity.getTransactionNum() + "");
        tv_quxiaodan.setText(userInfoEntity.getCancleNum() + "");
        tv_xinyongzhi.setText(userInfoEntity.getCredit() + "");
        tv_score.setText(userInfoEntity.getScore() + "");

        if (userInfoEntity.getSex() == 1) {
            iv_sex.setImageResource(R.drawable.man02);
        } else if (userInfoEntity.getSex() == 2) {
            iv_sex.setImageResource(R.drawable.women02);
        }


        if (results != null) {
            if (results.getAuthState() == 4) {
                if (app.getLoginState().getIsRenzheng() == 0) {
                    app.getLoginState().setIsRenzheng(1);
                    showRenZhengPopWindow(this, renzhengPop);
                }
            }
        }

    }

    /**
     * @param tag 为1时隐藏按钮区域
     */
    private void setState(int tag) {
        // Maps authState to the banner, the badge, renzhengTag and the button area. Cases 0, 5 and
        // 6 also stop taking orders and clear payway, cases 1 to 3 only hide the buttons, and case
        // 4 hides the banner and shows the buttons. Values outside 0 to 6 change nothing here. tag
        // 1 hides the buttons afterwards in every case. A penalty (prohibit 1) overrides all of
        // this as case 7 unless an order is in progress. Example: authState 4 with prohibit 1 and
        // no order ends with renzhengTag 7 and the buttons hidden.
        if (results == null) {
            return;
        }
        switch (results.getAuthState()) {
            case 0:
                stop_jiedan();
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您还未交纳信息服务费，点我快速提交");
                renzhengTag = 0;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
                ll_btn.setVisibility(View.GONE);
                app.getUserInfoEntity().setPayway(0);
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
                ll_btn.setVisibility(View.VISIBLE);

                break;
            case 5:
                stop_jiedan();
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("您还未交纳押金，点我快速提交");
                renzhengTag = 5;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);

                ll_btn.setVisibility(View.GONE);
                app.getUserInfoEntity().setPayway(0);
                break;
            case 6:
                stop_jiedan();
                rl_go_renzheng.setVisibility(View.VISIBLE);
                tv_mark.setText("当前城市未开放，敬请期待");
                renzhengTag = 6;
                tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);

                ll_btn.setVisibility(View.GONE);
                app.getUserInfoEntity().setPayway(0);
                break;
        }
        if (tag == 1) {
            ll_btn.setVisibility(View.GONE);
        }
        if (results.getProhibit() == 1 && !hasItem) {
            stop_jiedan();
            rl_go_renzheng.setVisibility(View.VISIBLE);
            tv_mark.setText("当前处于惩罚状态，不能接单");
            renzhengTag = 7;
            tv_renzhengzhuantai.setBackgroundResource(R.mipmap.weirenzheng);
            ll_btn.setVisibility(View.GONE);
            app.getUserInfoEntity().setPayway(0);
        }
    }

    /**
     * 获取当前订单信息
     */
    private void currentOrderInfo() {
        // Loads the order in progress, asking for return_orderId when MyOrderActivity returned
        // one. Status 2203006 fills the service card and the drop-off list, sets requireType for
        // later polls and puts the screen in the stage given by the order state. Any other status
        // clears the order view and, unless polling is on, resets the screen to idle. Both
        // branches end by setting prepare and calling setState, except after the early return for
        // a blank start coordinate.
        getCurrentOrderService = null;
        getCurrentOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        getCurrentOrderClient.setOrderid(return_orderId);
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", getCurrentOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                getCurrentOrderService = Parser.getSingleton().getParserServiceEntity(GetCurrentOrderService.class, response);
                if (getCurrentOrderService != null) {
                    if (getCurrentOrderService.getStatus().equals("2203006")) {

                        hasItem = true;
                        app.getUserInfoEntity().setHasOrder(true);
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
                        // Clears earlier markers and routes before the start marker is drawn.
                        mBaiduMap.clear();
                        // A blank start coordinate ends the update here, before the marker, the
                        // cards, prepare and setState.
                        if (mCurrentOrderInfo.getStartlongitude().equals("") || mCurrentOrderInfo.getStartdimension().equals("")) {
                            return;
                        }
                        Double startLongitude = Double.parseDouble(mCurrentOrderInfo.getStartlongitude());
                        Double startDimension = Double.parseDouble(mCurrentOrderInfo.getStartdimension());
                        // Index 0 is the pickup and index 1 the first drop-off. An order with a
                        // single entry throws here and keeps the previous strings.
                        try {
                            startNodeStr = mCurrentOrderInfo.getAddress().get(0).getAddress();
                            endNodeStr = mCurrentOrderInfo.getAddress().get(1).getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //构建Marker图标
                        LatLng point = new LatLng(startDimension, startLongitude);
                        // Start marker at the pickup. LatLng takes latitude first, which is the
                        // dimension value.
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.qidian);
                        //构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap);
                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);


                        rl_service.setVisibility(View.VISIBLE);
                        sdv_customerHead.setVisibility(View.GONE);
                        tv_customerName.setVisibility(View.GONE);
                        tv_info.setVisibility(View.GONE);

                        if (mCurrentOrderInfo.getNote().equals("")) {
                            mTvNote.setVisibility(View.GONE);
                        } else {
                            mTvNote.setVisibility(View.VISIBLE);
                            mTvNote.setText(mCurrentOrderInfo.getNote());
                        }

                        mTvStartName.setText(mCurrentOrderInfo.getOthername());
                        if (mCurrentOrderInfo.getOtheraddress().equals("")) {
                            mTvStartAddressdetai.setVisibility(View.GONE);
                        } else {
                            mTvStartAddressdetai.setText(mCurrentOrderInfo.getOtheraddress());
                        }
                        tv_qidian_info.setText(mCurrentOrderInfo.getAddress().get(0).getAddress());

                        if (mCurrentOrderInfo.getType() == 0) {
                            ll_yuyuehsijian.setVisibility(View.VISIBLE);
                            yuyueshijian.setText("" + mCurrentOrderInfo.getAppointime());
                        } else {
                            ll_yuyuehsijian.setVisibility(View.GONE);
                        }
                        zhongdianlist.setAdapter(mMainAddressAdapter);
                        List<CurrentOrder> list = new ArrayList<>();
                        // Starts at 1 to skip the pickup, so the list holds only drop-offs; three
                        // address entries give two rows.
                        for (int i = 1; i < mCurrentOrderInfo.getAddress().size(); i++) {
                            CurrentOrder itemAddress = new CurrentOrder();
                            itemAddress.setAddress(mCurrentOrderInfo.getAddress().get(i).getAddress());
                            itemAddress.setOthername(mCurrentOrderInfo.getAddress().get(i).getOthername());
                            itemAddress.setOtherphone(mCurrentOrderInfo.getAddress().get(i).getOtherphone());
                            itemAddress.setOtheraddress(mCurrentOrderInfo.getAddress().get(i).getOtheraddress());
                            Log.v("getOtheraddress", "getOtheraddress==" + mCurrentOrderInfo.getAddress().get(i).getOtheraddress());
                            list.add(itemAddress);
                        }
                        mMainAddressAdapter.setData(list);


                        // An appointment order gets requireType 2 only when the appointment is at
                        // most 30 minutes ahead or already past. Example: now 14:00 and an
                        // appointment at 14:20 on the same month and day give diff 1,200,000 ms,
                        // so day 0, hour 0, minute 20, and requireType 2. An appointment at 15:00
                        // gives hour 1 and requireType 0. A past time gives negative parts, which
                        // also pass the test. A parse failure leaves requireType unchanged.
                        if (mCurrentOrderInfo.getType() == 0) {


                            Date date = new Date(System.currentTimeMillis());
                            String current_time_str = current_formatter.format(date);
                            String yuyueshijian = mCurrentOrderInfo.getAppointime();
                            try {
                                Date current_date = current_df.parse(current_time_str);
                                Date yuyue_date = current_df.parse(yuyueshijian);
                                long diff = yuyue_date.getTime() - current_date.getTime();
                                // 计算差多少天
                                long day = diff / (24 * 60 * 60 * 1000);
                                // 计算差多少小时
                                diff = diff - day * 24 * 60 * 60 * 1000;
                                long hour = diff / (60 * 60 * 1000);
                                // 计算差多少分钟
                                diff = diff - hour * 60 * 60 * 1000;
                                long minute = diff / (60 * 1000);
                                if (day < 1 && hour < 1 && minute <= 30) {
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
                        // A profile flag of 1 overrides the time test and always queries with type
                        // 2.
                        if(results.getFlag()==1){
                            requireType = 2;
                        }
                        // The order state picks the stage. States 0, 3, 4 and 5 return to stage 0
                        // with the buttons shown and the service card hidden. State 1 waits for
                        // loading, with the route to the first address. State 2 is delivering,
                        // with the route to the last address. Any other state leaves the stage as
                        // it was.
                        switch (mCurrentOrderInfo.getState()) {
                            case 0:
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                visibilityTag = false;
                                break;
                            // Stage 1: the header shows the menu icon, the next slide calls
                            // startReach, and the target is the first address entry, the pickup.
                            case 1:
                                visibilityTag = false;
                                popTag = 1;
                                int width = BxUtil.Dp2Px(MainActivity.this, 24);
                                int height = BxUtil.Dp2Px(MainActivity.this, 6);
                                ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                                layoutParams.height = height;
                                layoutParams.width = width;
                                mTvRightActivity.setBackgroundResource(R.mipmap.more);
                                mTvRightActivity.setLayoutParams(layoutParams);
                                jiedanTag = 1;
                                redVis();
                                ll_btn.setVisibility(View.VISIBLE);
                                tv_navigation.setVisibility(View.VISIBLE);
                                tv_navigation.setEnabled(true);
                                navigation = 1;
                                moveImageView.clear();
                                moveImageView.setText("已装货,右滑开始配送");
                                try {
                                    golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get(0).getLongitude());
                                    godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get(0).getDimension());
                                    Log.v("配送的经度", "golongitude" + golongitude);
                                    Log.v("配送的纬度", "godimension" + godimension);
                                    goaddress = mCurrentOrderInfo.getAddress().get(0).getAddress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                routeplan();
                                break;
                            // Stage 2: the stop/cancel row is hidden, the next slide finishes the
                            // delivery, and the target is the last address entry.
                            case 2:
                                visibilityTag = true;
                                tv_navigation.setEnabled(true);
                                popTag = 1;
                                int width1 = BxUtil.Dp2Px(MainActivity.this, 24);
                                int height1 = BxUtil.Dp2Px(MainActivity.this, 6);
                                ViewGroup.LayoutParams layoutParams1 = mTvRightActivity.getLayoutParams();
                                layoutParams1.height = height1;
                                layoutParams1.width = width1;
                                mTvRightActivity.setBackgroundResource(R.mipmap.more);
                                mTvRightActivity.setLayoutParams(layoutParams1);
                                navigation = 2;
                                moveImageView.clear();
                                moveImageView.setText("已送达,右滑结束配送");
                                jiedanTag = 1;
                                redVis();
                                ll_btn.setVisibility(View.VISIBLE);
                                tv_navigation.setVisibility(View.VISIBLE);
                                tv_navigation.setEnabled(true);
                                visibilityTag = true;
                                try {
                                    golongitude = Double.parseDouble(mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getLongitude());
                                    godimension = Double.parseDouble(mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getDimension());
                                    goaddress = mCurrentOrderInfo.getAddress().get(mCurrentOrderInfo.getAddress().size() - 1).getAddress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                routeplan();
                                break;
                            case 3:
                                visibilityTag = false;
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            case 4:
                                visibilityTag = false;
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                            case 5:
                                visibilityTag = false;
                                popTag = 0;
                                ll_btn.setVisibility(View.VISIBLE);
                                rl_service.setVisibility(View.GONE);
                                navigation = 0;
                                break;
                        }
                        prepare = true;
                        setState(0);
                    } else {
                        // No order in progress: the query type falls back to 0, and the map
                        // markers and the service card are cleared.
                        hasItem = false;
                        requireType = 0;
                        app.getUserInfoEntity().setHasOrder(false);
                        popTag = 0;
                        rl_service.setVisibility(View.GONE);
                        if (mMapView != null) {
                            mMapView.showZoomControls(true);
                        }
                        if (mBaiduMap != null) {
                            mBaiduMap.clear();
                        }
                        mTvTitleActivity.setVisibility(View.VISIBLE);
                        radioGroup.setVisibility(View.GONE);

                        // The screen is reset to idle only when polling is off; these are the same
                        // steps as stop_jiedan, plus loginState. While polling runs it keeps
                        // going, and setState(1) only hides the buttons.
                        if (!isGoing) {
                            isGoing = false;
                            getHandler.removeCallbacksAndMessages(null);
                            navigation = 0;
                            moveImageView.clear();
                            moveImageView.setText("向右滑开始接单");
                            tv_navigation.setVisibility(View.INVISIBLE);
                            tv_navigation.setEnabled(false);
                            ll_btn.setVisibility(View.VISIBLE);
                            moveImageView.setVisibility(View.VISIBLE);
                            jiedanTag = 0;
                            redVis();
                            int width = BxUtil.Dp2Px(MainActivity.this, 20);
                            int height = BxUtil.Dp2Px(MainActivity.this, 20);
                            ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = width;
                            mTvRightActivity.setBackgroundResource(R.mipmap.message);
                            mTvRightActivity.setLayoutParams(layoutParams);
                            if (mPopupWindow1.isShowing()) {
                                mPopupWindow1.dismiss();
                            }
                            if (mTts.isSpeaking()) {
                                mTts.stopSpeaking();
                            }

                            TldApplaction.loginState(MainActivity.this, getCurrentOrderService);
                            prepare = true;
                            setState(0);
                        } else {
                            prepare = true;
                            setState(1);
                        }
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
     * Reports the delivery finished at the current position. On status 2203009 it clears
     * return_orderId and orderid, lowers the order count without going below 0, and prepares stage
     * 1 with polling on. If orders remain, it stops polling and loads the next one through
     * currentOrderInfo; otherwise it polls at once with type 0. In both cases the map is cleared
     * and recentred on the driver. Other statuses show the server message and reset the slider.
     */
    private void finishTask() {
        ServedOrderClient mServedOrderClient = new ServedOrderClient();
        mServedOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        mServedOrderClient.setOrderid(orderId);
        mServedOrderClient.setProvince(province);
        mServedOrderClient.setCity(city);
        mServedOrderClient.setArea(area);
        mServedOrderClient.setAddress(address);
        mServedOrderClient.setLongitude(longitude + "");
        mServedOrderClient.setDimension(latitude + "");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", mServedOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ServedOrderService mServedOrderService = Parser.getSingleton().getParserServiceEntity(ServedOrderService.class, response);
                if (mServedOrderService != null) {
                    if (mServedOrderService.getStatus().equals("2203009")) {
                        //完成订单
                        return_orderId="";
                        // Example: a count of 2 becomes 1, and the next order is loaded below. A
                        // count of 1 becomes 0, and polling starts. A count of 0 stays at 0.
                        int num = app.getUserInfoEntity().getOrderNum();
                        if (num > 0) {
                            app.getUserInfoEntity().setOrderNum(num - 1);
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
                        redVis();
                        navigation = 1;
                        ll_btn.setVisibility(View.GONE);
                        isGoing = true;
                        popTag = 0;
                        handlerTag = false;
                        //判断是否还有多余的大订单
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
                            getHandler.removeCallbacksAndMessages(null);
                            rb_stop.setChecked(true);
                            rb_continue.setChecked(false);
                            showMessage("将为您切换到其他订单");
                            currentOrderInfo();
                        } else {
                            if (mMapView != null) {
                                mMapView.showZoomControls(true);
                            }
                            requireType = 0;
                            getItem();
                        }
                        rl_service.setVisibility(View.GONE);
                        // 清除所有图层
                        mBaiduMap.clear();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                                .newMapStatus(new MapStatus.Builder().target(new LatLng(latitude, longitude)).build()));

                    } else {
                        TldApplaction.loginState(MainActivity.this, mServedOrderService);
                        showMessage(mServedOrderService.getMessage());
                        moveImageView.clear();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //支付方式为0时隐藏按钮区域
        if (app.getUserInfoEntity().getPayway() == 0) {
            ll_btn.setVisibility(View.GONE);
        }
        getData();
    }

    /**
     * Finds the map view, shows its zoom controls, and sets the follow mode that setMap applies
     * later. mMapView is used right after the null check, so the layout must contain bmapView.
     */
    private void startLocation() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        if (mMapView != null) {
            mMapView.showZoomControls(true);
        }
        mBaiduMap = mMapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    }

    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Starts the location client with MyLocationListener. Navigation is initialized only when the
     * external-storage folder is ready; without it, tv_navigation does nothing, because
     * isNaviInited stays false.
     */
    private void setLocation() {
        mLocClient = LocationUtil.initLocation(this, new MyLocationListener());
        //是否初始化文件
        if (initDirs()) {
            //百度导航
            initNavi();
        }

    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

        /**
         * Each location update refreshes the shared position and address fields, uploads them
         * through loadingLoaction and recentres the map. province and city keep their first two
         * characters, so a three-character name becomes two; a null name keeps the previous value.
         * The bearing goes into angle for the upload.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (location.getProvince() != null) {
                province = location.getProvince().substring(0, 2);
            }
            if (location.getCity() != null) {
                city = location.getCity().substring(0, 2);
            }
            area = location.getDistrict();
            address = location.getAddrStr();
            float direction = location.getDirection();
            angle = direction;
            loadingLoaction();

            setMap(latitude, longitude);
        }
    }

    /**
     * Returns true when external storage is mounted and the folder exists or mkdir was called. It
     * returns false only when storage is unmounted or mkdir throws.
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
     * Root of external storage when it is mounted, otherwise null, which makes initDirs skip
     * navigation.
     */
    private String getSdcardDir() {

        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Clears the map and starts an asynchronous driving search from the latest position to
     * godimension/golongitude. The result is drawn in onGetDrivingRouteResult. Both target fields
     * must be set before this call.
     */
    private void routeplan() {
        PlanNode stNode, enNode;

        mBaiduMap.clear();

        stNode = PlanNode.withLocation(new LatLng(
                latitude, longitude));
        enNode = PlanNode.withLocation(new LatLng(
                godimension, golongitude));

        Log.v("信息", "起点" + stNode + "终点" + enNode);
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                .to(enNode));


    }

    /**
     * Draws the first suggested route and zooms to fit it. Errors show a toast, an ambiguous
     * address returns without drawing, and a result with no lines only logs. The overlay also
     * becomes the map's marker click listener.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            drivingRouteResult.getSuggestAddrInfo();
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (drivingRouteResult.getRouteLines().size() > 0) {
                nowResultdrive = drivingRouteResult;
                route = nowResultdrive.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(nowResultdrive.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();

            } else {
                Log.d("route result", "结果数<0");
                return;
            }
        }
    }

    /**
     * Only driving searches are issued, so the other route callbacks have nothing to handle.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Route overlay whose start and end icons come from resources only when useDefaultIcon is
     * true; otherwise both getters return null.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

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


    LatLng latLng;

    /**
     * Feeds each location update to the map as the driver's position with a fixed 50 m accuracy
     * radius, animates to it at zoom 18, and applies the follow mode from startLocation with
     * direction shown.
     */
    private void setMap(double latitude, double longitude) {

        Log.i("TAG", "定位了");

        latLng = new LatLng(latitude, longitude);

        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(50) //半径
                .latitude(latitude)
                .longitude(longitude)
                .build();

        mBaiduMap.setMyLocationData(locData);

        LatLng ll = new LatLng(latitude, longitude);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));


    }


    /**
     * Releases resources in this order: map view, EventBus subscription, pending poll messages,
     * location client, offer timer, popup handler, speech engine, route search, then the base
     * class. Stopping the handlers and the timer early keeps a late poll or timeout from touching
     * the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {

        mMapView.onDestroy();
        mMapView = null;
        EventBus.getDefault().unregister(this);
        getHandler.removeCallbacksAndMessages(null);
        mLocClient.stop();
        if (popTimer != null) {
            popTimer.cancel();
        }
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

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        //在activity执行onResume时必须调用mMapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);

        //在activity执行onPause时必须调用mMapView.onPause()
        mMapView.onPause();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MainActivity.this);

    }

    /**
     * Single click handler for the views registered in initWidget. The account entries (money,
     * order list, wallet, trip banner) open their screen only for authState 4 and otherwise
     * explain why. All of them return early until results is loaded.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                if (isopen) {
                    mIdDrawerlayout.closeDrawer(Gravity.LEFT);
                } else {
                    mIdDrawerlayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.head:
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.ll_right:
                // While idle (jiedanTag 0) the icon opens the message list; while orders are
                // handled, the same icon toggles the menu popup.
                if (jiedanTag == 0) {
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        showPopWindow(this, mPopupWindow, mLlRight);
                    }
                }

                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_share: {
                Intent alertIntent = new Intent(this, MyWebViewActivity.class);
                alertIntent.putExtra("url", app.getUserInfoEntity().getRecomondurl());
                alertIntent.putExtra("title", "邀请好友");
                startActivity(alertIntent);
            }
            break;
            case R.id.ll_update:
                updatas();
                break;
            case R.id.my_huoyuan: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", app.getUserInfoEntity().getSourceUrl());
                intent.putExtra("title", "货源市场");
                startActivity(intent);
            }
            break;
            case R.id.my_money: {

                if (results == null) {
                    return;
                }
                switch (results.getAuthState()) {
                    case 0:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 1:
                        showMessage("请先完成车主认证");
                        break;
                    case 2:
                        showMessage("正在认证中，请耐心等待");
                        break;
                    case 3:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 4:
                        startActivity(new Intent(this, MyMoneyActivity.class));
                        break;
                    default:
                        showMessage("认证未通过，请先完成认证");
                        break;
                }
            }
            break;
            case R.id.my_order: {
                if (results == null) {
                    return;
                }
                switch (results.getAuthState()) {
                    case 0:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 1:
                        showMessage("请先完成车主认证");
                        break;
                    case 2:
                        showMessage("正在认证中，请耐心等待");
                        break;
                    case 3:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 4:
                        Intent intent = new Intent(this, MyOrderActivity.class);
                        intent.putExtra("tag", 1);
                        startActivityForResult(intent, 2);
                        break;
                    default:
                        showMessage("认证未通过，请先完成认证");
                        break;
                }
            }
            break;
            case R.id.my_wallet: {
                if (results == null) {
                    return;
                }
                switch (results.getAuthState()) {
                    case 0:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 1:
                        showMessage("请先完成车主认证");
                        break;
                    case 2:
                        showMessage("正在认证中，请耐心等待");
                        break;
                    case 3:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 4:
                        startActivity(new Intent(this, MyWalletActivity.class));
                        break;
                    default:
                        showMessage("认证未通过，请先完成认证");
                        break;
                }
            }
            break;
            case R.id.rb_continue: {
                // Starts the polling chain after a 3000 ms delay, unless a poll is already
                // pending.
                if (!handlerTag) {
                    isGoing = true;
                    handlerTag = true;
                    getHandler.sendMessageDelayed(Message.obtain(), 3000);
                }
            }
            break;
            case R.id.rb_stop: {
                // Stops polling: silences and closes the offer, clears isGoing and handlerTag, and
                // drops any queued poll.
                if (mTts.isSpeaking()) {
                    mTts.stopSpeaking();
                }
                if (mPopupWindow1.isShowing()) {
                    mPopupWindow1.dismiss();
                }
                isGoing = false;
                handlerTag = false;
                getHandler.removeCallbacksAndMessages(null);
            }
            break;
            case R.id.tv_navigation:
                // Only the BD09LL path uses the driver's position and the route target. Nothing
                // happens until navigation has been initialized.
                if (BaiduNaviManager.isNaviInited()) {
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL);
                }
                break;
            case R.id.tv_myLocal: {

                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().target(new LatLng(latitude, longitude)).build()));


            }
            break;
            case R.id.tv_currentOrder:
                if (results == null) {
                    return;
                }
                switch (results.getAuthState()) {
                    case 0:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 1:
                        showMessage("请先完成车主认证");
                        break;
                    case 2:
                        showMessage("正在认证中，请耐心等待");
                        break;
                    case 3:
                        showMessage("认证未通过，请先完成认证");
                        break;
                    case 4:
                        Intent intent = new Intent(this, MyOrderActivity.class);
                        intent.putExtra("tag", 1);
                        startActivityForResult(intent, 2);
                        break;
                    default:
                        showMessage("认证未通过，请先完成认证");
                        break;
                }
                break;
            case R.id.tv_agent: {
                Intent alertIntent = new Intent(this, WebViewActivity.class);
                alertIntent.putExtra("url", app.getUserInfoEntity().getApplyagency());
                alertIntent.putExtra("title", "诚招代理");
                startActivity(alertIntent);
            }
            break;
            case R.id.tv_phone: {
                // tv_phone dials the order's phone and tv_start_phone the other party's. Both read
                // mCurrentOrderInfo, which is set only after a current order loads.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mCurrentOrderInfo.getPhone());
                intent.setData(data);
                startActivity(intent);
            }
            break;
            case R.id.tv_start_phone: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mCurrentOrderInfo.getOtherphone());
                intent.setData(data);
                startActivity(intent);

            }
            break;
            case R.id.tv_renzhengzhuantai:
                // Maps renzhengTag to the RenZhengActivity tag: 1 to 4 pass through, 0 and 5
                // become 0, 6 only shows a toast, and 7 opens the penalty reason instead. The
                // rl_go_renzheng case below uses the same mapping.
                int tag = 0;
                switch (renzhengTag) {
                    case 0:
                        break;
                    case 1:
                        tag = 1;
                        break;
                    case 2:
                        tag = 2;
                        break;
                    case 3:
                        tag = 3;
                        break;
                    case 4:
                        tag = 4;
                        break;
                    case 5:
                        break;
                    case 6:
                        showMessage("当前城市未开放，敬请期待");
                        return;
                    case 7:
                        showChuFaDialog();
                        return;
                }
                Intent intent = new Intent(this, RenZhengActivity.class);
                intent.putExtra("tag", tag);
                startActivity(intent);
                break;
            case R.id.rl_go_renzheng:
                int tag1 = 0;
                switch (renzhengTag) {
                    case 0:
                        break;
                    case 1:
                        tag1 = 1;
                        break;
                    case 2:
                        tag1 = 2;
                        break;
                    case 3:
                        tag1 = 3;
                        break;
                    case 4:
                        tag1 = 4;
                        break;
                    case 5:
                        break;
                    case 6:
                        showMessage("当前城市未开放，敬请期待");
                        return;
                    case 7:
                        showChuFaDialog();
                        return;
                }
                Intent intent1 = new Intent(this, RenZhengActivity.class);
                intent1.putExtra("tag", tag1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Fills the reused menu popup at full display height under the anchor and wires its items to
     * PopListener. popTag picks stop-taking or cancel-order for the third item, and visibilityTag
     * hides that row during delivery.
     */
    private void showPopWindow(final Context mContext, PopupWindow popupWindow, View view1) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_punchcard, null);
        popupWindow.setContentView(view);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view1);
        TextView tv_service = (TextView) view.findViewById(R.id.tv_severice);
        TextView tv_feek = (TextView) view.findViewById(R.id.tv_feek);
        TextView tv_stop = (TextView) view.findViewById(R.id.tv_stop);
        TextView img_pop = (TextView) view.findViewById(R.id.img_pop);
        LinearLayout ll_popuwindow = (LinearLayout) view.findViewById(R.id.ll_popuwindow);
        LinearLayout ll_stop_cancel = (LinearLayout) view.findViewById(R.id.ll_stop_cancel);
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

        tv_service.setOnClickListener(new PopListener(mContext));
        tv_feek.setOnClickListener(new PopListener(mContext));
        tv_stop.setOnClickListener(new PopListener(mContext));
        ll_popuwindow.setOnClickListener(new PopListener(mContext));

    }

    /**
     * 取消订单
     */
    private void cancelItem(String reason) {
        // Sends the cancel request with the current position and the reason. On status 2203008 it
        // lowers the order count (never below 0), closes the menu, clears the map and prepares
        // stage 1 with polling on. Then, as in finishTask, it loads the next order with polling
        // stopped if orders remain, or resumes polling with type 0.
        CancleOrderClient cancelOrderClient = new CancleOrderClient();
        cancelOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        cancelOrderClient.setOrderid(orderId);
        cancelOrderClient.setArea(area);
        cancelOrderClient.setAddress(address);
        cancelOrderClient.setProvince(province);
        cancelOrderClient.setCity(city);
        cancelOrderClient.setLongitude(longitude + "");
        cancelOrderClient.setDimension(latitude + "");
        cancelOrderClient.setReason(reason);
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", cancelOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                CancleOrderService mCancleOrderService = Parser.getSingleton().getParserServiceEntity(CancleOrderService.class, response);
                if (mCancleOrderService != null) {
                    if (mCancleOrderService.getStatus().equals("2203008")) {

                        int num = app.getUserInfoEntity().getOrderNum();
                        if (num > 0) {
                            app.getUserInfoEntity().setOrderNum(num - 1);
                        }
                        orderNum();
                        orderid = "";
                        mPopupWindow.dismiss();
                        mBaiduMap.clear();
                        moveImageView.clear();

                        moveImageView.setText("已装货,右滑开始配送");
                        jiedanTag = 1;
                        redVis();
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
                            getHandler.removeCallbacksAndMessages(null);
                            rb_stop.setChecked(true);
                            rb_continue.setChecked(false);
                            showMessage("将为您切换到其他订单");
                            currentOrderInfo();
                        } else {
                            if (mMapView != null) {
                                mMapView.showZoomControls(true);
                            }
                            requireType = 0;
                            getItem();
                        }

                    } else {
                        TldApplaction.loginState(MainActivity.this, mCancleOrderService);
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
     * 展示cancel的dialog
     */
    private void showDialog() {
        // Asks for a cancel reason; OK calls cancelItem only for non-empty text. The read before
        // the listeners happens before the user types, so the reason actually sent is the one read
        // in the OK handler.
        final CancelDialog cancelDialog = new CancelDialog(this);
        cancelDialog.show();
        cancelDialog.setCancelable(false);
        TextView tv_cancel = (TextView) cancelDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) cancelDialog.findViewById(R.id.tv_ok);
        final EditText et_remain = (EditText) cancelDialog.findViewById(R.id.et_remain);
        reason = et_remain.getText().toString();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = et_remain.getText().toString();
                if (!reason.equals("")) {
                    cancelItem(reason);
                } else {
                    showMessage("请输入取消原因");
                }
            }
        });

    }


    /**
     * Tells the server the driver stops taking orders. On status 2203004 it stops polling, returns
     * the slider to stage 0, and restores the idle header, buttons and map, the same steps as
     * stop_jiedan.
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
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", endOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                EndOrderService mEndOrderService = Parser.getSingleton().getParserServiceEntity(EndOrderService.class, response);
                if (mEndOrderService != null) {
                    if (mEndOrderService.getStatus().equals("2203004")) {
                        handlerTag = false;
                        isGoing = false;
                        getHandler.removeCallbacksAndMessages(null);
                        navigation = 0;
                        moveImageView.clear();
                        moveImageView.setText("向右滑开始接单");
                        tv_navigation.setVisibility(View.INVISIBLE);
                        tv_navigation.setEnabled(false);
                        ll_btn.setVisibility(View.VISIBLE);
                        moveImageView.setVisibility(View.VISIBLE);
                        jiedanTag = 0;
                        redVis();
                        int width = BxUtil.Dp2Px(MainActivity.this, 20);
                        int height = BxUtil.Dp2Px(MainActivity.this, 20);
                        ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        mTvRightActivity.setBackgroundResource(R.mipmap.message);
                        mTvRightActivity.setLayoutParams(layoutParams);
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
                        TldApplaction.loginState(MainActivity.this, mEndOrderService);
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
     * Handles the share popup. Each share icon builds the same web card (link, title, thumbnail,
     * description) and sends it to its platform, with umShareListener reporting errors and
     * cancels. iv_cha closes the popup.
     */
    public class SharePopListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {


            UMImage image = new UMImage(MainActivity.this, R.mipmap.share_icon);
            UMWeb web = new UMWeb("http://share.freight.example/base/share.do?type=2");
            web.setTitle("找货拉货，用快达货运，让赚钱更简单！");//标题
            web.setThumb(image);
            web.setDescription("货源在手订单你有。马上下载，当天认证，即时接单喔！");

            switch (v.getId()) {

                case R.id.iv_qq:
                    new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                            .setCallback(umShareListener).share();

                    break;
                case R.id.iv_Qzeon:
                    new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                            .setCallback(umShareListener).share();
                    break;

                case R.id.iv_wx:
                    new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                            .setCallback(umShareListener).share();

                    break;
                case R.id.iv_wx_circle:
                    new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                            .setCallback(umShareListener).share();
                    break;
                case R.id.iv_cha:
                    if (renzhengPop.isShowing()) {
                        renzhengPop.dismiss();
                    }
                    break;
            }

        }
    }


    /**
     * Handles the menu popup items: the online service page, feedback, and the stop/cancel entry
     * chosen by popTag. After any tap it closes the menu and paints view1 white.
     */
    public class PopListener implements View.OnClickListener {
        Context mContext;

        public PopListener(Context context) {
            mContext = context;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_severice:
                    Intent intent = new Intent(MainActivity.this, MyWebViewActivity.class);
                    intent.putExtra("url", "http://api.freight.example/base/onlinekefu.do?type=2");
                    intent.putExtra("title", "在线客服");
                    startActivity(intent);

                    break;
                case R.id.tv_feek:
                    startActivity(new Intent(mContext, FeekActivity.class));
                    break;
                // With popTag 1, the order and position go to CancelOrderActivity under request
                // code 1, and onActivityResult then clears return_orderId.
                case R.id.tv_stop:
                    if (popTag == 0) {
                        endOrder();
                    } else if (popTag == 1) {
                        Intent intent1 = new Intent(MainActivity.this, CancelOrderActivity.class);
                        intent1.putExtra("orderId", orderId);
                        intent1.putExtra("area", area);
                        intent1.putExtra("address", address);
                        intent1.putExtra("province", province);
                        intent1.putExtra("city", city);
                        intent1.putExtra("longitude", longitude + "");
                        intent1.putExtra("latitude", latitude + "");
                        startActivityForResult(intent1, 1);
                    }
                    break;
                default:
                    break;
            }
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                int resId = R.color.white;
                view1.setBackgroundColor(getResources().getColor(resId));
            }

        }
    }

    /**
     * Builds the offer popup for one order, reads a summary aloud and arms a one-shot 40 s
     * timeout. msg is built in steps: order type and appointment, route from the first to the last
     * address, distance and fare, then payment method. Any earlier timeout is cancelled, so only
     * the newest offer's timer runs.
     */
    private void showPopWindow1(final Context mContext, final PopupWindow popupWindow, View view1, final GrabOrderInfo item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_iteminfo, null);
        popupWindow.setContentView(view);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view1);

        RippleBackground rippleBackground = (RippleBackground) view.findViewById(R.id.content);
        rippleBackground.startRippleAnimation();

        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        // The grab button is looked up again for each offer. qiangdan re-enables this field after
        // a network failure.
        tv_distribute_addMoney = (ImageView) view.findViewById(R.id.tv_distribute_addMoney);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_type_pay = (TextView) view.findViewById(R.id.tv_type_pay);
        TextView tv_result = (TextView) view.findViewById(R.id.tv_result);
        TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        TextView tv_distance_far = (TextView) view.findViewById(R.id.tv_distance_far);
        View view_xian4 = (View) view.findViewById(R.id.view_xian4);
        TextView tv_appointime = (TextView) view.findViewById(R.id.tv_appointime);

        tv_distribute_addMoney.setEnabled(true);
        tv_distribute_addMoney.setOnClickListener(new PopListener1());
        tv_close.setOnClickListener(new PopListener1());
        ListView list_location = (ListView) view.findViewById(R.id.list_location);
        LocationAdapter mLocationAdapter = new LocationAdapter(mContext);
        list_location.setAdapter(mLocationAdapter);
        mLocationAdapter.setData(item.getAddress());
        String msg = "";
        if (item.getType() == 0) {
            tv_state.setText("预约");
            tv_appointime.setVisibility(View.VISIBLE);
            msg += "" + "预约单";


            Date date = new Date(System.currentTimeMillis());
            String current_time_str = formatter.format(date);
            String yuyueshijian = item.getAppointime();


            try {
                String dsds;
                Date current_date = df.parse(current_time_str);
                Date yuyue_date = df.parse(yuyueshijian);
                // Both strings are cut to their day part and set to midnight, so the division
                // counts whole calendar days. An appointment on the next calendar day gives 1 even
                // if fewer than 24 hours remain.
                long days = (df.parse(yuyueshijian.substring(0, 10) + " 00:00").getTime() - df.parse(current_time_str.substring(0, 10) + " 00:00").getTime()) / 86400000L;
                if (days == 0) {
                    dsds = "今天";
                } else if (days == 1) {
                    dsds = "明天";
                } else if (days == 2) {
                    dsds = "后天";
                } else {

                    // Beyond two days the label is month and day. getMonth is zero-based, hence
                    // the +1, and characters 8 to 10 of the pattern are the day.
                    String oiu = yuyueshijian.substring(8, 10);
                    int month = yuyue_date.getMonth();
                    dsds = month + 1 + "月" + oiu + "日";

                }

                // Hours stay in 24-hour form after the half-day word: 14:05 gives the afternoon
                // word followed by 14时5分, and minutes are not padded.
                if (yuyue_date.getHours() >= 12) {
                    dsds += "下午";
                } else {
                    dsds += "上午";
                }

                dsds += yuyue_date.getHours() + "时" + yuyue_date.getMinutes() + "分";

                tv_appointime.setText(dsds);
                msg += dsds;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            tv_state.setText("即时");
            tv_appointime.setVisibility(View.GONE);
            msg += "" + "即时单";
        }


        msg += "从" + item.getAddress().get(0).getAddress() + "到" + item.getAddress().get(item.getAddress().size() - 1).getAddress();
        tv_distance.setText("全程" + item.getMileage() + "公里,预计费用");

        SpannableString span = new SpannableString("发货地距我" + item.getMileage() + "公里");
        // Colours only the distance number. The prefix is 5 characters and the suffix 2, so for a
        // mileage of 12 the span covers indexes 5 to 7.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 5, span.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_distance_far.setText(span);

        // Shows decimals only when the cents are non-zero: 35.5 formats to 35.50, cents 50, shown
        // as 35.5; 35.0 formats to 35.00, cents 0, shown as 35.
        DecimalFormat df = new DecimalFormat("#.00");
        String result = df.format(item.getMoney());
        String substring = result.substring(result.indexOf(".") + 1, result.length());
        if (Integer.parseInt(substring) > 0) {
            double v = item.getMoney();
            msg += "全程" + item.getMileage() + "公里,预计费用" + v + "元";
            tv_money.setText("" + v);
        } else {
            int i = (int) item.getMoney();
            msg += "全程" + item.getMileage() + "公里,预计费用" + i + "元";
            tv_money.setText("" + i);
        }
        // Payway 1 to 4 maps to a method name. Any other value leaves the name empty, so the text
        // shows only the payment suffix.
        String payType = "";
        //支付方式
        if (item.getPayway() == 1) {
            payType = "钱包";
        } else if (item.getPayway() == 2) {
            payType = "支付宝";
        } else if (item.getPayway() == 3) {
            payType = "微信";
        } else if (item.getPayway() == 4) {
            payType = "现金";
        }
        msg += "使用" + payType + "支付";

        tv_type_pay.setText(payType + "支付");
        tv_result.setText(item.getNeedname());
        tv_remark.setText("备注:" + item.getNote());
        if ("".equals(item.getNeedname())) {
            tv_result.setVisibility(View.GONE);
            view_xian4.setVisibility(View.GONE);
        }
        if ("".equals(item.getNote())) {
            tv_remark.setVisibility(View.GONE);
        }

        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
        String string = msg;
        mTts.startSpeaking(string, mSynListener);
        // Only the newest offer keeps a timer. After 40 s the task checks that no newer offer
        // arrived in the last 10 s, then posts what 1000 to mHandler, which closes the popup and
        // resumes polling if isGoing holds.
        if (popTimer != null) {
            popTimer.cancel();
        }
        Timer TimeTask = new Timer();
        popTimer = TimeTask;
        TimeTask.schedule(new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastGrabTime > 10000) {
                    Message message = new Message();
                    message.what = 1000;
                    mHandler.sendMessage(message);
                }
            }
        }, 40000);

    }

    /**
     * 抢单
     */
    private void qiangdan() {
        // Grabs the offer that getItem parsed last. On status 2203011 it silences and closes the
        // popup and raises the order count. With no earlier orders, polling stops and the order
        // controls appear before currentOrderInfo loads the new order. With orders already
        // running, it sets isGoing and only reloads the trip. A refused grab shows the message and
        // resumes polling; a network failure re-enables the grab button.
        GrabOrderClient grabOrderClient = new GrabOrderClient();
        grabOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        grabOrderClient.setOrderid(getGrabOrderInfoService.getResults().getOrderid());
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", grabOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GrabOrderService mGrabOrderService = Parser.getSingleton().getParserServiceEntity(GrabOrderService.class, response);
                if (mGrabOrderService != null) {
                    if (mGrabOrderService.getStatus().equals("2203011")) {
                        if (mMapView != null) {
                            mMapView.showZoomControls(false);
                        }
                        if (mTts.isSpeaking()) {
                            mTts.stopSpeaking();
                        }
                        if (mPopupWindow1.isShowing()) {
                            mPopupWindow1.dismiss();
                        }
                        int num = app.getUserInfoEntity().getOrderNum();
                        //判断当前大订单数目
                        if (num == 0) {
                            isGoing = false;
                            getHandler.removeCallbacksAndMessages(null);
                            rb_stop.setChecked(true);
                            rb_continue.setChecked(false);
                            app.getUserInfoEntity().setOrderNum(num + 1);

                            orderNum();

                        } else if (num > 0) {
                            isGoing = true;
                            app.getUserInfoEntity().setOrderNum(num + 1);
                            orderNum();
                            showMessage("新订单已加入，请在行程中查看");


                            currentOrderInfo();
                            return;
                        }

                        mTvTitleActivity.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.VISIBLE);
                        moveImageView.clear();
                        moveImageView.setText("已装货，右滑开始配送 >>");
                        ll_btn.setVisibility(View.VISIBLE);
                        tv_navigation.setVisibility(View.VISIBLE);
                        tv_navigation.setEnabled(true);
                        isGoing = false;
                        currentOrderInfo();

                    } else {
                        showMessage(mGrabOrderService.getMessage());
                        if (mTts.isSpeaking()) {
                            mTts.stopSpeaking();
                        }
                        if (mPopupWindow1.isShowing()) {
                            mPopupWindow1.dismiss();
                        }
                        // Polling resumes after a refused grab, because PopListener1 cleared
                        // isGoing before sending the request.
                        isGoing = true;
                        if (isGoing) {
                            getItem();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                tv_distribute_addMoney.setEnabled(true);
            }
        });
    }



    /**
     * Receives events from the EventBus registration in initWidget; with no threadMode set, it
     * runs on the posting thread. Tag 1 reports a cancelled order: the count drops (not below 0),
     * and if it is not the order on screen only a toast appears; otherwise the screen leaves the
     * order as in cancelItem. Tag 2 reloads the profile.
     */
    @Subscribe
    public void onEventMainThread(NotificationEntity notificationEntity) {
        if (notificationEntity.getTag() == 1) {
            int num = app.getUserInfoEntity().getOrderNum();
            if (num > 0) {
                app.getUserInfoEntity().setOrderNum(num - 1);
            }
            orderNum();

            if (!notificationEntity.getOrder().equals(orderid)) {
                showMessage("您有订单被取消,请在行程中查看");
                return;
            } else {
                return_orderId="";
            }

            visibilityTag = false;
            mBaiduMap.clear();
            showMessage("用户取消了订单");
            moveImageView.clear();
            moveImageView.setText("已装货,右滑开始配送");
            jiedanTag = 1;
            redVis();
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
                getHandler.removeCallbacksAndMessages(null);
                rb_stop.setChecked(true);
                rb_continue.setChecked(false);
                showMessage("将为您切换到其他订单");
                currentOrderInfo();
            } else {
                if (mMapView != null) {
                    mMapView.showZoomControls(true);
                }
                requireType = 0;
                handlerTag = false;
                getItem();
            }

        } else if (notificationEntity.getTag() == 2) {
            getData();
        }
    }

    /**
     * 双击返回键关闭程序
     */
    public void exit() {
        // A second back press within 2000 ms finishes the activity and ends the process; otherwise
        // the hint is shown and the window restarts. Example: presses at 0 ms and 1500 ms exit;
        // presses at 0 ms and 2500 ms only show the hint twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showMessage("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Back closes the menu popup if it is open and otherwise calls exit. It returns false without
     * calling super, so the default back action does not finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                int resId = R.color.white;
                view1.setBackgroundColor(getResources().getColor(resId));
            } else {
                exit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化导航
     */
    private void initNavi() {
        // Initializes the navigation SDK with the storage folder from initDirs. A successful init
        // sets hasInitSuccess and applies the guide settings; the auth result only stores a
        // message in authinfo.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败," + msg;
                }

            }

            public void initSuccess() {
                hasInitSuccess = true;
                initSetting();
            }

            public void initStart() {
            }

            public void initFailed() {
            }
        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * Sets the SDK's road-condition bar, voice mode and real-road-condition options, each to 1,
     * for later guidance.
     */
    private void initSetting() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
    }

    /**
     * True only when every permission in authBaseArr is granted.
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
     * Starts turn-by-turn guidance. On API 23 and above, a missing permission from authComArr is
     * requested once and the method returns, to be rerun from onRequestPermissionsResult; a second
     * attempt only shows a toast and carries on. The coordinate type picks the start and end
     * nodes: BD09LL uses the driver's position and the route target, and the other types use fixed
     * coordinates. Guidance launches only if both nodes exist.
     */
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {
        mCoordinateType = coType;
        if (!hasInitSuccess) {
            Toast.makeText(MainActivity.this, "还未初始化!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(MainActivity.this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }

        }
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(116.30142, 40.05087, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.39750, 39.90882, "北京天安门", null, coType);
                Log.v("经纬度GCJ02", "sNode" + sNode + "eNode" + eNode);
                break;
            }
            case WGS84: {
                sNode = new BNRoutePlanNode(116.300821, 40.050969, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(116.397491, 39.908749, "北京天安门", null, coType);
                Log.v("经纬度WGS84", "sNode" + sNode + "eNode" + eNode);
                break;
            }
            case BD09_MC: {
                sNode = new BNRoutePlanNode(12947471, 4846474, "百度大厦", null, coType);
                eNode = new BNRoutePlanNode(12958160, 4825947, "北京天安门", null, coType);
                Log.v("经纬度BD09_MC", "sNode" + sNode + "eNode" + eNode);
                break;
            }
            case BD09LL: {
                sNode = new BNRoutePlanNode(longitude, latitude, address, null, coType);
                eNode = new BNRoutePlanNode(golongitude, godimension, goaddress, null, coType);
                Log.v("经纬度BD09LL", "sNode" + sNode + "eNode" + eNode);
                break;
            }
            default:
                break;
        }
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(MainActivity.this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    // 两点距离不超过100米视为已到达
    private boolean distance(LatLng start, LatLng end) {
        // Arrival test: true when the two points are at most 100 m apart, so exactly 100.0 m
        // counts as arrived and 100.5 m does not.
        return !(DistanceUtil.getDistance(start, end) > 100.0);
    }


    /**
     * Under authBaseRequestCode, initNavi reruns only when every result is granted. Under
     * authComRequestCode, routeplanToNavi reruns whatever was granted, and hasRequestComAuth
     * prevents a second prompt. For REQUESTCODE_START only the first result, location, is checked,
     * and a refusal offers the location settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != 0) {
                    Toast.makeText(MainActivity.this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            initNavi();
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
                if (ret == 0) {
                    continue;
                }
            }
            routeplanToNavi(mCoordinateType);
        } else if (requestCode == REQUESTCODE_START) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                new AlertDialog.Builder(this)
                        .setTitle("系统检测到未开启GPS定位服务,请手动开启")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 1315);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }

        } else if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            mUpdateDialog.dismiss();
            new UpData(MainActivity.this, url).checkUpdate();
        }
    }

    /**
     * Opens the guide screen once a route is planned, passing the start node and the driver's
     * position. It returns early if activityList already holds a guide activity, so a second plan
     * does not stack another screen.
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
            Intent intent = new Intent(MainActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, (BNRoutePlanNode) mBNRoutePlanNode);
            bundle.putDouble("longitude", longitude);
            bundle.putDouble("latitude", latitude);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {

            Toast.makeText(MainActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The unknown-sources return is handled before the null check, because the settings screen
     * returns no data. Request 1, the cancel screen, clears return_orderId; request 2, the order
     * list, stores the chosen id so the next currentOrderInfo asks for that order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            if (Build.VERSION.SDK_INT >= 26 && getPackageManager().canRequestPackageInstalls()) {
                mUpdateDialog.dismiss();
                new UpData(MainActivity.this, url).checkUpdate();
            }
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                this.return_orderId="";
                break;
            case 2:
                return_orderId = data.getStringExtra("return_orderId");
                break;
        }
    }

    /**
     * Dialog that lists route lines through RouteLineAdapter. Tapping a row reports its position
     * to onItemInDlgClickListener and closes the dialog, so the listener must be set before the
     * dialog is shown. The title feature is requested in the constructor, before onCreate sets the
     * content, as the platform requires.
     */
    class MyTransitDlg extends Dialog {

        private List<? extends RouteLine> mtransitRouteLines;
        private ListView transitRouteList;
        private RouteLineAdapter mTransitAdapter;

        OnItemInDlgClickListener onItemInDlgClickListener;

        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type type) {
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    onItemInDlgClickListener.onItemClick(position);
                    MyTransitDlg.this.dismiss();
                }

            });

        }

        public void setOnItemInDlgClickLinster(OnItemInDlgClickListener itemListener) {
            onItemInDlgClickListener = itemListener;
        }

    }

    interface OnItemInDlgClickListener {
        public void onItemClick(int position);
    }

    /**
     * The trip banner appears only for more than one order: a count of 2 shows it with the number
     * 2, while 1 or 0 hides it.
     */
    private void orderNum() {
        if (app.getUserInfoEntity().getOrderNum() > 1) {
            currentOrder.setVisibility(View.VISIBLE);
            currentOrder.setText("您有" + app.getUserInfoEntity().getOrderNum() + "个行程待处理>");
        } else {
            currentOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出分享和完成认证的pop
     */
    private void showRenZhengPopWindow(Context mContext, PopupWindow popupWindow) {
        // Fills the given popup with the share layout at full display height under view1 and gives
        // each icon its own SharePopListener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_renzheng_success, null);
        popupWindow.setContentView(view);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view1);
        ImageView iv_cha = (ImageView) view.findViewById(R.id.iv_cha);
        ImageView iv_qq = (ImageView) view.findViewById(R.id.iv_qq);
        ImageView iv_Qzeon = (ImageView) view.findViewById(R.id.iv_Qzeon);
        ImageView iv_wx = (ImageView) view.findViewById(R.id.iv_wx);
        ImageView iv_wx_circle = (ImageView) view.findViewById(R.id.iv_wx_circle);

        iv_cha.setOnClickListener(new SharePopListener());
        iv_qq.setOnClickListener(new SharePopListener());
        iv_Qzeon.setOnClickListener(new SharePopListener());
        iv_wx.setOnClickListener(new SharePopListener());
        iv_wx_circle.setOnClickListener(new SharePopListener());
    }

    /**
     * Builds a tag from the current time: null gives only the millisecond count, and a type such
     * as img gives img followed by that count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Static and holding only a weak reference, so queued poll messages do not keep a finished
     * activity alive. Any message triggers getItem unless the activity is gone.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().getItem();
        }
    }

    /**
     * 停止接单
     */
    private void stop_jiedan() {
        // Resets the screen to idle: polling stops, the slider returns to stage 0, navigation is
        // hidden and disabled, the header shows the 20 dp message icon, and the map, speech and
        // offer popup are cleared. jiedanTag is set to 0 before redVis, so the red dot can
        // reappear.
        isGoing = false;
        getHandler.removeCallbacksAndMessages(null);
        navigation = 0;
        moveImageView.clear();
        moveImageView.setText("向右滑开始接单");
        tv_navigation.setVisibility(View.INVISIBLE);
        tv_navigation.setEnabled(false);
        ll_btn.setVisibility(View.VISIBLE);
        moveImageView.setVisibility(View.VISIBLE);
        jiedanTag = 0;
        redVis();
        int width = BxUtil.Dp2Px(MainActivity.this, 20);
        int height = BxUtil.Dp2Px(MainActivity.this, 20);
        ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        mTvRightActivity.setBackgroundResource(R.mipmap.message);
        mTvRightActivity.setLayoutParams(layoutParams);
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
    }

    private UpdataLocationService updataLocationService;

    /**
     * 上传位置
     */
    private void loadingLoaction() {
        // Uploads the position, address and bearing after each location update. Status 2201012
        // only logs, and a failure is not retried.
        updataLocationService = null;
        updataLocationClient.setAuthCode(TldApplaction.get(MainActivity.this).getLoginState().getAuthCode());
        updataLocationClient.setLongitude("" + longitude);
        updataLocationClient.setDimension("" + latitude);
        updataLocationClient.setAddress(address);
        updataLocationClient.setProvince(province);
        updataLocationClient.setCity(city);
        updataLocationClient.setArea(area);
        updataLocationClient.setAngle(angle);
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverUserAction/service.do", updataLocationClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                updataLocationService = Parser.getSingleton().getParserServiceEntity(UpdataLocationService.class, response);
                if (updataLocationService != null) {
                    if (updataLocationService.getStatus().equals("2201012")) {
                        Log.i("TAG-->", "上传成功");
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
     * 惩罚原因
     */
    private void showChuFaDialog() {
        // Shows the penalty reason from the last profile response. If no profile has loaded, the
        // dialog keeps its layout text.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_chufa);
        TextView textView = (TextView) window.findViewById(R.id.tv_content);
        if (mGetPersonalInfoService != null) {
            textView.setText(mGetPersonalInfoService.getResults().getReason());
        }

    }

    /**
     * 抢单弹窗点击监听
     */
    public class PopListener1 implements View.OnClickListener {

        /**
         * Handles the offer popup. Grab disables the button so the request cannot be sent twice,
         * and clears isGoing so polling waits for the grab result. Close silences and hides the
         * offer, and resumes polling if isGoing holds.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_distribute_addMoney://抢单

                    tv_distribute_addMoney.setEnabled(false);
                    isGoing = false;
                    qiangdan();
                    break;
                case R.id.tv_close:
                    //关闭dialog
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
            }
        }
    }
}
