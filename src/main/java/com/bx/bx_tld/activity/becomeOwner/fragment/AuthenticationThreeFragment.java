/*
 * Fragment for the vehicle step of the authentication flow, where the user enters a plate number,
 * picks a car type and a date, and chooses a licence photo. Entered values are saved in static
 * AuthEntity fields, and the photo path in TldApplaction.img3, so they outlive navigation. The
 * values are saved when the example popup is confirmed and when an EventAuthBus event with tag 4
 * arrives. They are restored in initSave and onResume. Car type names come from a server post in
 * getCarType and feed the OneLineDialog. Image picking goes through XinDeImageSelectActivity and
 * returns in onActivityResult.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.activity.becomeOwner.AuthenticationActivity;
import com.bx.bx_tld.dialog.OneLineDialog;
import com.bx.bx_tld.dialog.choosedialog.SelectDistrictDialog;
import com.bx.bx_tld.entity.AuthEntity;
import com.bx.bx_tld.entity.EventAuthBus;
import com.bx.bx_tld.entity.authinfo.AuthInfo;
import com.bx.bx_tld.entity.getcartype.BasicEditClientEntity;
import com.bx.bx_tld.entity.getcartype.BasicServiceEntity;
import com.bx.bx_tld.entity.getcartype.CartypeList;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.KeyboardUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p> 认证流程中填写车辆信息的Fragment </p>
 */

public class AuthenticationThreeFragment extends BaseFragment {
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @Bind(R.id.rb_atthree_frg)
    RadioButton rbAtthreeFrg;
    @Bind(R.id.ed_plane)
    EditText ed_plane;
    @Bind(R.id.ll_choosePlane)
    LinearLayout ll_choosePlane;
    @Bind(R.id.tv_plane)
    TextView mTvPlane;
    @Bind(R.id.ll_atthree)
    LinearLayout mLlAtthree;
    @Bind(R.id.rl_atthree)
    RelativeLayout mRlAtthree;
    @Bind(R.id.et_car_license_inputbox1)
    EditText mEtCarLicenseInputbox1;
    @Bind(R.id.et_car_license_inputbox2)
    EditText mEtCarLicenseInputbox2;
    @Bind(R.id.et_car_license_inputbox3)
    EditText mEtCarLicenseInputbox3;
    @Bind(R.id.et_car_license_inputbox4)
    EditText mEtCarLicenseInputbox4;
    @Bind(R.id.et_car_license_inputbox5)
    EditText mEtCarLicenseInputbox5;
    @Bind(R.id.et_car_license_inputbox6)
    EditText mEtCarLicenseInputbox6;
    @Bind(R.id.et_car_license_inputbox7)
    EditText mEtCarLicenseInputbox7;
    @Bind(R.id.ll_license_input_boxes_content)
    LinearLayout mLlLicenseInputBoxesContent;
    @Bind(R.id.btn_addcar_type_1)
    Button mBtnAddcarType1;
    @Bind(R.id.btn_addcar_type_2)
    Button mBtnAddcarType2;
    @Bind(R.id.ll_car_license_inputbox_content)
    LinearLayout mLlCarLicenseInputboxContent;
    @Bind(R.id.imageView)
    SimpleDraweeView imageView;
    @Bind(R.id.et_carType)
    TextView et_carType;
    @Bind(R.id.et_time)
    TextView et_time;

    /**
     * Receives the PNG bytes of the picked image in onActivityResult, and a new stream is created
     * on each pick.
     */
    ByteArrayOutputStream bos;
    /**
     * Cached root view, so inflaterView inflates the layout only the first time and returns the
     * same view on later calls.
     */
    private View view;
    /**
     * Posts the delayed lazyInitData call; onDestroy clears its pending callbacks.
     */
    private final Handler mHandler = new Handler();
    private List<String> cartypeList;
    /**
     * Paths returned by the picker; only the first element is read.
     */
    private ArrayList<String> mSelectPath;
    private final int IMGNUMS = 1;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    private int mKasljfkl;
    ImageView img_addstatus, img_back_addstatus;
    TextView tv_one_addstatus, tv_two_addstatus, tv_ok_addstatus;
    SelectDistrictDialog se;
    private String oneselect;
    private OneLineDialog mOneLineDialog;
    /**
     * Path of the image picked by this fragment instance. It stays empty until a pick, and
     * onResume prefers it over TldApplaction.img3.
     */
    String headUrl = "";
    PopupWindow mPopupWindow;
    int degree = 0;
    Bitmap scaledBitmap;
    /**
     * Record passed in the "info" intent extra. When it is present, the fields are prefilled from
     * it instead of from the saved AuthEntity values.
     */
    private AuthInfo results;
    TimeSelector timeSelector;

    @Override
    protected View inflaterView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_atthree, null);
            // Runs lazyInitData 200 ms after the first inflation, so EventBus registration and
            // restoring happen after the view is returned.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lazyInitData();
                }
            }, 200);

        }
        return view;
    }

    /**
     * Guards EventBus registration so it happens once; EventBus rejects registering the same
     * subscriber twice.
     */
    private boolean first = true;

    @Override
    public void lazyInitData() {
        if (first) {
            first = false;
            //注册EventBus
            EventBus.getDefault().register(this);
        }

        // Saved values are restored here only while isVisible is set.
        if (isVisible) {
            initSave();
        }
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        et_time.setOnClickListener(this);
        rbAtthreeFrg.setOnClickListener(this);
        ll_choosePlane.setOnClickListener(this);
        et_carType.setOnClickListener(this);
        imageView.setOnClickListener(this);
        mPopupWindow = new PopupWindow();
        mOneLineDialog = new OneLineDialog(getActivity());
        // On each touch, a new KeyboardUtil hides the system input method and shows its own
        // keyboard for the plate field. Returning false lets the EditText still handle the touch
        // itself.
        ed_plane.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardUtil = new KeyboardUtil(getActivity(), ed_plane);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.showKeyboard();

                return false;
            }
        });
        results = (AuthInfo) getActivity().getIntent().getSerializableExtra("info");
        getActivity().getIntent().getIntExtra("tag", -1);
        if (results != null) {
            ed_plane.setText(results.getCarnum());
            et_carType.setText(results.getCartype());
            imageView.setImageURI(Uri.parse(results.getDriveimgabb()));
        } else {
            initSave();
        }

        //汽车类型弹出框的选择
        mOneLineDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String one, int tag) {
                et_carType.setText(one);
                AuthEntity.setCarType(one);

            }
        }, 1);

        //时间选择器
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = format.format(new Date(System.currentTimeMillis()));
        timeSelector = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                String time1 = time(time);
                et_time.setText(time1);
                AuthEntity.setTime(time1);
            }
        }, "1994-01-01 00:00", now);

    }

    //对时间的格式处理，只显示 yyyy-MM-dd
    public String time(String t) {
        // The input is parsed as yyyy-MM-dd HH:mm and reformatted as yyyy-MM-dd, so the hours and
        // minutes are dropped. Input that fails to parse is logged and yields an empty string.
        String tim = "";
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date = format.parse(t);
            String pattern2 = "yyyy-MM-dd";
            SimpleDateFormat format2 = new SimpleDateFormat(pattern2);
            tim = format2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tim;

    }

    private void initSave() {
        //处理从下个页面返回时保存上个页面的数据
        if (!"".equals(AuthEntity.getCarType())) {
            et_carType.setText(AuthEntity.getCarType());
        }
        if (!"".equals(AuthEntity.getPlateNumber())) {
            ed_plane.setText(AuthEntity.getPlateNumber());
        }

        if (!"".equals(AuthEntity.getTime())) {
            et_time.setText(AuthEntity.getTime());
        }
        // A non-empty stored path means a photo was chosen earlier. It is scaled and shown, and
        // the radio button that invites a pick is hidden.
        if (!"".equals(TldApplaction.img3)) {
            scaledBitmap = BxUtil.BitmapScale(TldApplaction.img3);
            rbAtthreeFrg.setVisibility(View.GONE);
            imageView.setImageBitmap(scaledBitmap);

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The car type list is requested each time initData runs.
        getCarType();

    }


    /**
     * @param view 点击事件监听
     */
    @Override
    protected void widgetClick(View view) {
        super.widgetClick(view);
        // Views that initWidget registered with this fragment as listener arrive here through
        // BaseFragment. The radio button and the image open the same example popup. The cast
        // requires the host to be AuthenticationActivity, whose rl_title view anchors the popup.
        switch (view.getId()) {
            case R.id.et_carType:
                mOneLineDialog.show();
                break;
            case R.id.rb_atthree_frg:
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
            case R.id.imageView:
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
            //时间选择器
            case R.id.et_time:
                // YMD mode limits the picker to the date; time() then also strips any time part
                // from the result.
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
        }
    }

    /**
     * 显示行驶证示例图的pop
     */
    private void showPopWindow(Context context, PopupWindow popupWindow, View parent) {
        // Each call inflates a fresh content view into the one shared PopupWindow. The popup is
        // sized to the display height and full width, and shown below the anchor.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_addstatusnums, null);
        popupWindow.setContentView(view);
        popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(parent);
        //返回键
        img_back_addstatus = (ImageView) view.findViewById(R.id.img_back_addstatus);
        //图片
        img_addstatus = (ImageView) view.findViewById(R.id.img_addstatus);
        //头信息
        tv_one_addstatus = (TextView) view.findViewById(R.id.tv_one_addstatus);
        //类型
        tv_two_addstatus = (TextView) view.findViewById(R.id.tv_two_addstatus);
        //确认按钮
        tv_ok_addstatus = (TextView) view.findViewById(R.id.tv_ok_addstatus);
        img_addstatus.setImageResource(R.mipmap.xingshizheng);
        tv_one_addstatus.setText("请按照示例图提交行驶证(蓝本)");
        img_back_addstatus.setOnClickListener(new PopListener());
        tv_one_addstatus.setOnClickListener(new PopListener());
        tv_ok_addstatus.setOnClickListener(new PopListener());
    }

    /**
     * Handles the popup's three views, each with its own instance. Back dismisses, the header text
     * does nothing, and OK saves the entered values and opens the picker.
     */
    public class PopListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_back_addstatus:
                    mPopupWindow.dismiss();
                    break;
                case R.id.tv_one_addstatus:

                    break;
                case R.id.tv_ok_addstatus:
                    mPopupWindow.dismiss();
                    // The values are saved before leaving for the picker, so onResume can restore
                    // them when the fragment comes back.
                    AuthEntity.setPlateNumber(ed_plane.getText().toString().trim());
                    AuthEntity.setCarType(et_carType.getText().toString().trim());
                    AuthEntity.setTime(et_time.getText().toString().trim());
                    intenthead();
                    break;
            }
        }
    }

    //popuw的图片
    private void intenthead() {
        Intent intent = new Intent(getActivity(), XinDeImageSelectActivity.class);
        // The shared TldApplaction.authTag and the "key" extra are set before the picker starts
        // with REQUEST_IMAGE.
        TldApplaction.authTag = 2;
        intent.putExtra("key", 1);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound on the root that BaseFragment returns. onDestroyView unbinds them,
        // nulling the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any non-null data for REQUEST_IMAGE is taken as a pick.
        if (requestCode == REQUEST_IMAGE && data != null) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            oneselect = mSelectPath.get(0);
            TldApplaction.img3 = oneselect;
            headUrl = oneselect;
            degree = BxUtil.getBitmapDegree(headUrl);
            bos = new ByteArrayOutputStream();
            // The bitmap is shown before any rotation, so the rotation by the file's degree
            // applies only to the copy compressed into bos.
            scaledBitmap = BxUtil.BitmapScale(headUrl);
            rbAtthreeFrg.setVisibility(View.GONE);
            imageView.setImageBitmap(scaledBitmap);
            if (degree != 0) {
                scaledBitmap = BxUtil.rotateBitmapByDegree(scaledBitmap, degree);
            }
            // For PNG the quality argument 70 has no effect, because the format is lossless.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed lazyInitData, then unregisters from EventBus, pairing with the
        // single registration.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventAuthBus event) {
        // Only tag 4 triggers a snapshot of the three text fields into AuthEntity; other tags are
        // ignored.
        if (event.getTag() == 4) {
            AuthEntity.setPlateNumber(ed_plane.getText().toString().trim());
            AuthEntity.setCarType(et_carType.getText().toString().trim());
            AuthEntity.setTime(et_time.getText().toString().trim());
        }
    }

    //Fragment的可见的生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Same restore as initSave, except the image prefers headUrl when this instance picked
        // one, falling back to TldApplaction.img3.
        if (!"".equals(AuthEntity.getCarType())) {
            et_carType.setText(AuthEntity.getCarType());
        }
        if (!"".equals(AuthEntity.getPlateNumber())) {
            ed_plane.setText(AuthEntity.getPlateNumber());
        }

        if (!"".equals(AuthEntity.getTime())) {
            et_time.setText(AuthEntity.getTime());
        }
        if (!"".equals(TldApplaction.img3)) {
            if (!"".equals(headUrl)) {
                scaledBitmap = BxUtil.BitmapScale(headUrl);
            } else {
                scaledBitmap = BxUtil.BitmapScale(TldApplaction.img3);

            }
            rbAtthreeFrg.setVisibility(View.GONE);
            imageView.setImageBitmap(scaledBitmap);
        }

    }


    /**
     * 加载汽车类型
     */
    private void getCarType() {
        // The request entity carries flag 1 and is sent as the post parameters.
        BasicEditClientEntity entity = new BasicEditClientEntity();
        entity.setFlag(1);
        MyBxHttp.getBXhttp().post("https://shipping.example/customerAction/service.do", entity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String newsString) {
                super.onSuccess(newsString);
                BasicServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(BasicServiceEntity.class, newsString);
                // Only the status "2100112" fills the dialog. The dialog gets the type names in
                // server order, and the first name, if any, is shown by default.
                if (serviceEntity != null && serviceEntity.getStatus().equals("2100112")) {
                    // Only the name of each CartypeList entry is kept. A new list replaces the
                    // previous one on each successful response.
                    List<CartypeList> cartypeListss = serviceEntity.getCartype();
                    cartypeList = new ArrayList<>();
                    for (int i = 0; i < cartypeListss.size(); i++) {
                        cartypeList.add(cartypeListss.get(i).getName());
                    }

                    mOneLineDialog.setData(cartypeList);

                    if (!cartypeList.isEmpty())
                        mOneLineDialog.setShowOne(cartypeList.get(0).toString());
                }


            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A failure only reaches the base callback, so the dialog keeps whatever data it
                // had before.
                super.onFailure(errorNo, strMsg);
            }
        });
    }
    //键盘

    private KeyboardUtil keyboardUtil;

}
