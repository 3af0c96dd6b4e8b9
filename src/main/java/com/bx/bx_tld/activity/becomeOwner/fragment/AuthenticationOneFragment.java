/*
 * Shows the first step of an owner identity form: a city chosen from a district dialog, a name, an
 * ID number and one identity photo picked in an image-select screen. Entered values are copied
 * into static AuthEntity setters as the user types. The picked photo path goes into
 * TldApplaction.img1, so the hosting AuthenticationActivity's steps can read them back. initWidget
 * fills the form from an AuthInfo passed as the "info" extra, or otherwise from those stores, and
 * onResume reloads them. Tapping the radio button or the image opens a full-height popup whose
 * confirm button saves the fields and launches the picker; onActivityResult records the chosen
 * path.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Describe: 成为业主-id
 */
public class AuthenticationOneFragment extends BaseFragment {

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Guards lazyInitData so EventBus registration happens at most once per instance; registering
     * the same subscriber twice makes EventBus throw.
     */
    private boolean first = true;
    @Bind(R.id.rb_atone_frg)
    RadioButton rbAtoneFrg;
    private View view;
    /**
     * Handler bound to the constructing thread's looper, used only for the delayed lazy init; its
     * pending callbacks are cleared in onDestroy.
     */
    private final Handler mHandler = new Handler();
    TextView tv_ok_addstatus;
    TextView tv_one_addstatus;
    TextView tv_two_addstatus;
    ImageView img_back_addstatus;
    ImageView img_addstatus;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_card)
    EditText et_card;
    PopupWindow mPopupWindow;
    @Bind(R.id.tv_chooseCity)
    TextView tv_chooseCity;
    @Bind(R.id.ll_city)
    LinearLayout ll_city;
    SelectDistrictDialog se;
    @Bind(R.id.iv_image)
    SimpleDraweeView iv_image;
    /**
     * Paths returned by the picker under "select_result"; only the first entry is read.
     */
    private ArrayList<String> mSelectPath;
    private static final int REQUEST_IMAGE = 2;
    private final int IMGNUMS = 1;
    private String oneselect;
    /**
     * Identity data passed as the "info" extra; when non-null it takes priority over the saved
     * AuthEntity drafts in initWidget.
     */
    private AuthInfo results;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so later calls return the same view and the delayed init is
        // scheduled only on the first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_atone, null);
            // Registration waits 200 ms after first inflation, so events posted before then are
            // not received.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lazyInitData();
                }
            }, 200L);
        }
        return view;
    }

    @Override
    public void lazyInitData() {
        if (first) {
            first = false;
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        results = (AuthInfo) getActivity().getIntent().getSerializableExtra("info");
        rbAtoneFrg.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        mPopupWindow = new PopupWindow();
        se = new SelectDistrictDialog(getActivity());
        // On confirm, province and city are joined without a separator, e.g. province "A" and city
        // "B" give "AB", which is shown and stored as the city.
        se.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                String s1 = se.getCurrentProvince();
                String s2 = se.getCurrentCity();
                se.getCurrentDistrict();
                tv_chooseCity.setText(s1 + s2);
                AuthEntity.setCity(s1 + s2);
            }

            @Override
            public void onCancleClick(IDialog dialog) {
            }
        });

        getActivity().getIntent().getIntExtra("tag", -1);
        // With passed-in info, city, card and image come from it and the name field is left as is;
        // without info the static drafts are restored instead.
        if (results != null) {
            tv_chooseCity.setText(results.getProvince() + results.getCity());
            et_card.setText(results.getIdentityid());
            // The image is given to the SimpleDraweeView as a URI, so it loads it rather than
            // decoding a local file here.
            iv_image.setImageURI(Uri.parse(results.getIdentityimgabb()));
        } else {
            initSave();
        }

        // Each change copies the whole current text into AuthEntity, so the draft tracks the field
        // even if the popup is never confirmed.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AuthEntity.setName(et_name.getText().toString());
            }
        });
        et_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AuthEntity.setIdCard(et_card.getText().toString());
            }
        });
    }

    /**
     * Restores each non-empty draft; an empty stored value leaves the view's text unchanged. A
     * stored photo path hides the prompt radio button and shows the scaled photo.
     */
    private void initSave() {
        if (!AuthEntity.getCity().equals("")) {
            tv_chooseCity.setText(AuthEntity.getCity());
        }
        if (!AuthEntity.getName().equals("")) {
            et_name.setText(AuthEntity.getName());
        }
        if (!AuthEntity.getIdCard().equals("")) {
            et_card.setText(AuthEntity.getIdCard());
        }
        if (!"".equals(TldApplaction.img1)) {
            rbAtoneFrg.setVisibility(View.GONE);
            sli = BxUtil.BitmapScale(TldApplaction.img1);
            iv_image.setImageBitmap(sli);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rb_atone_frg:
                // The cast requires the host to be AuthenticationActivity; the popup anchors under
                // its title bar view.
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
            case R.id.ll_city:
                se.show();
                break;
            case R.id.iv_image:
                showPopWindow(getActivity(), mPopupWindow, ((AuthenticationActivity) getActivity()).findViewById(R.id.rl_title));
                break;
        }
    }

    /**
     * Reuses the one PopupWindow: each call inflates a fresh layout, sets it as content, sizes it
     * to display height and full width, shows it below the anchor, then rebinds the fields to the
     * new views so listeners attach to what is on screen.
     */
    private void showPopWindow(Context context, PopupWindow popupWindow, View view) {
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.ui_addstatusnums, null);
        popupWindow.setContentView(popupWindow_view);
        popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view);
        img_back_addstatus = (ImageView) popupWindow_view.findViewById(R.id.img_back_addstatus);
        img_addstatus = (ImageView) popupWindow_view.findViewById(R.id.img_addstatus);
        tv_one_addstatus = (TextView) popupWindow_view.findViewById(R.id.tv_one_addstatus);
        tv_two_addstatus = (TextView) popupWindow_view.findViewById(R.id.tv_two_addstatus);
        tv_ok_addstatus = (TextView) popupWindow_view.findViewById(R.id.tv_ok_addstatus);
        img_addstatus.setImageResource(R.mipmap.shenfenzheng);

        // Each clickable view gets its own PopListener, which dispatches by view id.
        img_back_addstatus.setOnClickListener(new PopListener());
        tv_one_addstatus.setOnClickListener(new PopListener());
        tv_ok_addstatus.setOnClickListener(new PopListener());
    }

    /**
     * Back closes the popup; confirm closes it, stores the trimmed form values into AuthEntity,
     * then opens the image picker. Other ids do nothing.
     */
    public class PopListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_back_addstatus:
                    mPopupWindow.dismiss();
                    break;
                case R.id.tv_ok_addstatus:
                    mPopupWindow.dismiss();
                    AuthEntity.setCity(tv_chooseCity.getText().toString().trim());
                    AuthEntity.setName(et_name.getText().toString().trim());
                    AuthEntity.setIdCard(et_card.getText().toString().trim());
                    // The second setter set (setCity1, setName2, setIdCard2) receives the same
                    // trimmed values.
                    AuthEntity.setCity1(tv_chooseCity.getText().toString().trim());
                    AuthEntity.setName2(et_name.getText().toString().trim());
                    AuthEntity.setIdCard2(et_card.getText().toString().trim());
                    intenthead();
                    break;
            }
        }
    }

    /**
     * Sets authTag to 0 and passes key 1 before starting the picker; the result returns to
     * onActivityResult under REQUEST_IMAGE.
     */
    private void intenthead() {
        Intent intent = new Intent(getActivity(), XinDeImageSelectActivity.class);
        TldApplaction.authTag = 0;
        intent.putExtra("key", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    String headUrl = "";
    Bitmap sli;
    ByteArrayOutputStream bos;

    /**
     * Rotation read from the chosen file; 0 means the bitmap is used unrotated here and in
     * onResume.
     */
    int degree = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent gate this branch; an empty or absent
        // selection returns without touching the stored path.
        if (requestCode == REQUEST_IMAGE && data != null) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath == null || mSelectPath.isEmpty()) {
                return;
            }
            oneselect = mSelectPath.get(0);
            headUrl = oneselect;
            // onResume and initSave test this global path to hide the prompt and show the photo.
            TldApplaction.img1 = oneselect;
            // Rotation is applied after scaling, e.g. a degree of 90 turns the scaled bitmap by 90
            // before compression.
            degree = BxUtil.getBitmapDegree(headUrl);
            bos = new ByteArrayOutputStream();
            sli = BxUtil.BitmapScale(headUrl);
            BxUtil.BitmapScale(headUrl);
            if (degree != 0) {
                sli = BxUtil.rotateBitmapByDegree(sli, degree);
            }
            // PNG is lossless, so Android ignores the quality value 70 for this format.
            sli.compress(Bitmap.CompressFormat.PNG, 70, bos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending lazy-init callback so it cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread; tag 0 snapshots the
     * trimmed form into AuthEntity and other tags are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventAuthBus event) {
        if (event.getTag() == 0) {
            AuthEntity.setCity(tv_chooseCity.getText().toString().trim());
            AuthEntity.setName(et_name.getText().toString().trim());
            AuthEntity.setIdCard(et_card.getText().toString().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!"".equals(AuthEntity.getCity())) {
            tv_chooseCity.setText(AuthEntity.getCity());
        }
        if (!"".equals(AuthEntity.getName())) {
            et_name.setText(AuthEntity.getName());
        }
        if (!"".equals(AuthEntity.getIdCard())) {
            et_card.setText(AuthEntity.getIdCard());
        }
        if (!"".equals(TldApplaction.img1)) {
            rbAtoneFrg.setVisibility(View.GONE);
            if (!"".equals(headUrl)) {
                sli = BxUtil.BitmapScale(headUrl);
                if (degree != 0) {
                    sli = BxUtil.rotateBitmapByDegree(sli, degree);
                }
            } else {
                sli = BxUtil.BitmapScale(TldApplaction.img1);
            }
            iv_image.setImageBitmap(sli);
        }
    }

}
