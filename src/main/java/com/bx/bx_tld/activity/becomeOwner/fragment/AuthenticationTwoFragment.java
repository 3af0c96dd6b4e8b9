/*
 * Drives one step of an authentication form: a city, a name, an ID number and one driving-licence
 * photo. The view is inflated once, and a delayed task registers the fragment on EventBus and
 * refills the form. Entered values are copied into static holders (AuthEntity and
 * `TldApplaction.img2`) so they survive the trip to the image picker. They are saved when the
 * popup's confirm button is pressed or when an EventAuthBus with tag 2 arrives, and restored in
 * `initSave` and `onResume`. An AuthInfo passed in the activity's intent takes priority over saved
 * values when the widgets are first set up.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.activity.becomeOwner.AuthenticationActivity;
import com.bx.bx_tld.dialog.IDialog;
import com.bx.bx_tld.dialog.OnDialogClickListener;
import com.bx.bx_tld.dialog.choosedialog.SelectDistrictDialog;
import com.bx.bx_tld.entity.AuthEntity;
import com.bx.bx_tld.entity.EventAuthBus;
import com.bx.bx_tld.entity.authinfo.AuthInfo;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenticationTwoFragment extends BaseFragment {
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Request code sent by `intenthead` and matched in `onActivityResult` to recognise the
     * picker's reply.
     */
    private static final int REQUEST_IMAGE = 2;
    @Bind(R.id.rb_attwo_frg)
    RadioButton rbAttwoFrg;
    @Bind(R.id.ll_city)
    LinearLayout ll_city;
    @Bind(R.id.et_name)
    TextView et_name;
    @Bind(R.id.et_idcrad)
    TextView et_idcrad;
    @Bind(R.id.tv_chooseCity)
    TextView mTvChooseCity;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.iv_imageView)
    SimpleDraweeView iv_imageView;
    /**
     * Cached root view, so later calls to `inflaterView` return the same layout and do not post
     * another lazy init.
     */
    private View view;
    /**
     * Posts the delayed lazy init. `onDestroy` clears its pending callbacks so that task cannot
     * run after the fragment is destroyed.
     */
    private final Handler mHandler = new Handler();
    /**
     * Ensures EventBus registration happens once, since EventBus rejects registering the same
     * subscriber twice.
     */
    private boolean first = true;
    private final int IMGNUMS = 1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_attwo, null);
            // Lazy init runs 200 ms after the first inflation instead of immediately.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lazyInitData();
                }
            }, 200);
        }

        return view;
    }

    @Override
    public void lazyInitData() {
        if (first) {
            first = false;
            EventBus.getDefault().register(this);
        }

        // Saved values are restored here only while the fragment is flagged visible.
        if(isVisible){
        initSave();
        }
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        rbAttwoFrg.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        iv_imageView.setOnClickListener(this);
        // A single PopupWindow is created here and reused by every `showPopWindow` call; only its
        // content is replaced.
        mPopupWindow = new PopupWindow();
        se = new SelectDistrictDialog(getActivity());
        se.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                // On confirm, the label is the province followed directly by the city with no
                // separator: province "A" and city "B" show "AB".
                String s = se.getCurrentProvince();
                String s1 = se.getCurrentCity();
                se.getCurrentDistrict();
                mTvChooseCity.setText(s + s1);


            }

            @Override
            public void onCancleClick(IDialog dialog) {

            }
        });

        // An AuthInfo passed as the "info" extra fills city, licence id and image. When it is
        // absent, the form is filled from the saved static values instead.
        results = (AuthInfo) getActivity().getIntent().getSerializableExtra("info");
        getActivity().getIntent().getIntExtra("tag", -1);
        if(results!=null){
            mTvChooseCity.setText(results.getCity());
            et_idcrad.setText(results.getLicenceid());
            iv_imageView.setImageURI(Uri.parse((results.getLicenceimgabb())));
        }else{
            initSave();
        }
    }

    private void initSave() {
        // Each field is overwritten only when its saved value is non-empty. The AuthEntity getters
        // must not return null, or `equals` throws.
        if(!AuthEntity.getCity1().equals("")){
            mTvChooseCity.setText(AuthEntity.getCity1());
        }
        if(!AuthEntity.getName2().equals("")){
            et_name.setText(AuthEntity.getName2());
        }
        if(!AuthEntity.getIdCard2().equals("")){
            et_idcrad.setText(AuthEntity.getIdCard2());
        }
        // A saved image path hides the placeholder mark and radio button and shows the scaled
        // bitmap, without the rotation applied in `onResume`.
        if(!("".equals(TldApplaction.img2))){
            sli= BxUtil.BitmapScale(TldApplaction.img2);
            tv_mark.setVisibility(View.GONE);
            rbAttwoFrg.setVisibility(View.GONE);
            iv_imageView.setImageBitmap(sli);

        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        int id = v.getId();
        switch (id) {
            // Both the radio button and the image open the same popup below the activity's
            // `rl_title`. The cast requires the host activity to be an AuthenticationActivity.
            case R.id.rb_attwo_frg://驾驶证弹框
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
            case R.id.ll_city:
                se.show();
                break;
            case R.id.iv_imageView: {//驾驶证弹框
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
            }

        }
    }

    /**
     * 弹框
     */

    PopupWindow mPopupWindow;

    /**
     * Each call inflates fresh content, sets the height to the full display height and the width
     * to match the parent, shows it below `v`, and only then wires the controls.
     */
    private void showPopWindow(final Context context, PopupWindow pw, View v) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.ui_addstatusnums, null);
        pw.setContentView(layoutView);
        pw.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight());
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.showAsDropDown(v);
        img_back_addstatus = (ImageView) layoutView.findViewById(R.id.img_back_addstatus);
        img_addstatus = (ImageView) layoutView.findViewById(R.id.img_addstatus);
        tv_one_addstatus = (TextView) layoutView.findViewById(R.id.tv_one_addstatus);
        tv_two_addstatus = (TextView) layoutView.findViewById(R.id.tv_two_addstatus);
        tv_ok_addstatus = (TextView) layoutView.findViewById(R.id.tv_ok_addstatus);
        img_addstatus.setImageResource(R.mipmap.jiashizheng);
        tv_one_addstatus.setText("请按照示例图提交驾驶证(黑本)");
        img_back_addstatus.setOnClickListener(new PopListener());
        tv_one_addstatus.setOnClickListener(new PopListener());
        tv_ok_addstatus.setOnClickListener(new PopListener());
    }

    ImageView img_addstatus, img_back_addstatus;
    TextView tv_one_addstatus, tv_two_addstatus, tv_ok_addstatus;

    //弹框里每个控件对应的监听器
    public class PopListener implements View.OnClickListener {
        /**
         * Confirm saves the three text fields before opening the picker, so `onResume` can restore
         * them when the picker returns. Back only dismisses, and other ids do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ok_addstatus:
                    mPopupWindow.dismiss();
                    AuthEntity.setCity1(mTvChooseCity.getText().toString().trim());
                    AuthEntity.setName2(et_name.getText().toString().trim());
                    AuthEntity.setIdCard2(et_idcrad.getText().toString().trim());
                    intenthead();
                    break;
                case R.id.img_back_addstatus:
                    mPopupWindow.dismiss();
                    break;
            }
        }
    }

    private void intenthead() {
        Intent intent = new Intent(getActivity(), XinDeImageSelectActivity.class);
        // The static tag 1 and the "key" extra 1 are set before launching the picker for request
        // `REQUEST_IMAGE`.
        TldApplaction.authTag = 1;
        intent.putExtra("key", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    String headUrl = "";
    private ArrayList<String> mSelectPath;
    private String oneselect;


    int degree = 0;
    ByteArrayOutputStream bos;

    Bitmap sli;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `resultCode` is not checked; any reply carrying data for this request is processed.
        if (requestCode == REQUEST_IMAGE && data != null) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            // the picker may return no selection
            if (mSelectPath == null || mSelectPath.isEmpty()) {
                return;
            }
            // Only the first selected path is used.
            oneselect = mSelectPath.get(0);
            // The path goes into the static `img2` so that a fresh instance can reload it.
            // `headUrl` lets this instance reapply rotation in `onResume`.
            TldApplaction.img2 = oneselect;
            headUrl = oneselect;
            degree = BxUtil.getBitmapDegree(headUrl);
            bos = new ByteArrayOutputStream();
            sli = BxUtil.BitmapScale(headUrl);
            BxUtil.BitmapScale(headUrl);

            // A degree of 0 skips rotation; for example, 90 turns the scaled bitmap by 90 degrees.
            if (degree != 0) {// 旋转图片
                sli = BxUtil.rotateBitmapByDegree(sli, degree);
            }
            sli.compress(Bitmap.CompressFormat.PNG, 70, bos);
        }

    }

    SelectDistrictDialog se;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops a lazy init scheduled less than 200 ms before
        // destruction. Unregistering pairs with the registration in `lazyInitData`.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode, this handler runs on the thread that posts the event, whatever
     * its name suggests.
     */
    @Subscribe
    public void onEventMainThread(EventAuthBus s) {

        // Tag 2 asks this page to save its three text fields into AuthEntity, the same values
        // confirm saves.
        if (s.getTag() == 2) {
            AuthEntity.setCity1(mTvChooseCity.getText().toString().trim());
            AuthEntity.setName2(et_name.getText().toString().trim());
            AuthEntity.setIdCard2(et_idcrad.getText().toString().trim());
        }

    }

    private AuthInfo results;
    @Override
    public void onResume() {
        super.onResume();

        // Repeats the text restoration from `initSave` each time the fragment resumes, including
        // after the picker returns.
        if(!AuthEntity.getCity1().equals("")){
            mTvChooseCity.setText(AuthEntity.getCity1());
        }
        if(!AuthEntity.getName2().equals("")){
            et_name.setText(AuthEntity.getName2());
        }
        if(!AuthEntity.getIdCard2().equals("")){
            et_idcrad.setText(AuthEntity.getIdCard2());
        }
        if(!("".equals(TldApplaction.img2))){
            tv_mark.setVisibility(View.GONE);
            rbAttwoFrg.setVisibility(View.GONE);

            // If this instance picked the image, it is rescaled from `headUrl` and rotated by the
            // stored degree. Otherwise `img2` is scaled without rotation.
            if(!"".equals(headUrl)){
                sli= BxUtil.BitmapScale(headUrl);
                if (degree != 0) {
                    sli = BxUtil.rotateBitmapByDegree(sli, degree);
                }
            }else {
                sli = BxUtil.BitmapScale(TldApplaction.img2);
            }
            iv_imageView.setImageBitmap(sli);


        }

    }
}
