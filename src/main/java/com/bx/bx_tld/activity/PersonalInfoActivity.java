/*
 * Shows the signed-in user's profile for editing and posts changes to a remote service. Fields are
 * filled from the application's UserInfoEntity, and row clicks open pick-one dialogs for sex,
 * industry and birth decade, plus a district picker for province and city. Tapping the right title
 * button reads every field, disables itself and posts the profile with dataflag 2; it is enabled
 * again when the reply has another status or the request fails. Tapping the head row opens an
 * image picker; the first chosen file is compressed, rotated, encoded into the shared bos buffer
 * and posted with dataflag 1.
 */
package com.bx.bx_tld.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.dialog.IDialog;
import com.bx.bx_tld.dialog.OnDialogClickListener;
import com.bx.bx_tld.dialog.OneLineDialog;
import com.bx.bx_tld.dialog.choosedialog.SelectDistrictDialog;
import com.bx.bx_tld.entity.UserInfoEntity;
import com.bx.bx_tld.entity.changeinfo.MifPersonalInfoClient;
import com.bx.bx_tld.entity.changeinfo.MifPersonalInfoService;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity extends BaseActivity {
    // 定义请求码常量
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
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
    @Bind(R.id.fresco_head)
    SimpleDraweeView mFrescoHead;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;

    /**
     * Declared EditText; initData disables it, so the name is shown but not edited, yet its text
     * is still read on save.
     */
    @Bind(R.id.tv_name)
  EditText  mTvName;
    @Bind(R.id.rl_name)
    RelativeLayout mRlName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.rl_sex)
    RelativeLayout mRlSex;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @Bind(R.id.tv_industry)
    TextView mTvIndustry;
    @Bind(R.id.rl_industry)
    RelativeLayout mRlIndustry;
    @Bind(R.id.tv_company)
   EditText mTvCompany;
    @Bind(R.id.rl_company)
    RelativeLayout mRlCompany;
    @Bind(R.id.tv_profession)
    EditText mTvProfession;
    @Bind(R.id.rl_profession)
    RelativeLayout mRlProfession;
    @Bind(R.id.rl_province)
    RelativeLayout mRlProvince;
    @Bind(R.id.tv_province)
    TextView mTvProvince;
    @Bind(R.id.rl_code)
    RelativeLayout mRlCode;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.rl_codeperson)
    RelativeLayout mRlCodePerson;
    @Bind(R.id.tv_codeperson)
    TextView mTvCodePerson;
    @Bind(R.id.person_view)
    View view;
    /**
     * One dialog per list: sex, industry and birthday decade; each listener writes the picked
     * string into its own TextView.
     */
    OneLineDialog oneLineDialog, industryDialog, birthdayDialog;

    private SelectDistrictDialog selectDistrictDialog;
    /**
     * Holds the encoded head image between the compression callback or fallback and setHead, which
     * reads it, so it must be assigned before setHead runs.
     */
    ByteArrayOutputStream bos;
    Bitmap sli;
    int width, height;
    WindowManager wm;
    private final int IMGNUMS = 1;
    private ArrayList<String> mSelectPath;
    private String oneselect;
    private static final int REQUEST_IMAGE = 2;
    String headUrl;
    int degree = 0;
    /**
     * These draft values are refilled from the widgets on every save tap before changeInfo uses
     * them.
     */
    private String nickName = "";
    /**
     * 1 when the sex text is 男, 2 for any other text.
     */
    private int sex;
    private String bitthday = "";
    private String company = "";
    private String profession = "";
    private String industry = "";
    private String province = "";
    private String city = "";
    private String code = "";
    private String codePerson = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_personal);
        // Screen width and height are read once from the default display when the layout is set.
        wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
    }


    @Override
    public void initData() {
        super.initData();

        UserInfoEntity userInfoEntity = app.getUserInfoEntity();
        mFrescoHead.setImageURI(Uri.parse(userInfoEntity.getHeadimgabb()));
        selectDistrictDialog = new SelectDistrictDialog(this);
        mTvName.setText(userInfoEntity.getRealname());
        mTvName.setEnabled(false);
        // Only sex 1 shows 男; any other value, including 0 or 2, shows 女.
        if (userInfoEntity.getSex() == 1) {
            mTvSex.setText("男");

        } else
            mTvSex.setText("女");
        mTvIndustry.setText(userInfoEntity.getIndustry());
        mTvCompany.setText(userInfoEntity.getCompany());
        // Province and city are joined with no separator; the save handler later splits this text
        // by character position.
        mTvProvince.setText(userInfoEntity.getProvince()+userInfoEntity.getCity());
        mTvProfession.setText(userInfoEntity.getProfession());
        mTvBirthday.setText(userInfoEntity.getBirthday());
        // Runs only for a non-empty invite code: if it matches the user's own code a message is
        // shown and the method returns with the inviter row still hidden; otherwise the divider
        // and inviter row are shown and the code field is locked.
        if (!"".equals(userInfoEntity.getInvitecode())) {
            if (userInfoEntity.getInvitecode().equals(app.getUserInfoEntity().getOwncode())) {
                showMessage("此邀请码为自己的邀请码");
                return;
            }
            view.setVisibility(View.VISIBLE);
            mRlCodePerson.setVisibility(View.VISIBLE);
            mTvCodePerson.setText(app.getUserInfoEntity().getInvicater());

            mTvCode.setText(app.getUserInfoEntity().getInvitecode());
            mTvCode.setEnabled(false);

        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The right title button is labelled 完成 and triggers the save branch in widgetClick.
        mTvRightActivity.setText("完成");
        mLlRight.setOnClickListener(this);
        mTvTitleActivity.setText("个人资料");
        mLlReturn.setOnClickListener(this);
        mRlHead.setOnClickListener(this);
        mRlName.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        mRlBirthday.setOnClickListener(this);
        mRlIndustry.setOnClickListener(this);
        mRlCompany.setOnClickListener(this);
        mRlProfession.setOnClickListener(this);
        mRlProvince.setOnClickListener(this);
        // rl_name, rl_company, rl_profession and rl_code get listeners but have no case in
        // widgetClick, so their clicks fall to default.
        mRlCode.setOnClickListener(this);
        oneLineDialog = new OneLineDialog(this);
        industryDialog = new OneLineDialog(this);
        birthdayDialog = new OneLineDialog(this);
        oneLineDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int position) {
                mTvSex.setText(data);

            }
        }, 1);
        industryDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int position) {
                mTvIndustry.setText(data);
            }
        }, 1);
        birthdayDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int position) {
                mTvBirthday.setText(data);
            }
        }, 1);
        // selectDistrictDialog is created in initData, so this must run after initData. A confirm
        // writes the picked province and city into the shared UserInfoEntity at once, before any
        // save succeeds.
        selectDistrictDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                String province2 = selectDistrictDialog.getCurrentProvince();
                String city2=selectDistrictDialog.getCurrentCity();
                mTvProvince.setText(province2 + city2);
                app.getUserInfoEntity().setProvince(province2);
                app.getUserInfoEntity().setCity(city2);
            }

            // Cancelling leaves both the text and the entity unchanged.
            @Override
            public void onCancleClick(IDialog dialog) {

            }
        });

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right:
                nickName = mTvName.getText().toString().trim();

                if ("男".equals(mTvSex.getText().toString())) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                bitthday = mTvBirthday.getText().toString().trim();
                company = mTvCompany.getText().toString().trim();
                profession = mTvProfession.getText().toString().trim();
                industry = mTvIndustry.getText().toString().trim();
                code = mTvCode.getText().toString().trim();
                // When the district text is longer than three characters, its first two characters
                // become city and the rest province; for "ABCDE", city is "AB" and province "CDE".
                if (mTvProvince.getText().toString().length() >3){
                    city=mTvProvince.getText().toString().trim().substring(0,2);
                    province=mTvProvince.getText().toString().trim().substring(2,mTvProvince.getText().toString().length());
                }
                // The dialog exists once initData has run, so its current province and city
                // replace the values split above.
                if (selectDistrictDialog!=null){
                    province = selectDistrictDialog.getCurrentProvince();
                    city =selectDistrictDialog.getCurrentCity();
                }

                // Disabling blocks repeat submits; the callbacks in changeInfo enable it again
                // except when the activity finishes.
                mLlRight.setEnabled(false);
                // An empty name falls back to the stored nikename, which is both shown in the
                // field and sent.
                if (nickName.length() == 0) {
                    mTvName.setText(app.getUserInfoEntity().getNikename());

                    nickName = app.getUserInfoEntity().getNikename();
                }
                changeInfo(nickName, sex, bitthday, company, profession, industry, province, code,  city);
                break;
            case R.id.rl_sex:
                // The list is rebuilt on every tap, and setShowOne preselects 男 each time the
                // dialog opens.
                List<String> datas = new ArrayList<>();
                datas.add("男");
                datas.add("女");
                oneLineDialog.setData(datas);
                oneLineDialog.setShowOne("男");
                oneLineDialog.show();
                break;
            case R.id.rl_head:
                intenthead();
                break;
            case R.id.rl_industry:
                List<String> list=new ArrayList<>();
                list.add("农林牧渔业");
                list.add("建筑业");
                list.add("服务业");
                list.add("制造业");
                list.add("轻工业");
                list.add("信息产业");
                list.add("交通运输");
                list.add("公共事业");
                list.add("其他");
                industryDialog.setData(list);
                industryDialog.setShowOne("农林牧渔业");
                industryDialog.show();
                break;
            case R.id.rl_birthday:
                List<String> list2=new ArrayList<>();
                list2.add("50后");
                list2.add("60后");
                list2.add("70后");
                list2.add("80后");
                list2.add("90后");
                birthdayDialog.setData(list2);
                birthdayDialog.setShowOne("50后");
                birthdayDialog.show();
                break;
            case R.id.rl_province:
                selectDistrictDialog.show();
                break;
            default:
                break;

        }
    }

    /**
     * Sends the edited profile with the stored auth code and dataflag 2. When the reply parses
     * with status "2201005" the activity finishes; otherwise the save button is enabled again and
     * the reply, which may be null, goes to TldApplaction.loginState.
     */
    private void changeInfo(String nickname, int sex, String birthday, String company, String profession, String industry, String province, String code, String city) {
        MifPersonalInfoClient clien = new MifPersonalInfoClient();
        clien.setAuthCode(app.getLoginState().getAuthCode());
        clien.setDataflag(2);
        clien.setBirthday(birthday);
        clien.setCompany(company);
        clien.setNikename(nickname);
        clien.setSex(sex);
        clien.setProfession(profession);
        clien.setIndustry(industry);
        clien.setCity(city);
        clien.setProvince(province);
        clien.setInvicatecode(code);
        MyBxHttp.getBXhttp().post("https://goods.example/driverUserAction/service.do", clien.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MifPersonalInfoService service =
                        Parser.getSingleton().getParserServiceEntity(MifPersonalInfoService.class, t);
                // An unparseable reply yields a null service and takes the else branch, so
                // loginState receives null.
                if (service != null && service.getStatus().equals("2201005")) {
                    finish();

                } else {
                    mLlRight.setEnabled(true);
                    TldApplaction.loginState(PersonalInfoActivity.this, service);
                }
                // The server message is shown on both branches; finish() does not stop this
                // callback, so it still runs after a finishing reply.
                if (service != null) {
                    Log.v("message", "message" + service.getMessage());
                    showMessage(service.getMessage());
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A transport failure only enables the button again; no message is shown.
                mLlRight.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; data must be non-null with a non-empty select_result list, and
        // only its first path is used.
        if (requestCode == REQUEST_IMAGE && resultCode == -1) {
            mSelectPath = data.getStringArrayListExtra("select_result");
            oneselect = mSelectPath.get(0);
            headUrl = oneselect;
            // Compression runs through a callback, so this catch covers only exceptions thrown
            // while starting it; then the original file is decoded, rotated, encoded and uploaded
            // uncompressed.
            try {
                compressWithLs(new File(oneselect));

            } catch (Exception e) {
                e.printStackTrace();
                Bitmap bitPic = BxUtil.reviewPicRotate(BitmapFactory.decodeFile(oneselect), oneselect);
                bos = new ByteArrayOutputStream();
                bitPic.compress(Bitmap.CompressFormat.PNG, 70, bos);
                setHead();
            }


        }
    }

    private void intenthead() {
        Intent intent = new Intent(this, XinDeImageSelectActivity.class);
        intent.putExtra("key", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Uploads the bytes in bos as the image parameter with dataflag 1; on status "2201005" the
     * returned result is loaded as the new head image, otherwise the reply goes to
     * TldApplaction.loginState, and a transport failure shows 头像上传失败.
     */
    private void setHead() {
        MifPersonalInfoClient clien = new MifPersonalInfoClient();
        clien.setAuthCode(app.getLoginState().getAuthCode());
        clien.setDataflag(1);
        HttpParams params = clien.getHttpParams();
        // bos must already hold the encoded image, or this dereferences null.
        params.put("image", bos.toByteArray());
        MyBxHttp.getBXhttp().post("https://goods.example/driverUserAction/service.do", params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MifPersonalInfoService service =
                        Parser.getSingleton().getParserServiceEntity(MifPersonalInfoService.class, t);
                if (service != null && service.getStatus().equals("2201005")) {
                    // Only the head view is updated here; the stored UserInfoEntity keeps its old
                    // head image value.
                    mFrescoHead.setImageURI(Uri.parse(service.getResult()));
                } else {

                    TldApplaction.loginState(PersonalInfoActivity.this, service);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                showMessage("头像上传失败");
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields through
        // PersonalInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
    /**
     * Luban compresses the file at THIRD_GEAR; on success the compressed file is decoded, rotated
     * by BxUtil.reviewPicRotate using its path, written into bos as PNG, and uploaded by setHead.
     */
    private void compressWithLs(File file) {
        Luban.get(PersonalInfoActivity.this)
                .load(file)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitPic = BxUtil.reviewPicRotate(BitmapFactory.decodeFile(file.getPath()), file.getPath());

                        bos = new ByteArrayOutputStream();
                        bitPic.compress(Bitmap.CompressFormat.PNG, 70, bos);
                        setHead();
                    }
                }).launch();    //启动压缩

    }
}
