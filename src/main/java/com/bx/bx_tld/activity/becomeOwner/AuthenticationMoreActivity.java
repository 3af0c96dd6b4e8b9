/*
 * Shows a vehicle-owner verification summary in one of two modes, chosen by the "tag" intent
 * extra. With tag 0 it previews a draft read from AuthEntity's static getters and the
 * TldApplaction images. In that mode the user can jump back to edit one section or submit
 * everything, with the three images, in one post. Any other tag loads the saved record from the
 * server through getInfo and shows a review state for each document. The results field filled by
 * getInfo is what the later edit and image-view clicks read, so those clicks rely on that request
 * having succeeded. A single PopupWindow is reused for image previews, and the back key closes it
 * before closing the screen.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.entity.ActivityEntity;
import com.bx.bx_tld.entity.AuthEntity;
import com.bx.bx_tld.entity.ChangeAuthEntity;
import com.bx.bx_tld.entity.authinfo.AuthInfo;
import com.bx.bx_tld.entity.authinfo.GetAuthInfoClient;
import com.bx.bx_tld.entity.authinfo.GetAuthInfoService;
import com.bx.bx_tld.entity.submitauthinfo.SubmitAuthInfoClient;
import com.bx.bx_tld.entity.submitauthinfo.SubmitAuthInfoService;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.UiDesignLvMoreImageMore;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationMoreActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_statusnums_title)
    TextView tvStatusnumsTitle;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_statusnums)
    TextView tvStatusnums;
    @Bind(R.id.tv_statusphoto)
    TextView tvStatusphoto;
    @Bind(R.id.img_statusphoto)
    SimpleDraweeView imgStatusphoto;
    @Bind(R.id.tv_divernums_title)
    TextView tvDivernumsTitle;
    @Bind(R.id.tv_realname_02)
    TextView tvRealname02;
    @Bind(R.id.tv_divernums)
    TextView tvDivernums;
    @Bind(R.id.tv_diverphoto)
    TextView tvDiverphoto;
    @Bind(R.id.img_diverphoto)
    SimpleDraweeView imgDiverphoto;
    @Bind(R.id.tv_runnums_title)
    TextView tvRunnumsTitle;
    @Bind(R.id.tv_runcarnums)
    TextView tvRuncarnums;
    @Bind(R.id.tv_runpinpai)
    TextView tvRunpinpai;
    @Bind(R.id.tv_runtime)
    TextView tvRuntime;
    @Bind(R.id.tv_runcarmore)
    TextView tvRuncarmore;
    @Bind(R.id.tv_runphoto)
    TextView tvRunphoto;
    @Bind(R.id.img_runphoto)
    SimpleDraweeView imgRunphoto;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_name1)
    TextView tv_name1;
    @Bind(R.id.tv_idCard)
    TextView tv_idCard;
    @Bind(R.id.tv_name2)
    TextView tv_name2;
    @Bind(R.id.tv_jiashizhenghao)
    TextView tv_jiashizhenghao;
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;
    @Bind(R.id.tv_carType)
    TextView tv_carType;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_authState1)
    ImageView tv_authState1;
    @Bind(R.id.tv_authState2)
    ImageView tv_authState2;
    @Bind(R.id.tv_authState3)
    ImageView tv_authState3;
    @Bind(R.id.tv_state1)
    TextView tv_state1;
    @Bind(R.id.tv_state2)
    TextView tv_state2;
    @Bind(R.id.tv_state3)
    TextView tv_state3;
    /**
     * One instance, created in initWidget, is shared by every image preview. showPopupWindow swaps
     * its content view on each open, and onKeyDown checks whether it is showing to decide if back
     * dismisses the preview or closes the screen.
     */
    PopupWindow mPopupWindow;
    @Bind(R.id.tv_change1)
    TextView tv_change1;
    @Bind(R.id.tv_change2)
    TextView tv_change2;
    @Bind(R.id.tv_change3)
    TextView tv_change3;
    @Bind(R.id.rl_shenfenzheng)
    RelativeLayout rl_shenfenzheng;
    @Bind(R.id.rl_jiashizheng)
    RelativeLayout rl_jiashizheng;
    @Bind(R.id.rl_xingshizheng)
    RelativeLayout rl_xingshizheng;
    private AlertDialog dialog;
    /**
     * Mode read from the intent in initData, where 0 means reviewing a local draft before
     * submitting. A missing extra gives -1, which takes the same server-record branch as 1 in
     * initData. The document-row clicks open the server image viewer only for exactly 1, so -1
     * still gets the local preview.
     */
    private int tag = 0;
    /**
     * Server record, set only by a getInfo response that parses and carries the expected status.
     * It stays null in draft mode and until that response arrives, yet the change and document-row
     * clicks in server mode pass or read it.
     */
    private AuthInfo results;
    /**
     * Encoded image buffers, one per document, created fresh on every submit call and then read
     * with toByteArray into the request params.
     */
    ByteArrayOutputStream bos1;
    ByteArrayOutputStream bos2;
    ByteArrayOutputStream bos3;
    /**
     * Scaled bitmaps made in submit and recycled there as soon as their bytes are encoded, so they
     * must not be drawn or reused after submit runs.
     */
    Bitmap img1;
    Bitmap img2;
    Bitmap img3;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_authenticationmore);
        ButterKnife.bind(this);
    }

    /**
     * Registers this activity as the click listener for submit, return, the three change links and
     * the three document rows. The clicks are dispatched by view id in widgetClick.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        mLlRight.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        tv_change1.setOnClickListener(this);
        tv_change2.setOnClickListener(this);
        tv_change3.setOnClickListener(this);
        mTvTitleActivity.setText("车主认证");
        mTvRightActivity.setText("提交");
        // The dialog is created empty here; showDialog supplies its layout only after showing it.
        dialog = new AlertDialog.Builder(this).create();
        rl_shenfenzheng.setOnClickListener(this);
        rl_jiashizheng.setOnClickListener(this);
        rl_xingshizheng.setOnClickListener(this);
        mPopupWindow = new PopupWindow();
    }

    @Override
    public void initData() {
        super.initData();
        tag = getIntent().getIntExtra("tag", -1);
        // Draft mode: every field comes from AuthEntity's static values, the submit button is
        // enabled, and all three sections can be changed.
        if (tag == 0) {
            tv_city.setText(AuthEntity.getCity());
            tv_name1.setText(AuthEntity.getName());
            tv_idCard.setText(AuthEntity.getIdCard());
            tv_name2.setText(AuthEntity.getName2());
            tv_jiashizhenghao.setText(AuthEntity.getIdCard2());
            tv_plateNumber.setText(AuthEntity.getPlateNumber());
            tv_carType.setText(AuthEntity.getCarType());
            tv_time.setText(AuthEntity.getTime());
            mTvRightActivity.setText("提交");
            mLlRight.setEnabled(true);
            tv_change1.setVisibility(View.VISIBLE);
            tv_change2.setVisibility(View.VISIBLE);
            tv_change3.setVisibility(View.VISIBLE);
        } else {
            // Server mode hides submit and all change links up front. getInfo's response then
            // shows a change link again only for those documents whose state allows a
            // resubmission.
            getInfo();
            mLlRight.setVisibility(View.GONE);
            mLlRight.setEnabled(false);
            tv_change1.setVisibility(View.GONE);
            tv_change2.setVisibility(View.GONE);
            tv_change3.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Dispatches on the clicked view's id. The change links and the document rows each act
        // differently depending on tag.
        switch (v.getId()) {
            case R.id.tv_change1:
                // In draft mode the section index (0, 1 or 2) is posted as a ChangeAuthEntity on
                // the default EventBus and this screen closes, leaving any subscriber to reopen
                // that section. In server mode AuthenticationActivity is started with the same
                // index and the loaded record.
                if (tag == 0) {
                    EventBus.getDefault().post(new ChangeAuthEntity(0));
                    finish();

                } else {
                    Intent intent = new Intent(AuthenticationMoreActivity.this, AuthenticationActivity.class);
                    intent.putExtra("tag", 0);
                    intent.putExtra("info",results);
                    startActivity(intent);
                }
                break;
            case R.id.tv_change2:
                if (tag == 0) {
                    EventBus.getDefault().post(new ChangeAuthEntity(1));
                    finish();
                } else {
                    Intent intent = new Intent(AuthenticationMoreActivity.this, AuthenticationActivity.class);
                    intent.putExtra("tag", 1);
                    intent.putExtra("info",results);
                    startActivity(intent);
                }
                break;
            case R.id.tv_change3:
                if (tag == 0) {
                    EventBus.getDefault().post(new ChangeAuthEntity(2));
                    finish();
                } else {
                    Intent intent = new Intent(AuthenticationMoreActivity.this, AuthenticationActivity.class);
                    intent.putExtra("tag", 2);
                    intent.putExtra("info",results);
                    startActivity(intent);
                }
                break;
            case R.id.rl_shenfenzheng:
                // Only tag 1 opens the image viewer, passing the server image URL as a one-image
                // list shown at position 0. This reads results, so it depends on getInfo having
                // returned. Every other tag previews the locally held first image in the popup.
                if (tag == 1) {
                    Intent intent = new Intent(AuthenticationMoreActivity.this, UiDesignLvMoreImageMore.class);
                    intent.putExtra("0", results.getIdentityimgabb());
                    intent.putExtra("0d", "身份证");
                    intent.putExtra("num", 1);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else
                    showPopupWindow(this, mPopupWindow, 0);

                break;
            case R.id.rl_jiashizheng:
                if (tag == 1) {
                    // Same pattern as the first row, using the second document's server URL and
                    // the popup type 1.
                    Intent intent = new Intent(AuthenticationMoreActivity.this, UiDesignLvMoreImageMore.class);
                    intent.putExtra("0", results.getLicenceimgabb());
                    intent.putExtra("0d", "驾驶证");
                    intent.putExtra("num", 1);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else
                    showPopupWindow(this, mPopupWindow, 1);

                break;
            case R.id.rl_xingshizheng:
                if (tag == 1) {
                    // Same pattern again, using the third document's server URL and the popup type
                    // 2.
                    Intent intent = new Intent(AuthenticationMoreActivity.this, UiDesignLvMoreImageMore.class);
                    intent.putExtra("0", results.getDriveimgabb());
                    intent.putExtra("0d", "行驶证");
                    intent.putExtra("num", 1);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else
                    showPopupWindow(this, mPopupWindow, 2);
                break;
            case R.id.ll_right:
                // Each field is trimmed, so text made only of spaces counts as empty in the checks
                // below.
                String city = "" + tv_city.getText().toString().trim();
                String idCard = "" + tv_idCard.getText().toString().trim();
                String licenceId = "" + tv_jiashizhenghao.getText().toString().trim();
                String plateNumber = "" + tv_plateNumber.getText().toString().trim();
                String carType = "" + tv_carType.getText().toString().trim();
                String time = "" + tv_time.getText().toString().trim();
                String realName = "" + tv_name1.getText().toString().trim();
                // A motorcycle taxi needs no plate number
                if (carType.equals("摩的")) {
                    // The two branches differ only in whether plateNumber must be filled. Passing
                    // either branch disables the submit button before sending, so a second tap
                    // cannot post again while the request is running.
                    if (    "".equals(city)
                            || "".equals(idCard)
                            || "".equals(licenceId)
                            || "".equals(carType)
                            || "".equals(time)
                            || "".equals(realName)
                            || "".equals(TldApplaction.img1)
                            || "".equals(TldApplaction.img2)
                            || "".equals(TldApplaction.img3)) {
                        showMessage("请完整填写认证信息");
                    } else {
                        mLlRight.setEnabled(false);
                        submit(city, idCard, licenceId, plateNumber, carType, time, realName);
                    }
                } else {
                    if (    "".equals(city)
                            || "".equals(idCard)
                            || "".equals(licenceId)
                            || "".equals(carType)
                            || "".equals(plateNumber)
                            || "".equals(time)
                            || "".equals(realName)
                            || "".equals(TldApplaction.img1)
                            || "".equals(TldApplaction.img2)
                            || "".equals(TldApplaction.img3)) {
                        showMessage("请完整填写认证信息");
                    } else {
                        mLlRight.setEnabled(false);
                        submit(city, idCard, licenceId, plateNumber, carType, time, realName);
                    }
                }


                break;
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * Shows the confirmation dialog after a successful submit. The custom layout is set on the
     * window after show(), once the dialog window has been set up. Its OK button finishes the
     * activity held by ActivityEntity, then this one, then dismisses the dialog.
     */
    private void showDialog() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_postcarman);
        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok_postcarmandialog);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityEntity.getActivity().finish();
                finish();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches the saved record using the login auth code and fills the page from it. Nothing
     * changes on screen unless the response parses and its status equals the single string checked
     * below; failures are only passed on to the base callback.
     */
    private void getInfo() {
        GetAuthInfoClient getAuthInfoClient = new GetAuthInfoClient();
        getAuthInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do", getAuthInfoClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                GetAuthInfoService response = Parser.getSingleton().getParserServiceEntity(GetAuthInfoService.class, json);
                if (response != null) {
                    if (response.getStatus().equals("2202002")) {
                        results = response.getResults();
                        tv_city.setText(results.getCity());
                        tv_name1.setText(results.getRealname());
                        tv_idCard.setText(results.getIdentityid());
                        // The second name field shares the single realname value from the record.
                        tv_name2.setText(results.getRealname());
                        tv_jiashizhenghao.setText(results.getLicenceid());
                        tv_plateNumber.setText(results.getCarnum());
                        tv_carType.setText(results.getCartype());
                        tv_time.setText(results.getCarregistertime());
                        // SimpleDraweeView loads each image from its server URL. These are the
                        // same URLs the document rows later hand to the image viewer.
                        imgStatusphoto.setImageURI(Uri.parse(results.getIdentityimgabb()));
                        imgDiverphoto.setImageURI(Uri.parse(results.getLicenceimgabb()));
                        imgRunphoto.setImageURI(Uri.parse(results.getDriveimgabb()));
                        // States: -1 pending, 0 in review, 1 rejected, otherwise approved
                        if (results.getIdentitystate() == -1) {
                            tv_authState1.setImageResource(R.mipmap.renzhengzhong);
                            tv_state1.setText("待认证");
                            tv_change1.setVisibility(View.VISIBLE);
                        } else if (results.getIdentitystate() == 0) {
                            tv_authState1.setImageResource(R.mipmap.renzhengzhong);
                            tv_state1.setText("认证中");
                            tv_change1.setVisibility(View.GONE);
                        } else if (results.getIdentitystate() == 1) {
                            tv_authState1.setImageResource(R.mipmap.renzhengshibai);
                            tv_state1.setText("认证失败");
                            tv_change1.setVisibility(View.VISIBLE);
                        } else {
                            tv_authState1.setImageResource(R.mipmap.renzhengchenggong);
                            tv_state1.setText("认证成功");
                            tv_change1.setVisibility(View.GONE);
                        }
                        if (results.getLicensestate() == -1) {
                            tv_authState2.setImageResource(R.mipmap.renzhengzhong);
                            tv_state2.setText("待认证");
                            tv_change2.setVisibility(View.VISIBLE);
                        } else if (results.getLicensestate() == 0) {
                            tv_authState2.setImageResource(R.mipmap.renzhengzhong);
                            tv_state2.setText("认证中");
                            tv_change2.setVisibility(View.GONE);
                        } else if (results.getLicensestate() == 1) {
                            tv_authState2.setImageResource(R.mipmap.renzhengshibai);
                            tv_state2.setText("认证失败");
                            tv_change2.setVisibility(View.VISIBLE);
                        } else {
                            tv_authState2.setImageResource(R.mipmap.renzhengchenggong);
                            tv_state2.setText("认证成功");
                            tv_change2.setVisibility(View.GONE);
                        }
                        if (results.getDrivestate() == -1) {
                            tv_authState3.setImageResource(R.mipmap.renzhengzhong);
                            tv_state3.setText("待认证");
                            tv_change3.setVisibility(View.VISIBLE);
                        } else if (results.getDrivestate() == 0) {
                            tv_authState3.setImageResource(R.mipmap.renzhengzhong);
                            tv_state3.setText("认证中");
                            tv_change3.setVisibility(View.GONE);
                        } else if (results.getDrivestate() == 1) {
                            tv_authState3.setImageResource(R.mipmap.renzhengshibai);
                            tv_state3.setText("认证失败");
                            tv_change3.setVisibility(View.VISIBLE);
                        } else {
                            tv_authState3.setImageResource(R.mipmap.renzhengchenggong);
                            tv_state3.setText("认证成功");
                            tv_change3.setVisibility(View.GONE);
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
     * Posts to the same URL as getInfo. The request carries the fields set on
     * SubmitAuthInfoClient, the login auth code, and three image byte arrays under image1, image2
     * and image3.
     */
    private void submit(String city, String id, String jid, String pn, String ct, String t, String rn) {
        SubmitAuthInfoClient submitAuthInfoClient = new SubmitAuthInfoClient();
        submitAuthInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        submitAuthInfoClient.setCity(city);
        submitAuthInfoClient.setIdentityid(id);
        submitAuthInfoClient.setCarnum(pn);
        submitAuthInfoClient.setCartype(ct);
        submitAuthInfoClient.setCarregistertime(t);
        submitAuthInfoClient.setLicenceid(jid);
        submitAuthInfoClient.setRealname(rn);
        this.bos1 = new ByteArrayOutputStream();
        this.bos2 = new ByteArrayOutputStream();
        this.bos3 = new ByteArrayOutputStream();
        // Each image is scaled with BxUtil.BitmapScale and written as PNG into its own buffer, in
        // the order img1, img2, img3 to match image1 to image3. toByteArray returns a copy, so the
        // bitmaps can be recycled before the post starts.
        this.img1 = BxUtil.BitmapScale(TldApplaction.img1);
        this.img1.compress(Bitmap.CompressFormat.PNG, 70, bos1);
        this.img2 = BxUtil.BitmapScale(TldApplaction.img2);
        this.img2.compress(Bitmap.CompressFormat.PNG, 70, bos2);
        this.img3 = BxUtil.BitmapScale(TldApplaction.img3);
        this.img3.compress(Bitmap.CompressFormat.PNG, 70, bos3);
        HttpParams httpParams = submitAuthInfoClient.getHttpParams();
        httpParams.put("image1", bos1.toByteArray());
        httpParams.put("image2", bos2.toByteArray());
        httpParams.put("image3", bos3.toByteArray());
        img1.recycle();
        img2.recycle();
        img3.recycle();
        // A response with the success status shows the confirmation dialog and leaves the button
        // disabled. Any other status goes to TldApplaction.loginState, shows the server message
        // and re-enables the button; a transport failure also re-enables it.
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do", httpParams, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                SubmitAuthInfoService response = Parser.getSingleton().getParserServiceEntity(SubmitAuthInfoService.class, json);
                if (response != null) {
                    if (response.getStatus().equals("2202001")) {
                        showDialog();
                    } else {
                        TldApplaction.loginState(AuthenticationMoreActivity.this, response);
                        showMessage(response.getMessage());
                        mLlRight.setEnabled(true);

                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                mLlRight.setEnabled(true);
            }
        });

    }

    /**
     * Shows a full-screen preview of one local image. The popup is sized to the display height and
     * full width, drops below view1, and any tap on its root layout dismisses it. Types 0, 1 and 2
     * select img1, img2 and img3; any other type leaves the ImageView with a null bitmap.
     */
    private void showPopupWindow(Context context, final PopupWindow popupWindow, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.poupwindow_big_image, null);
        // Replacing the content view each time lets the one shared popup hold a fresh inflated
        // layout on every open.
        popupWindow.setContentView(inflate);
        popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(view1);
        ImageView iv = (ImageView) inflate.findViewById(R.id.imageView);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_poupwindow);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Bitmap bitmap = null;
        switch (type) {
            case 0:
                bitmap = BxUtil.BitmapScale(TldApplaction.img1);
                break;
            case 1:
                bitmap = BxUtil.BitmapScale(TldApplaction.img2);
                break;
            case 2:
                bitmap = BxUtil.BitmapScale(TldApplaction.img3);
                break;
            default:
                break;
        }
        iv.setImageBitmap(bitmap);
    }

    /**
     * Back closes an open preview first and otherwise finishes the screen. For the back key
     * super.onKeyDown is never called, so the default back handling does not run on top of this;
     * other keys go to the base class as usual.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else
                finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
