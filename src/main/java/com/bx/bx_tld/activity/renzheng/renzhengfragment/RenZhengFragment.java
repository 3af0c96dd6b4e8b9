/*
 * Runs a driver verification form in which the user enters a name, an ID number, a region, a
 * plate, a car type and a registration date, attaches four photos and submits them to a server.
 * The host activity's "tag" extra picks the start mode. Tags -1, 0 and 1 make the form editable
 * and restore a draft from the application's RenZhengEntity. Tags 2, 3 and 4 fetch the stored
 * record and show it read-only, and per-photo review states appear once editing is turned back on.
 * Each photo pick goes through an image-select activity and a compression step, both keyed by the
 * shared imageTag, and these fill the path strings and img1–img4 that submit later encodes and
 * sends as four requests.
 */
package com.bx.bx_tld.activity.renzheng.renzhengfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MainActivity;
import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.activity.renzheng.ChooseCarTypeActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengEntity;
import com.bx.bx_tld.activity.renzheng.ShangChuanXuZhiActivity;
import com.bx.bx_tld.dialog.CarTypeDialog;
import com.bx.bx_tld.dialog.CarTypeEntry;
import com.bx.bx_tld.dialog.IDialog;
import com.bx.bx_tld.dialog.LoadingDialog;
import com.bx.bx_tld.dialog.OnDialogClickListener;
import com.bx.bx_tld.dialog.OneLineDialog;
import com.bx.bx_tld.dialog.choosedialog.SelectDistrictDialog;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.authinfo.AuthInfo;
import com.bx.bx_tld.entity.authinfo.GetAuthInfoClient;
import com.bx.bx_tld.entity.authinfo.GetAuthInfoService;
import com.bx.bx_tld.entity.getcartype.BasicEditClientEntity;
import com.bx.bx_tld.entity.getcartype.BasicServiceEntity;
import com.bx.bx_tld.entity.getcartype.CarList;
import com.bx.bx_tld.entity.getcartype.CartypeList;
import com.bx.bx_tld.entity.submitauthinfo.SubmitAuthInfoClient;
import com.bx.bx_tld.entity.submitauthinfo.SubmitAuthInfoService;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.KeyboardUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.UiDesignLvMoreImageMore;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements CarTypeDialog.getDataListener so that a pick in the car-type dialog built by
 * getCarType arrives in getData and fills the car-type label.
 */
public class RenZhengFragment extends BaseFragment implements CarTypeDialog.getDataListener {
    /**
     * Keeps the inflated layout so later inflaterView calls return the same view, and the delayed
     * lazy load and district dialog are set up only on the first inflation.
     */
    private View view;
    /**
     * isFirst and isPrepared gate lazyInitData. isPrepared turns true once the layout exists, and
     * isFirst turns false after the first successful run, so the car types are requested at most
     * once.
     */
    private boolean isFirst = true;
    private boolean isPrepared = false;
    private final int IMGNUMS = 1;
    /**
     * Picks which of the four photo slots the next picked or compressed image fills: 0 is
     * shenfenzheng/img1, 1 is xingshizheng/img2, 2 is jiashizheng/img3 and 3 is
     * chelaingzhaopian/img4. widgetClick sets it before the picker opens, and it is read again
     * when the compression callback fires.
     */
    private int imageTag = 0;
    //选择图片的请求码
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths returned by the image picker. Only the first entry is used, and it is stored in
     * oneselect.
     */
    private ArrayList<String> mSelectPath;
    private String oneselect;
    /**
     * Set from the district dialog when the user confirms a choice, and copied into the user info
     * entity that submit reads.
     */
    private String currentProvince, currentCity;
    //头像
    String headUrl = "";
    //身份证图片
    public String shenfenzheng = "";
    //行驶证图片
    public String xingshizheng = "";
    //驾驶证图片
    public String jiashizheng = "";
    //车辆照片
    public String chelaingzhaopian = "";

    /**
     * Scratch stream that is replaced on every photo pick and holds that pick's encoded bytes
     * after the 1 MB size check.
     */
    private ByteArrayOutputStream bos;
    /**
     * bos1–bos4 are created once in initOutputStream and reused by every submit, one per photo
     * slot. submit resets each one before writing, so a second submit does not append new bytes to
     * the old ones.
     */
    public ByteArrayOutputStream bos1;
    public ByteArrayOutputStream bos2;
    public ByteArrayOutputStream bos3;
    public ByteArrayOutputStream bos4;

    //身份证
    @Bind(R.id.rl_info_shenfenzheng)
    RelativeLayout mRlInfoShenfenzheng;
    //省市
    @Bind(R.id.et_address)
    TextView mEtAddress;
    //具体信息
    @Bind(R.id.tv_chelaingxinxi)
    TextView mTvChelaingxinxi;
    //车牌号
    @Bind(R.id.tv_chepaihao)
    EditText mTvChepaihao;
    @Bind(R.id.ll_chepaihao)
    LinearLayout mLlChepaihao;
    //车辆类型
    @Bind(R.id.tv_cheliangleixing)
    TextView mTvCheliangleixing;
    @Bind(R.id.ll_chepailiangleixign)
    LinearLayout mLlChepailiangleixign;
    @Bind(R.id.xian3)
    View mXian3;
    //注册日期
    @Bind(R.id.et_zhuceriqi)
    TextView mEtZhuceriqi;
    @Bind(R.id.ll_zhuceriqi)
    LinearLayout mLlZhuceriqi;
    @Bind(R.id.xian4)
    View mXian4;
    //行驶证号
    @Bind(R.id.tv_xingshizhenghao)
    TextView mTvXingshizhenghao;
    //行驶证
    @Bind(R.id.sdv_xingzhizheng)
    SimpleDraweeView mSdvXingzhizheng;
    //上传行驶证
    @Bind(R.id.tv_shangchuan_xingzhizheng)
    TextView mTvShangchuanXingzhizheng;
    //    行驶证区域
    @Bind(R.id.rl_xingshizhengzhao)
    RelativeLayout mRlXingshizhengzhao;
    @Bind(R.id.xian5)
    View mXian5;
    //驾驶证号区域的“驾驶证号”
    @Bind(R.id.tv_jiashizhenghao)
    TextView mTvJiashizhenghao;
    //驾驶证照片
    @Bind(R.id.sdv_jiashizheng)
    SimpleDraweeView mSdvJiashizheng;
    //    上传驾驶证
    @Bind(R.id.tv_shangchuan_jiashizheng)
    TextView mTvShangchuanJiashizheng;
    //驾驶证
    @Bind(R.id.rl_jiashizhengzhao)
    RelativeLayout mRlJiashizhengzhao;
    @Bind(R.id.xian6)
    View mXian6;
    //车辆图片
    @Bind(R.id.tv_cheliangzhaopian)
    TextView mTvCheliangzhaopian;
    //    车辆图片
    @Bind(R.id.sdv_cheliangzhaopian)
    SimpleDraweeView mSdvCheliangzhaopian;
    //    上传车辆
    @Bind(R.id.tv_shangchuan_cheliangzhaopian)
    TextView mTvShangchuanCheliangzhaopian;
    @Bind(R.id.rl_cheliangzhaopian)
    RelativeLayout mRlCheliangzhaopian;
    @Bind(R.id.tv_xieyi)
    TextView mTvXieyi;
    @Bind(R.id.ll_tishi)
    LinearLayout mLlTishi;
    @Bind(R.id.tv_biaoti1)
    TextView mTvBiaoti1;
    @Bind(R.id.sdv_shenfenzheng)
    SimpleDraweeView mSdvShenfenzheng;
    @Bind(R.id.tv_shangchuan_shenfenzheng)
    TextView mTvShangchuanShenfenzheng;
    @Bind(R.id.ll_shangchuanxuzhi)
    LinearLayout mLlShangchuanxuzhi;
    @Bind(R.id.ll_shenfenzhenghao)
    LinearLayout mLlShenfenzhenghao;
    @Bind(R.id.xian2)
    View mXian2;
    @Bind(R.id.tv_shenfenzhenghao)
    TextView mTvShenfenzhenghao;
    @Bind(R.id.ll_zhenshixingming)
    LinearLayout mLlZhenshixingming;
    @Bind(R.id.et_zhenshixingming)
    EditText mEtZhenshixingming;
    @Bind(R.id.xian1)
    View mXian1;
    @Bind(R.id.et_shenfenzhenghao)
    EditText mEtShenfenzhenghao;
    @Bind(R.id.tv_change)
    TextView mTvChange;
    @Bind(R.id.tv_wrong)
    TextView mTvWrong;
    @Bind(R.id.tv_cheliangzhaopian_state)
    TextView mTvCheliangZhaoPianState;
    @Bind(R.id.tv_jiashizheng_state)
    TextView mTvJiaShiZhengState;
    @Bind(R.id.tv_xingshizheng_state)
    TextView mTvXingShiZhengState;
    @Bind(R.id.tv_shenfenzheng_state)
    TextView mTvShenFenZhengState;
    /**
     * Stays null until getRenZhengXinxi loads a stored record. Once set, the previews use the
     * server image paths, and setViewEnable(true) applies that record's per-photo review states.
     */
    private AuthInfo results;

    /**
     * Snapshot of the form text that submit fills just before it validates. hasPrepared reads
     * these fields, not the views.
     */
    public String address = "";
    public String name = "";
    public String idCard = "";
    public String plantNumber = "";
    public String carType = "";
    public String registerTime = "";

    @Bind(R.id.tv_tijiao)
    TextView tijiao;
    private KeyboardUtil keyboardUtil;
    @Bind(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    private TimeSelector timeSelector;
    private SelectDistrictDialog selectDistrictDialog;

    /**
     * The host activity's "tag" extra, with -1 when it is absent. getIntentTag uses it to pick the
     * start mode, and initViewDatas uses it to decide whether to show the reject note.
     */
    private int
            intentTag = 0;
    private Bitmap recordBit1 = null, recordBit2 = null, recordBit3 = null, recordBit4 = null;
    private String recordUrl1 = "", recordUrl2 = "", recordUrl3 = "", recordUrl4 = "";
    private PopupWindow mPopupWindow;
    private Dialog mDialog;
    private AlertDialog dialog;
    private OneLineDialog mOneLineDialog;
    private CarTypeDialog carTypeDialog;
    private List<String> cartypeList;
    /**
     * Bitmaps that submit encodes as PNG. A null slot means that slot's request carries no image
     * part. initViewDatas clears them all, so a record loaded from the server is resent without
     * image bytes until new photos are picked.
     */
    public Bitmap img1, img2, img3, img4;
    private LoadingDialog loading;

    /**
     * Inflates only when no cached view exists. It marks the fragment as prepared, creates the
     * district dialog that initWidget later wires up, and schedules the lazy load.
     */
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_renzheng, null);
            isPrepared = true;
            // The 200 ms delay lets the view finish setting up before lazyInitData checks
            // visibility. If the fragment is not visible at that moment, this call does nothing
            // and a later lazyInitData call has to do the work.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lazyInitData();
                }
            }, 200);
            selectDistrictDialog = new SelectDistrictDialog(getActivity());

        }
        return view;
    }

    /**
     * Runs its body once, and only when the layout exists, isFirst is still set and the base class
     * reports the fragment as visible. It creates the popup, the upload progress dialog used by
     * submit and the AlertDialog used by showDialog, then requests the car types.
     */
    @Override
    public void lazyInitData() {
        if (isFirst && isPrepared && isVisible) {
            isFirst = false;
            mPopupWindow = new PopupWindow(getActivity());
            mDialog = BxUtil.createLoadingDialog(getActivity(), "上传中");
            dialog = new AlertDialog.Builder(getActivity()).create();
            getCarType();
        }
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Routes clicks on all these views to widgetClick through the base class listener.
        mLlChepaihao.setOnClickListener(this);
        mLlChepailiangleixign.setOnClickListener(this);
        mTvShangchuanShenfenzheng.setOnClickListener(this);
        mTvShangchuanXingzhizheng.setOnClickListener(this);
        mTvShangchuanJiashizheng.setOnClickListener(this);
        mTvShangchuanCheliangzhaopian.setOnClickListener(this);
        mLlZhuceriqi.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
        mSdvShenfenzheng.setOnClickListener(this);
        mSdvXingzhizheng.setOnClickListener(this);
        mSdvJiashizheng.setOnClickListener(this);
        mSdvCheliangzhaopian.setOnClickListener(this);
        tijiao.setOnClickListener(this);
        tv_xuzhi.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);
        mEtAddress.setOnClickListener(this);
        // Everything starts disabled. getIntentTag, which runs after this, turns editing on for
        // tags -1, 0 and 1, so any other tag leaves the form read-only.
        setViewEnable(false);
        initTime();
        initPlateNumber();
        getIntentTag();
        // The four submit streams must exist before submit runs, because submit calls reset on
        // them without a null check.
        initOutputStream();
        // Relies on selectDistrictDialog having been created in inflaterView. A confirmed choice
        // updates the label and also the province and city on the shared user info entity, which
        // submit checks and sends.
        selectDistrictDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                currentProvince = selectDistrictDialog.getCurrentProvince();
                currentCity = selectDistrictDialog.getCurrentCity();
                mEtAddress.setText(currentProvince + currentCity);
                app.getUserInfoEntity().setProvince(currentProvince);
                app.getUserInfoEntity().setCity(currentCity);
            }

            @Override
            public void onCancleClick(IDialog dialog) {

            }

        });
    }

    private void initOutputStream() {
        bos1 = new ByteArrayOutputStream();
        bos2 = new ByteArrayOutputStream();
        bos3 = new ByteArrayOutputStream();
        bos4 = new ByteArrayOutputStream();
    }

    //仿键盘输入法
    private void initPlateNumber() {
        // Each touch scrolls the form to the bottom, hides the system soft input and shows the
        // custom plate keyboard from KeyboardUtil.
        mTvChepaihao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                keyboardUtil = new KeyboardUtil(getActivity(), mTvChepaihao);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.showKeyboard();
                mTvChepaihao.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Hides the custom keyboard once the plate text reaches 8 characters.
                        if (mTvChepaihao.getText().toString().length() == 8) {
                            keyboardUtil.hideKeyboard();
                        }
                    }
                });
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally, for example for focus and cursor placement.
                return false;
            }
        });
    }

    private void initType() {
        mOneLineDialog = new OneLineDialog(getActivity());
        mOneLineDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int position) {

            }
        }, 1);
    }

    private void initTime() {
        // The upper bound of the picker is the current time when initWidget runs, so it stays
        // fixed for the life of this fragment.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                new Date(System.currentTimeMillis()));
        timeSelector = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns a "yyyy-MM-dd HH:mm" string. time cuts it down to the date
                // part before it is shown.
                mEtZhuceriqi.setText(time(time));
            }
        }, "1994-01-01 00:00", now);
    }

    /**
     * Handles every click registered in initWidget. Views disabled by setViewEnable do not fire
     * clicks, so the photo pickers, the date picker and submit only work in editable mode.
     */
    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.et_address:
                selectDistrictDialog.show();
                break;
            case R.id.ll_chepailiangleixign:
                // The car type is chosen in a separate activity. The label is refreshed through
                // setCarType, which reads the choice back from the application's RenZhengEntity.
                startActivity(new Intent(getActivity(), ChooseCarTypeActivity.class));
                break;
            case R.id.ll_zhuceriqi:
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            case R.id.sdv_cheliangzhaopian:
                // For each preview, the local path is used until a server record is loaded. After
                // that the record's image path is used, even if a new photo has been picked
                // locally since then.
                if (results == null)
                    preView(chelaingzhaopian, "车辆照片", 3, recordBit4);
                else
                    preView(results.getCarimgabb(), "车辆照片", 3, recordBit4);
                break;
            case R.id.sdv_jiashizheng:
                if (results == null)
                    preView(jiashizheng, "驾驶证", 2, recordBit3);
                else
                    preView(results.getLicenceimgabb(), "驾驶证", 2, recordBit3);
                break;
            case R.id.sdv_shenfenzheng:
                if (results == null)
                    preView(shenfenzheng, "身份证", 0, recordBit1);
                else
                    preView(results.getIdentityimgabb(), "身份证", 0, recordBit1);
                break;
            case R.id.sdv_xingzhizheng:
                if (results == null)
                    preView(xingshizheng, "行驶证", 1, recordBit2);
                else
                    preView(results.getDriveimgabb(), "行驶证", 1, recordBit2);

                break;
            case R.id.tv_change:
                // Turns editing back on for a loaded record. Because results is set, setViewEnable
                // then applies each photo's review state to its upload button.
                setViewEnable(true);
                break;
            case R.id.tv_shangchuan_cheliangzhaopian:
                // The slot must be set before addImage, because onActivityResult and the
                // compression callback use it to decide which photo the result fills.
                imageTag = 3;
                addImage();
                break;
            case R.id.tv_shangchuan_jiashizheng:
                imageTag = 2;
                addImage();
                break;
            case R.id.tv_shangchuan_shenfenzheng:
                imageTag = 0;
                addImage();
                break;
            case R.id.tv_shangchuan_xingzhizheng:
                imageTag = 1;
                addImage();
                break;
            case R.id.tv_tijiao://提交
                submit();
                break;
            case R.id.tv_xieyi:
                intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra("url", "http://app.freight.example/base/content.do?action=21001");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_xuzhi:
                startActivity(new Intent(getActivity(), ShangChuanXuZhiActivity.class));
                break;
        }
    }


    //拍照进入照相机压缩图片
    private void addImage() {
        Intent intent = new Intent(getActivity(), XinDeImageSelectActivity.class);
        intent.putExtra("key", 1);
        // The selection comes back in onActivityResult under REQUEST_IMAGE, with the chosen paths
        // in the "select_result" list.
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. A null data intent, for example when the picker is
        // closed without a choice, ends here with nothing changed.
        if (requestCode == REQUEST_IMAGE) {
            if (data == null) {
                return;
            }
            mSelectPath = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used, so the picker result is expected to hold at
            // least one entry.
            oneselect = mSelectPath.get(0);
            Bitmap revitmap = null;
            try {
                // Compression runs through Luban and fills the slot in its callback. The block
                // below runs only when this call throws, and it then decodes the original file
                // synchronously instead.
                compressWithLs(new File(oneselect));
            } catch (Exception e) {
                e.printStackTrace();
                // The decoded bitmap is rotated according to the photo's stored orientation before
                // it is displayed and kept for upload.
                revitmap = BitmapFactory.decodeFile(oneselect);
                Bitmap bitmap = BxUtil.reviewPicRotate(revitmap, oneselect);
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                // Integer division in kilobytes. For example, 1,048,576 bytes gives 1024, which is
                // not above 1024, so the PNG bytes stay. 1,049,600 bytes gives 1025, which causes
                // a re-encode as JPEG at quality 30.
                if (bos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
                    bos.reset();//重置baos即清空baos
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);//这里按质量30压缩，把压缩后的数据存放到baos中
                    // (0-100)压缩文件  如果是PNG(0-100)参数无效  PNG类型获取bitmap再读入bytearrayoutputstream的方法不适用
                }
                // Stores the original file path, not a compressed copy, as the slot's path, so
                // hasPrepared sees the slot as filled and a saved draft can decode it again.
                switch (imageTag) {
                    case 0:
                        shenfenzheng = oneselect;
                        mSdvShenfenzheng.setImageBitmap(bitmap);
                        img1 = bitmap;
                        break;
                    case 1:
                        xingshizheng = oneselect;
                        mSdvXingzhizheng.setImageBitmap(bitmap);
                        img2 = bitmap;
                        break;
                    case 2:
                        jiashizheng = oneselect;
                        mSdvJiashizheng.setImageBitmap(bitmap);
                        img3 = bitmap;
                        break;
                    case 3:
                        chelaingzhaopian = oneselect;
                        mSdvCheliangzhaopian.setImageBitmap(bitmap);
                        img4 = bitmap;
                        break;
                }
            }

        }

    }

    /**
     * //预览
     *
     * @param url
     * @param title
     * @param index
     * @param bit
     */
    private void preView(String url, String title, int index, Bitmap bit) {
        // Opens the image viewer with a single image: the path under key "0", the title under
        // "0d", a count of 1 and position 0.
        Intent intent = new Intent(getActivity(), UiDesignLvMoreImageMore.class);
        intent.putExtra(0 + "", url);
        intent.putExtra(0 + "d", title);
        intent.putExtra("num", 1);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * Requests the car type catalogue with flag 1. On the expected status it builds a
     * CarTypeDialog listing one entry per group, each holding the names of that group's cars.
     */
    private void getCarType() {
        final BasicEditClientEntity clientEntity = new BasicEditClientEntity();
        clientEntity.setFlag(1);
        MyBxHttp.getBXhttp()
                .post("https://app.freight.example/customerAction/service.do", clientEntity.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        BasicServiceEntity serviceEntity = Parser.getSingleton()
                                .getParserServiceEntity(BasicServiceEntity.class, t);
                        if (serviceEntity != null) {
                            // Any other status, an unparsable reply or a failed request leaves
                            // carTypeDialog unbuilt.
                            if (serviceEntity.getStatus().equals("2100112")) {
                                carTypeDialog = new CarTypeDialog(getActivity());
                                carTypeDialog.setOngetDataListener(RenZhengFragment.this);
                                List<CarTypeEntry> carTypeEntries = new ArrayList<CarTypeEntry>();
                                for (int i = 0; i < serviceEntity.getCartype().size(); i++) {
                                    // A new list is made for each group, so every CarTypeEntry
                                    // keeps its own car names instead of sharing a single growing
                                    // list.
                                    cartypeList = new ArrayList<>();
                                    for (int j = 0; j < ((CartypeList) serviceEntity.getCartype().get(i)).getCar().size(); j++) {
                                        List<CarList> carList = ((CartypeList) serviceEntity.getCartype().get(i)).getCar();
                                        cartypeList.add(carList.get(j).getCarname());
                                    }
                                    carTypeEntries.add(new CarTypeEntry(((CartypeList) serviceEntity.getCartype().get(i)).getName(), cartypeList));
                                }
                                carTypeDialog.setData(carTypeEntries);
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
     * Parses the "yyyy-MM-dd HH:mm" picker output and returns only the "yyyy-MM-dd" part. If
     * parsing fails, the exception is logged and an empty string is returned, which leaves the
     * date label blank and makes hasPrepared fail.
     */
    public String time(String time) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format1 = "";
        try {
            Date date = format.parse(time);
            format1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format1;
    }

    /**
     * Copies the form text into the public snapshot fields, then checks them in this order: the ID
     * length, the plate length, hasPrepared, and finally the stored city. The first failure shows
     * a message and stops before any request is made.
     */
    public void submit() {
        name = mEtZhenshixingming.getText().toString();
        idCard = mEtShenfenzhenghao.getText().toString();
        address = mEtAddress.getText().toString();
        plantNumber = mTvChepaihao.getText().toString();
        registerTime = mEtZhuceriqi.getText().toString();
        // Length only: a 17-character ID number is rejected here, and any 18 characters pass.
        if (idCard.length() != 18) {
            showMessage("请填写18位身份证号");
            return;
        }
        if (plantNumber.length() != 7) {
            showMessage("请填写7位车牌号");
            return;
        }
        // hasPrepared also requires the car type, length and weight on the application's
        // RenZhengEntity, and a non-empty path string for each of the four photos.
        if (!hasPrepared()) {
            showMessage("请完整填写认证信息");
            return;
        }

        // The city comes from the district dialog or from elsewhere in the user info entity. Only
        // an empty string blocks submission at this step.
        if ("".equals(app.getUserInfoEntity().getCity())) {
            showMessage("定位失败，请稍后重试");
            return;
        }
        // The upload dialog exists only after lazyInitData has run. If it has not, the requests
        // still go out, just without the progress dialog.
        if (mDialog != null) {
            mDialog.show();
        }
        // 每张图片单独发一次请求，最后一次请求的结果决定提示
        for (int i = 0; i < 4; i++) {
            // Every request repeats the same text fields. Only the image part differs between the
            // four iterations.
            SubmitAuthInfoClient client = new SubmitAuthInfoClient();
            client.setAuthCode(app.getLoginState().getAuthCode());
            client.setRealname(name);
            client.setIdentityid(idCard);
            client.setCarnum(plantNumber);
            client.setCartype(app.getRenZhengEntity().getType());
            client.setLength(app.getRenZhengEntity().getLength());
            client.setWeight(app.getRenZhengEntity().getWeight());
            client.setCarregistertime(registerTime);
            client.setProvince(app.getUserInfoEntity().getProvince());
            client.setCity(app.getUserInfoEntity().getCity());
            Log.v("province", app.getUserInfoEntity().getProvince());
            Log.v("province", app.getUserInfoEntity().getCity());
            HttpParams params = client.getHttpParams();
            // Slot to part name: img1 goes out as "image1", img2 as "image3", img3 as "image2" and
            // img4 as "image4". A null bitmap sends that request without an image part.
            switch (i) {
                case 0:
                    if (img1 != null) {
                        // Each reused stream is reset first so it holds only this submit's bytes.
                        bos1.reset();
                        img1.compress(Bitmap.CompressFormat.PNG, 70, bos1);
                        params.put("image1", bos1.toByteArray());
                    }
                    break;
                case 1:
                    if (img2 != null) {
                        bos2.reset();
                        img2.compress(Bitmap.CompressFormat.PNG, 70, bos2);
                        params.put("image3", bos2.toByteArray());
                    }
                    break;
                case 2:
                    if (img3 != null) {
                        bos3.reset();
                        img3.compress(Bitmap.CompressFormat.PNG, 70, bos3);
                        params.put("image2", bos3.toByteArray());
                    }
                    break;
                case 3:
                    if (img4 != null) {
                        bos4.reset();
                        img4.compress(Bitmap.CompressFormat.PNG, 70, bos4);
                        params.put("image4", bos4.toByteArray());
                    }
                    break;
            }
            // Each callback gets its own copy of the loop index, because the anonymous class needs
            // a final value and the loop variable changes.
            final int uploadIndex = i;
            MyBxHttp.getBXhttp()
                    .post("https://app.freight.example/driverAuthAction/service.do", params, new HttpCallBack() {
                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            SubmitAuthInfoService submitAuthInfoService = Parser.getSingleton()
                                    .getParserServiceEntity(SubmitAuthInfoService.class, t);
                            if (submitAuthInfoService != null) {
                                if (submitAuthInfoService.getStatus().equals("2202001")) {
                                    // The requests finish in any order. Only the callback for
                                    // index 3, the img4 request, dismisses the dialog, shows a
                                    // message and possibly leaves the screen. Replies for indexes
                                    // 0 to 2 are parsed and then ignored.
                                    if (uploadIndex == 3) {
                                        dismiss();
                                        showMessage("提交成功！");
                                        finishThis();
                                    }
                                } else if (submitAuthInfoService.getStatus().equals("3202001")) {
                                    if (uploadIndex == 3) {
                                        dismiss();
                                        showMessage("当前城市未开通");
                                        finishThis();
                                    }
                                } else {
                                    if (uploadIndex == 3) {
                                        // For statuses other than the two handled above, the
                                        // parsed reply is passed to TldApplaction.loginState
                                        // before the failure message is shown.
                                        TldApplaction.loginState(getActivity(), submitAuthInfoService);
                                        showMessage("上传失败");
                                        dismiss();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            // A transport failure on the index 3 request only closes the progress
                            // dialog and shows no message. Failures on the other three requests do
                            // nothing.
                            if (uploadIndex == 3) {
                                dismiss();
                            }
                        }
                    });
        }

    }

    /**
     * 判断输入框内是否没填值
     *
     * @return 没有null就返回true
     */
    public boolean hasPrepared() {
        // Returns true only when every text snapshot, the car type, length and weight, all four
        // photo path strings and the address are non-empty, the ID has 18 characters and the plate
        // has 7. Submit should call it only after it has refreshed the snapshots.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
                && !TextUtils.isEmpty(plantNumber) && !TextUtils.isEmpty(registerTime) && !TextUtils.isEmpty(app.getRenZhengEntity().getType()) && !TextUtils.isEmpty(app.getRenZhengEntity().getLength()) && !TextUtils.isEmpty(app.getRenZhengEntity().getWeight())
                && !TextUtils.isEmpty(shenfenzheng) && !TextUtils.isEmpty(xingshizheng) && !TextUtils.isEmpty(jiashizheng) && !TextUtils.isEmpty(chelaingzhaopian) && idCard.length() == 18 && plantNumber.length() == 7 && !TextUtils.isEmpty(address);
    }


    /**
     * Closes the upload dialog only if it exists and is showing, so it can be called from any
     * callback in any order.
     */
    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Uses the AlertDialog created in lazyInitData, so it must not run before that. The dialog
     * cannot be cancelled, and its OK button clears the saved draft and then leaves the screen
     * through finishThis.
     */
    private void showDialog() {
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_postcarman);
        TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok_postcarmandialog);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
                clearRenZhengInof();
                finishThis();
            }
        });
    }

    /**
     * Closes the stored login and main activities if they are registered, opens a fresh
     * MainActivity and finishes the host activity.
     */
    private void finishThis() {

        if (MainActivityEntity.getLoginActivity() != null) {

            MainActivityEntity.getLoginActivity().finish();
        }if (MainActivityEntity.getMainActivity() != null) {

            MainActivityEntity.getMainActivity().finish();
        }
        // MainActivity is started before the host finishes, and the host's Intent is built from
        // getActivity(), so this needs the fragment to be attached.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    /**
     * getActivity() must be non-null here, because this runs from initWidget and reads the host's
     * "tag" extra.
     */
    private void getIntentTag() {
        intentTag = getActivity().getIntent().getIntExtra("tag", -1);
        // Tags -1, 0 and 1 open an editable form filled from the local draft. Tags 2, 3 and 4 load
        // the stored record from the server, and only tag 3 later shows the reject note and the
        // change button. Any other tag changes nothing, so the form stays disabled.
        switch (intentTag) {
            case -1:
                setViewEnable(true);
                getRenZhengInfo();
                break;
            case 0:
            case 1:
                setViewEnable(true);
                getRenZhengInfo();
                break;
            case 2:
                getRenZhengXinxi();
                break;
            case 3:
                getRenZhengXinxi();
                break;
            case 4:
                getRenZhengXinxi();
                break;
        }
    }

    /**
     * Fetches the driver's stored verification record using the login auth code, on the same
     * endpoint submit posts to.
     */
    private void getRenZhengXinxi() {
        GetAuthInfoClient clientInfo = new GetAuthInfoClient();
        clientInfo.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp()
                .post("https://app.freight.example/driverAuthAction/service.do", clientInfo.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        GetAuthInfoService authInfoService = Parser.getSingleton()
                                .getParserServiceEntity(GetAuthInfoService.class, t);
                        if (authInfoService != null) {
                            // Only the expected status stores the record. Anything else, including
                            // a failed request, leaves results null and the form disabled.
                            if (authInfoService.getStatus().equals("2202002")) {
                                results = authInfoService.getResults();
                                // Exceptions thrown while filling the views are logged and
                                // swallowed, so a partly filled form can remain.
                                try {
                                    initViewDatas(results);
                                } catch (Exception e) {
                                    e.printStackTrace();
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
     * Fills the form from a server record. The text fields get its values and the four photo views
     * load its image URLs.
     */
    private void initViewDatas(AuthInfo result) {
        if (result == null) {
            return;
        }
        mEtZhenshixingming.setText(result.getRealname());
        mEtShenfenzhenghao.setText(result.getIdentityid());
        mEtAddress.setText(result.getProvince() + result.getCity());//修改地址
        mTvChepaihao.setText(result.getCarnum());
        mTvCheliangleixing.setText(result.getCartype());
        mEtZhuceriqi.setText(result.getCarregistertime());
        mSdvShenfenzheng.setImageURI(result.getIdentityimg());
        mSdvXingzhizheng.setImageURI(result.getDriveimg());
        mSdvJiashizheng.setImageURI(result.getLicenceimg());
        mSdvCheliangzhaopian.setImageURI(result.getCarimg());

        // Clears the picked bitmaps so a later submit sends no old local images alongside the
        // server record.
        img1 = null;
        img2 = null;
        img3 = null;
        img4 = null;
        // The path strings take the record's image paths. This is what makes hasPrepared count the
        // photos as present without local files.
        shenfenzheng = result.getIdentityimgabb();
        xingshizheng = result.getDriveimgabb();
        jiashizheng = result.getLicenceimgabb();
        chelaingzhaopian = result.getCarimgabb();
        mTvWrong.setText(result.getRejectnote());
        // A loaded record always starts read-only. Editing comes back only through the change
        // button, which this method makes visible only for tag 3.
        setViewEnable(false);
        if (intentTag == 3) {
            mTvWrong.setVisibility(View.VISIBLE);
            mTvChange.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置输入框可输入和不可输入
     *
     * @param bool true为可输入
     */
    private void setViewEnable(boolean bool) {
        // Enables or disables every input and upload button together and switches their
        // backgrounds. Disabling also hides the four upload buttons.
        mEtZhenshixingming.setEnabled(bool);
        mEtShenfenzhenghao.setEnabled(bool);
        mEtAddress.setEnabled(bool);
        mTvShangchuanShenfenzheng.setEnabled(bool);
        mTvChepaihao.setEnabled(bool);
        mLlChepailiangleixign.setEnabled(bool);
        mLlZhuceriqi.setEnabled(bool);
        mTvShangchuanXingzhizheng.setEnabled(bool);
        mTvShangchuanJiashizheng.setEnabled(bool);
        mTvShangchuanCheliangzhaopian.setEnabled(bool);
        tijiao.setEnabled(bool);
        if (!bool) {
            tijiao.setBackgroundResource(R.drawable.btn_yanzhengma);

        } else {
            tijiao.setBackgroundResource(R.drawable.btn_login);
        }
        setBtnState(mTvShangchuanShenfenzheng, bool);
        setBtnState(mTvShangchuanJiashizheng, bool);
        setBtnState(mTvShangchuanXingzhizheng, bool);
        setBtnState(mTvShangchuanCheliangzhaopian, bool);
        if (!bool) {
            mTvShangchuanShenfenzheng.setVisibility(View.GONE);
            mTvShangchuanJiashizheng.setVisibility(View.GONE);
            mTvShangchuanXingzhizheng.setVisibility(View.GONE);
            mTvShangchuanCheliangzhaopian.setVisibility(View.GONE);
        } else {
            mTvShangchuanShenfenzheng.setVisibility(View.VISIBLE);
            mTvShangchuanJiashizheng.setVisibility(View.VISIBLE);
            mTvShangchuanXingzhizheng.setVisibility(View.VISIBLE);
            mTvShangchuanCheliangzhaopian.setVisibility(View.VISIBLE);
        }
        // Per-photo review states are applied after the general visibility settings so they take
        // precedence. A photo that has passed review hides its upload button again even in
        // editable mode.
        if (bool) {
            if (results != null) {
                shenhe(mTvShenFenZhengState, mTvShangchuanShenfenzheng, results.getIdentitystate());
                shenhe(mTvJiaShiZhengState, mTvShangchuanJiashizheng, results.getLicensestate());
                shenhe(mTvXingShiZhengState, mTvShangchuanXingzhizheng, results.getDrivestate());
                shenhe(mTvCheliangZhaoPianState, mTvShangchuanCheliangzhaopian, results.getCarstate());
            }
        }
    }

    /**
     * Only swaps the background drawable. Whether the button is enabled is set separately.
     */
    private void setBtnState(TextView btn, boolean bool) {
        if (bool) {
            btn.setBackgroundResource(R.drawable.btn_login);
        } else {
            btn.setBackgroundResource(R.drawable.btn_yanzhengma);
        }
    }

    /**
     * 将信息保存到单例
     */
    public void saveRenZhengInfo() {
        // Copies the current form text and the four photo path strings into the application's
        // RenZhengEntity so that getRenZhengInfo can restore the draft later.
        RenZhengEntity renZhengEntity = app.getRenZhengEntity();
        // Returns without saving when the views are not bound, for example after onDestroyView has
        // unbound them.
        if (mEtZhenshixingming == null) {
            return;
        }
        renZhengEntity.setRealName(mEtZhenshixingming.getText().toString());
        renZhengEntity.setIdNum(mEtShenfenzhenghao.getText().toString());
        renZhengEntity.setAddress(mEtAddress.getText().toString());
        renZhengEntity.setCarregistertime(mEtZhuceriqi.getText().toString());
        renZhengEntity.setCarNum(mTvChepaihao.getText().toString());

        // Only the paths are saved, not bitmaps. Restoring decodes the files again, so a photo
        // whose file is gone comes back empty.
        renZhengEntity.setImgShenfenzheng(shenfenzheng);
        renZhengEntity.setImgJiaShiZheng(jiashizheng);
        renZhengEntity.setImgXingshiZheng(xingshizheng);
        renZhengEntity.setImgCheLiangZhaoPian(chelaingzhaopian);
    }

    /**
     * 将信息从单例读出
     */
    private void getRenZhengInfo() {
        // Restores the draft written by saveRenZhengInfo, along with the car type fields on the
        // same entity.
        RenZhengEntity renZhengEntity = app.getRenZhengEntity();
        mEtZhenshixingming.setText(renZhengEntity.getRealName());
        mEtShenfenzhenghao.setText(renZhengEntity.getIdNum());
        mEtAddress.setText(renZhengEntity.getAddress());
        mEtZhuceriqi.setText(renZhengEntity.getCarregistertime());
        mTvChepaihao.setText(renZhengEntity.getCarNum());
        String type = renZhengEntity.getType();
        String length = renZhengEntity.getLength();
        String weight = renZhengEntity.getWeight();
        // The label is shown only when type, length and weight are all set. For example, type "A",
        // length "4.2" and weight "2" give "A,4.2,2". If any of them is the empty string, the
        // label is blank.
        if ("".equals(type) || "".equals(length) || "".equals(weight)) {
            mTvCheliangleixing.setText("");
        } else {
            mTvCheliangleixing.setText(type + "," + length + "," + weight);
        }
        //获取图片退出时保存的本地图片地址
        mSdvShenfenzheng.setImageBitmap(toBitMap(renZhengEntity.getImgShenfenzheng()));
        mSdvJiashizheng.setImageBitmap(toBitMap(renZhengEntity.getImgJiaShiZheng()));
        mSdvXingzhizheng.setImageBitmap(toBitMap(renZhengEntity.getImgXingshiZheng()));
        mSdvCheliangzhaopian.setImageBitmap(toBitMap(renZhengEntity.getImgCheLiangZhaoPian()));
        // Each path is decoded a second time for upload. A path that cannot be decoded gives a
        // null bitmap, so that slot sends no image.
        img1 = toBitMap(renZhengEntity.getImgShenfenzheng());
        img2 = toBitMap(renZhengEntity.getImgXingshiZheng());
        img3 = toBitMap(renZhengEntity.getImgJiaShiZheng());
        img4 = toBitMap(renZhengEntity.getImgCheLiangZhaoPian());
        //获取图片退出时保存的本地图片地址
        shenfenzheng = renZhengEntity.getImgShenfenzheng();
        xingshizheng = renZhengEntity.getImgXingshiZheng();
        jiashizheng = renZhengEntity.getImgJiaShiZheng();
        chelaingzhaopian = renZhengEntity.getImgCheLiangZhaoPian();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
     * callers accept that as an empty slot.
     */
    private Bitmap toBitMap(String src) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        return bitmap;
    }

    private void clearRenZhengInof() {
        // Resets the draft fields, the car type, length and weight, and the four photo paths to
        // empty strings. The address stored on the entity is not changed here.
        RenZhengEntity renZhengEntity = app.getRenZhengEntity();
        renZhengEntity.setRealName("");
        renZhengEntity.setIdNum("");
        renZhengEntity.setCarregistertime("");
        renZhengEntity.setCarNum("");
        renZhengEntity.setType("");
        renZhengEntity.setLength("");
        renZhengEntity.setWeight("");

        renZhengEntity.setImgShenfenzheng("");
        renZhengEntity.setImgJiaShiZheng("");
        renZhengEntity.setImgXingshiZheng("");
        renZhengEntity.setImgCheLiangZhaoPian("");
    }

    /**
     * 记录各个图片的审核状态，若为1则显示"审核驳回"，2则显示"审核通过"
     *
     * @param textView 提示审核状态的TextView
     * @param btn      上传的button
     * @param state    审核状态，int类型，1为"审核驳回"，2则显示"审核通过"
     */
    private void shenhe(TextView textView, TextView btn, int state) {
        // Applies one photo's review state. State 1 shows "审核驳回" and keeps the upload button
        // enabled and visible so the photo can be replaced. State 2 shows "审核通过" and hides the
        // button. Any other value hides both the label and the button.
        if (state == 1) {
            btn.setEnabled(true);
            textView.setVisibility(View.VISIBLE);
            btn.setBackgroundResource(R.drawable.btn_login);
            btn.setVisibility(View.VISIBLE);
            textView.setText("审核驳回");
        } else if (state == 2) {
            btn.setEnabled(false);
            btn.setBackgroundResource(R.drawable.btn_yanzhengma);
            textView.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            textView.setText("审核通过");
        } else {
            btn.setEnabled(false);
            btn.setBackgroundResource(R.drawable.btn_yanzhengma);
            textView.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            textView.setText("待审核");
        }
    }

    /**
     * 压缩
     *
     * @param file 源图片
     */
    private void compressWithLs(File file) {
        // Compresses the picked file with Luban at gear three. The result arrives in onSuccess,
        // which fills the slot chosen by imageTag at that moment. An exception thrown from this
        // call reaches the fallback in onActivityResult.
        Luban.get(getActivity())
                .load(file)                                   //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次为三挡
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onSuccess(File file1) {
                        // Decodes the compressed file and rotates it according to the photo's
                        // stored orientation before it is shown and kept.
                        Bitmap bitmap = BxUtil.reviewPicRotate(BitmapFactory.decodeFile(file1.getPath()), file1.getPath());
                        bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        // Same kilobyte threshold as the fallback path: a re-encode as JPEG only
                        // happens when the PNG bytes exceed 1024 KB after integer division.
                        if (bos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
                            bos.reset();//重置baos即清空baos
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);//这里按质量30压缩，把压缩后的数据存放到baos中
                            // (0-100)压缩文件  如果是PNG(0-100)参数无效  PNG类型获取bitmap再读入bytearrayoutputstream的方法不适用
                        }
                        // Stores the compressed file's path, not the original one, so a saved
                        // draft later reloads the compressed copy.
                        switch (imageTag) {
                            case 0:
                                shenfenzheng = file1.getPath();
                                mSdvShenfenzheng.setImageBitmap(bitmap);
                                img1 = bitmap;
                                break;
                            case 1:
                                xingshizheng = file1.getPath();
                                mSdvXingzhizheng.setImageBitmap(bitmap);
                                img2 = bitmap;
                                break;
                            case 2:
                                jiashizheng = file1.getPath();
                                mSdvJiashizheng.setImageBitmap(bitmap);
                                img3 = bitmap;
                                break;
                            case 3:
                                chelaingzhaopian = file1.getPath();
                                mSdvCheliangzhaopian.setImageBitmap(bitmap);
                                img4 = bitmap;
                                break;
                        }
                    }


                }).launch();    //启动压缩
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so methods that touch views must not
        // run after this, except saveRenZhengInfo, which checks for that.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback from the CarTypeDialog built in getCarType. It only sets the label and does not
     * update the type, length or weight that submit reads.
     */
    @Override
    public void getData(String data) {
        mTvCheliangleixing.setText(data);
    }

    /**
     * Refreshes the car type label from the application's RenZhengEntity, joining type, length and
     * weight with commas, for example "A,4.2,2".
     */
    public void setCarType() {
        RenZhengEntity renZhengEntity = app.getRenZhengEntity();
        mTvCheliangleixing.setText(renZhengEntity.getType() + "," + renZhengEntity.getLength() + "," + renZhengEntity.getWeight());
    }
}
