/*
 * Drives the driver sign-up and certification screen (RenZhengActivity) under Robolectric against
 * the backend that AppTest starts once per JVM. Helpers open the screen either directly with a
 * "tag" extra or the way the app does (the login link, the main screen's banner), then let its
 * delayed first loads run. Other helpers carry out multi-step actions on it: choosing a vehicle, a
 * city and photos, and delivering an SMS broadcast. Each test then checks the screen's texts,
 * enabled states, visibility, toasts and started intents, together with the driver record and the
 * payment list on the backend.
 */
package com.bx.bx_tld;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bx.bx_tld.activity.renzheng.ChooseCarTypeActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.entity.CarShuXingEntity;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.UserActions;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, the vehicle, certification, its status, the service fee and the draft. */
public class CertificationJobsTest extends AppTest {

    /** A fresh start holds no screen of an earlier test. */
    @Before
    public void noScreensYet() {
        // Both setters are called on the class, so what they hold outlives a single test; nulling
        // them before each test keeps a screen from an earlier test from being reached.
        MainActivityEntity.setMainActivity(null);
        MainActivityEntity.setLoginActivity(null);
    }

    /** Lets the screens' delayed first loads (200 ms after the page shows) run. */
    static void pass() {
        // Advancing the main looper clock by 300 ms runs every task due within that time, so a
        // load posted 200 ms after the page shows has run before the caller asserts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** RenZhengActivity as MainActivity and AccountSafeActivity open it for an auth state. */
    static ActivityController<RenZhengActivity> openRenZheng(int tag) {
        // In these tests the tag 1 opens the certification form, 3 opens a rejected record and 0
        // opens the fee screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenZhengActivity.class).putExtra("tag", tag);
        ActivityController<RenZhengActivity> c = Robolectric.buildActivity(RenZhengActivity.class, intent).setup();
        pass();
        return c;
    }

    /** Logs the driver in, opens MainActivity and taps its certification banner (rl_go_renzheng). */
    static ActivityController<RenZhengActivity> fromMain(JSONObject d, String banner) throws Exception {
        MainActivity main = openMain(d);
        // The banner text only appears once the profile has been answered, so waiting on it shows
        // which state the driver is in before the tap.
        until(() -> text(main, R.id.tv_mark).equals(banner));
        // tap returns the intent the click sent, and open fails unless that intent names
        // RenZhengActivity.
        ActivityController<RenZhengActivity> c = open(RenZhengActivity.class, tap(main, R.id.rl_go_renzheng));
        pass();
        return c;
    }

    /** An SMS as the phone delivers it: one UCS-2 SMS-DELIVER PDU. */
    static Intent sms(String body) {
        // The message body is encoded as UTF-16BE, two bytes per character, which matches the
        // UCS-2 user data of the PDU.
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        // The fixed header bytes are written as they stand; after them come the user-data length
        // in bytes and then the body.
        p.writeBytes(new byte[]{0, 0x04, 8, (byte) 0x81, 0x01, (byte) 0x96, 0, 0, 0, 0x08, 0x52, 0x21, 0x01, 0x21, 0, 0, 0x23});
        p.write(ud.length);
        p.writeBytes(ud);
        // The "pdus" array and the "3gpp" format are the extras of the platform's SMS_RECEIVED
        // broadcast, so any receiver registered for it can parse the message.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{p.toByteArray()}).putExtra("format", "3gpp");
    }

    /**
     * Follows the app's own path: launcher, then Login, then its tv_becomeOwner link, which must
     * open RenZhengActivity.
     */
    static RenZhengActivity openSignUp() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_becomeOwner).performClick();
        RenZhengActivity rz = opened(login, RenZhengActivity.class);
        pass();
        return rz;
    }

    @Test
    public void signUpWithTheSmsCodeMovesToCertification() throws Exception {
        JSONObject inviter = newDriver();
        String phone = newPhone();
        RenZhengActivity rz = openSignUp();
        assertEquals("车主加盟", text(rz, R.id.tv_title_activity));
        type(rz, R.id.et_phoneNumber, phone);
        // Asking for a code starts a countdown on the button, whose text then ends in "s" while
        // the button stays disabled.
        rz.findViewById(R.id.tv_authCode).performClick();
        until(() -> text(rz, R.id.tv_authCode).endsWith("s"));
        assertFalse(rz.findViewById(R.id.tv_authCode).isEnabled());
        // Reads the code the backend issued for this phone, so the SMS below carries the value the
        // server will accept.
        String code = backend.code(phone, "1");
        RuntimeEnvironment.getApplication().sendBroadcast(sms("【货运】您的验证码是" + code + ",5分钟内有效"));
        // The form fills the code field from the delivered SMS without the test typing it.
        until(() -> text(rz, R.id.et_authCode).equals(code));
        type(rz, R.id.et_passWord, "abc12345");
        type(rz, R.id.et_invitecode, inviter.getString("invitecode"));
        rz.findViewById(R.id.tv_becomeOwner).performClick();
        // Success switches the same screen to certification: the title changes and the pager moves
        // to page 2.
        until(() -> text(rz, R.id.tv_title_activity).equals("车主认证"));
        assertEquals(2, ((ViewPager) rz.findViewById(R.id.vp_authentication)).getCurrentItem());
        JSONObject d = backend.find("drivers", "phone", phone);
        assertEquals(d.getString("token"), TldApplaction.get(rz).getLoginState().getAuthCode());
        assertEquals(inviter.getString("invitecode"), d.getString("inviter"));
        assertEquals("abc12345", d.getString("password"));
    }

    @Test
    public void signUpChecksInOrderAndTheServerRefusesTakenPhonesAndWrongCodes() throws Exception {
        JSONObject taken = newDriver();
        String phone = newPhone();
        RenZhengActivity rz = openSignUp();
        type(rz, R.id.et_phoneNumber, "1370000");
        rz.findViewById(R.id.tv_authCode).performClick();
        // The phone format is checked on the device, so its toast is already there without
        // waiting.
        assertEquals("请输入正确格式的手机号", toastText());
        type(rz, R.id.et_phoneNumber, taken.getString("phone"));
        rz.findViewById(R.id.tv_authCode).performClick();
        // A phone that is already registered is refused by the server; the button is enabled again
        // so the driver can retry.
        untilToast("该手机号已注册");
        assertTrue(rz.findViewById(R.id.tv_authCode).isEnabled());

        type(rz, R.id.et_phoneNumber, phone);
        rz.findViewById(R.id.tv_becomeOwner).performClick();
        // The code is checked before the password, and the password length (6 to 12) before any
        // request is sent.
        assertEquals("请输入验证码", toastText());
        type(rz, R.id.et_authCode, "000000");
        type(rz, R.id.et_passWord, "abc12");
        rz.findViewById(R.id.tv_becomeOwner).performClick();
        assertEquals("请输入6到12位密码", toastText());
        type(rz, R.id.et_passWord, "abc12345");
        rz.findViewById(R.id.tv_becomeOwner).performClick();
        // The server refuses the wrong code, and no driver is created for the phone.
        untilToast("验证码错误");
        assertTrue(rz.findViewById(R.id.tv_becomeOwner).isEnabled());
        assertNull(backend.find("drivers", "phone", phone));
        assertEquals("车主加盟", text(rz, R.id.tv_title_activity));
    }

    /** Picks type, length and load row 0 on ChooseCarTypeActivity and comes back to the form. */
    static ChooseCarTypeActivity chooseVehicle(ActivityController<RenZhengActivity> c) {
        // The grid first lists lengths; after row 0 is picked it reloads with loads ending in "吨",
        // so the wait and the second click on row 0 pick the load.
        c.get().findViewById(R.id.ll_chepailiangleixign).performClick();
        ChooseCarTypeActivity choose = opened(c.get(), ChooseCarTypeActivity.class);
        ListView types = choose.findViewById(R.id.lv_car_type);
        until(() -> types.getAdapter().getCount() > 0);
        row(types, 0).performClick();
        AbsListView grid = choose.findViewById(R.id.gridView);
        until(() -> grid.getAdapter().getCount() > 0);
        row(grid, 0).performClick();
        until(() -> ((CarShuXingEntity) grid.getAdapter().getItem(0)).getName().endsWith("吨"));
        row(grid, 0).performClick();
        // The confirm button finishes the chooser, handing the choice back to the form.
        choose.findViewById(R.id.tv_right_activity).performClick();
        assertTrue(choose.isFinishing());
        // The form only shows the choice after it comes back through restart and resume, as it
        // does when the chooser closes on a device.
        c.pause().stop().restart().resume();
        return choose;
    }

    @Test
    public void vehicleIsChosenFromTheCatalogueAndShownOnTheForm() throws Exception {
        loginAs(newDriver());
        ActivityController<RenZhengActivity> c = openRenZheng(1);
        ChooseCarTypeActivity choose = chooseVehicle(c);
        ListView types = choose.findViewById(R.id.lv_car_type);
        assertEquals(3, types.getAdapter().getCount());
        // A controller on the row's image shows it was given a picture to load.
        assertTrue(((SimpleDraweeView) row(types, 2).findViewById(R.id.img_type_car)).hasController());
        assertEquals("面包车", text(choose, R.id.car_type));
        assertEquals("1.8米", text(choose, R.id.car_length));
        assertEquals("0.5吨", text(choose, R.id.car_weight));
        assertEquals("面包车,1.8米,0.5吨", text(c.get(), R.id.tv_cheliangleixing));
    }

    /** Taps an upload button, picks the gallery's picture and waits for the compressed preview. */
    static void addPhoto(RenZhengActivity rz, int button, int preview) {
        rz.findViewById(button).performClick();
        pickPicture(rz);
        // The preview gets a drawable only after the picked picture has been processed, so this
        // waits on it.
        until(() -> ((SimpleDraweeView) rz.findViewById(preview)).getDrawable() != null);
    }

    /** Picks a province and city in SelectDistrictDialog. */
    static void chooseCity(RenZhengActivity rz, int province, int city) {
        rz.findViewById(R.id.et_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickRow(R.id.lvProvince, province);
        pickRow(R.id.lvCity, city);
        // Picking a city closes the dialog, and the chosen province and city fill et_address.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void certificationIsSubmittedWithFourPhotosAndGoesIntoReview() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        galleryWithOnePicture();
        ActivityController<RenZhengActivity> c = openRenZheng(1);
        RenZhengActivity rz = c.get();
        type(rz, R.id.et_zhenshixingming, "王师傅");
        type(rz, R.id.et_shenfenzhenghao, "11010119800101123X");
        // A touch down on the plate field opens the plate keyboard that pressKeys searches for.
        rz.findViewById(R.id.tv_chepaihao).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // split("") breaks the plate into single characters, one key press each.
        pressKeys(rz, "京A12345".split(""));
        assertEquals("京A12345", text(rz, R.id.tv_chepaihao));
        chooseVehicle(c);
        rz.findViewById(R.id.ll_zhuceriqi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> text(rz, R.id.et_zhuceriqi).matches("\\d{4}-\\d\\d-\\d\\d"));
        chooseCity(rz, 0, 0);
        assertEquals("北京市北京市", text(rz, R.id.et_address));
        addPhoto(rz, R.id.tv_shangchuan_shenfenzheng, R.id.sdv_shenfenzheng);
        addPhoto(rz, R.id.tv_shangchuan_xingzhizheng, R.id.sdv_xingzhizheng);
        addPhoto(rz, R.id.tv_shangchuan_jiashizheng, R.id.sdv_jiashizheng);
        addPhoto(rz, R.id.tv_shangchuan_cheliangzhaopian, R.id.sdv_cheliangzhaopian);
        rz.findViewById(R.id.tv_tijiao).performClick();
        untilToast("提交成功！");
        // After a successful submit the form opens MainActivity and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(rz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rz.isFinishing());
        JSONObject auth = d.getJSONObject("auth");
        // Submitting sets authState to 2; each photo is stored under a files URL, and each
        // per-photo state starts at 0.
        assertEquals(2, d.getInt("authState"));
        assertEquals("王师傅,11010119800101123X,京A12345,面包车,1.8米,0.5吨,北京市,北京市", String.join(",",
                auth.getString("realname"), auth.getString("identityid"), auth.getString("carnum"), auth.getString("cartype"),
                auth.getString("length"), auth.getString("weight"), auth.getString("province"), auth.getString("city")));
        for (String part : new String[]{"identity", "licence", "drive", "car"})
            assertTrue(part, auth.getString(part + "img").startsWith("http://files.example/files/"));
        assertEquals("0,0,0,0", auth.getInt("identitystate") + "," + auth.getInt("licensestate") + ","
                + auth.getInt("drivestate") + "," + auth.getInt("carstate"));
    }

    @Test
    public void submitChecksIdPlateAndCompletenessInOrder() throws Exception {
        loginAs(newDriver());
        RenZhengActivity rz = openRenZheng(1).get();
        // With everything empty, the ID number (18 characters) is checked first.
        rz.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请填写18位身份证号", toastText());
        type(rz, R.id.et_shenfenzhenghao, "11010119800101123X");
        rz.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请填写7位车牌号", toastText());
        // "京A12345" is seven characters, which passes the plate check, so only the completeness
        // check fails next.
        type(rz, R.id.tv_chepaihao, "京A12345");
        rz.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请完整填写认证信息", toastText());
    }

    /** A record sent as the app sends it (one request per photo), for the status screens. */
    static void submitted(JSONObject d, String province, String city) throws Exception {
        // Each request carries the same form fields and one file under image1 to image4, so four
        // calls send all four photos.
        for (int i = 1; i <= 4; i++) {
            JSONObject in = new JSONObject().put("action", "1202001").put("authCode", d.getString("token"))
                    .put("realname", "李师傅").put("identityid", "110101198001011234").put("carnum", "津B54321")
                    .put("cartype", "小货车").put("length", "2.7米").put("weight", "1吨").put("carregistertime", "2015-06-01")
                    .put("province", province).put("city", city);
            Map<String, byte[]> files = new HashMap<>();
            files.put("image" + i, new byte[]{1, 2, 3});
            backend.call(in, files);
        }
    }

    @Test
    public void inReviewRecordIsShownReadOnly() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        submitted(d, "北京", "北京");
        // The in-progress banner leads to the record read back from the server.
        RenZhengActivity rz = fromMain(d, "您提交的车主认证还在审核中，请耐心等待").get();
        until(() -> text(rz, R.id.et_zhenshixingming).equals("李师傅"));
        assertEquals("车主认证", text(rz, R.id.tv_title_activity));
        assertEquals("110101198001011234|北京北京|津B54321|小货车|2015-06-01", String.join("|",
                text(rz, R.id.et_shenfenzhenghao), text(rz, R.id.et_address), text(rz, R.id.tv_chepaihao),
                text(rz, R.id.tv_cheliangleixing), text(rz, R.id.et_zhuceriqi)));
        for (int id : new int[]{R.id.sdv_shenfenzheng, R.id.sdv_xingzhizheng, R.id.sdv_jiashizheng, R.id.sdv_cheliangzhaopian})
            assertTrue(((SimpleDraweeView) rz.findViewById(id)).hasController());
        // A record still being checked is shown but cannot be changed: the fields are disabled and
        // the upload and change buttons are hidden.
        assertFalse(rz.findViewById(R.id.et_zhenshixingming).isEnabled());
        assertFalse(rz.findViewById(R.id.tv_tijiao).isEnabled());
        assertEquals(View.GONE, rz.findViewById(R.id.tv_shangchuan_shenfenzheng).getVisibility());
        assertEquals(View.GONE, rz.findViewById(R.id.tv_change).getVisibility());
    }

    @Test
    public void rejectedRecordShowsTheNoteThenResubmitChecksLocationAndCity() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        submitted(d, "北京市", "北京市");
        // Rejecting sets authState to 3 and stores the note that the screen shows in tv_wrong.
        UserActions.reject(backend, d.getString("phone"), "身份证照片不清晰");
        assertEquals(3, d.getInt("authState"));
        ActivityController<RenZhengActivity> c = openRenZheng(3);
        RenZhengActivity rz = c.get();
        until(() -> text(rz, R.id.tv_wrong).equals("身份证照片不清晰"));
        assertEquals(View.VISIBLE, rz.findViewById(R.id.tv_wrong).getVisibility());
        assertFalse(rz.findViewById(R.id.et_zhenshixingming).isEnabled());
        // tv_change unlocks the form and shows the upload buttons again, with each photo's state
        // shown as rejected.
        rz.findViewById(R.id.tv_change).performClick();
        assertTrue(rz.findViewById(R.id.et_zhenshixingming).isEnabled());
        assertEquals("审核驳回", text(rz, R.id.tv_shenfenzheng_state));
        assertEquals(View.VISIBLE, rz.findViewById(R.id.tv_shangchuan_shenfenzheng).getVisibility());

        chooseVehicle(c);
        rz.findViewById(R.id.tv_tijiao).performClick();
        // This test never calls placeDevice, and the toast shows that the form refuses to resubmit
        // without a location.
        assertEquals("定位失败，请稍后重试", toastText());
        chooseCity(rz, 1, 1);
        rz.findViewById(R.id.tv_tijiao).performClick();
        // Row 1 of each list is a city the server has not opened; it still keeps the record
        // (authState 6, city 唐山市), and the form goes back to MainActivity.
        untilToast("当前城市未开通");
        assertEquals(MainActivity.class.getName(), shadowOf(rz).getNextStartedActivity().getComponent().getClassName());
        assertEquals("唐山市", d.getJSONObject("auth").getString("city"));
        assertEquals(6, d.getInt("authState"));
    }

    static RenZhengActivity openPay(JSONObject d) throws Exception {
        // A new driver has not paid the fee, so the banner leads to the fee screen at 300元.
        RenZhengActivity rz = fromMain(d, "您还未交纳信息服务费，点我快速提交").get();
        assertEquals("信息服务费", text(rz, R.id.tv_title_activity));
        assertEquals("300元", text(rz, R.id.tv_vipfree));
        return rz;
    }

    @Test
    public void serviceFeeUnpaidByAlipayOrWeChatChangesNothing() throws Exception {
        JSONObject d = newDriver();
        RenZhengActivity rz = openPay(d);
        org.json.JSONArray all = backend.list("payments");
        int payments = all.length();
        // Without alipayPaid(true), the Alipay answer leads to "支付失败", yet one payment is
        // recorded.
        rz.findViewById(R.id.btn_chongzhi).performClick();
        untilToast("支付失败");
        assertEquals(payments + 1, all.length());
        rz.findViewById(R.id.rl_weixin).performClick();
        rz.findViewById(R.id.btn_chongzhi).performClick();
        // The WeChat path shows no toast here, so the test waits for its payment record instead.
        until(() -> all.length() == payments + 2);
        for (int i = payments; i < payments + 2; i++)
            assertEquals(0, all.getJSONObject(i).getInt("paid"));
        // Both payments stay unpaid, the driver's fee and state do not change, and the screen
        // stays open.
        assertEquals(0, d.getInt("feePaid"));
        assertEquals(0, d.getInt("authState"));
        assertFalse(rz.isFinishing());
    }

    @Test
    public void serviceFeeThenDepositPaidByAlipayMoveTheDriverOn() throws Exception {
        JSONObject d = newDriver();
        RenZhengActivity rz = openPay(d);
        // The paid answer is reset in finally, so later tests get an unpaid answer even if an
        // assertion fails here.
        alipayPaid(true);
        try {
            rz.findViewById(R.id.btn_chongzhi).performClick();
            until(rz::isFinishing);
            assertEquals("支付成功", toastText());
            assertEquals(1, d.getInt("feePaid"));
            // Reads the state through the profile action directly: a paid fee moves authState to
            // 1.
            assertEquals(1, call("1201004", "authCode", d.getString("token")).getJSONObject("results").getInt("authState"));

            d.put("certState", 2).put("authState", 5); // certified: the deposit is what is owed now
            RenZhengActivity deposit = fromMain(d, "您还未交纳押金，点我快速提交").get();
            assertEquals("1000元", text(deposit, R.id.tv_vipfree));
            deposit.findViewById(R.id.btn_chongzhi).performClick();
            until(deposit::isFinishing);
        } finally {
            alipayPaid(false);
        }
        JSONArray payments = backend.list("payments");
        JSONObject last = payments.getJSONObject(payments.length() - 1);
        assertEquals("deposit 1000", last.getString("kind") + " " + last.getInt("money"));
        // A paid deposit sets depositPaid and moves authState to 4.
        assertEquals("1 4", d.get("depositPaid") + " " + d.get("authState"));
    }

    @Test
    public void leavingTheFormKeepsADraftThatReopens() throws Exception {
        loginAs(newDriver());
        RenZhengActivity rz = openRenZheng(1).get();
        type(rz, R.id.et_zhenshixingming, "赵师傅");
        type(rz, R.id.et_shenfenzhenghao, "110101198001011234");
        type(rz, R.id.tv_chepaihao, "京C11111");
        chooseCity(rz, 0, 0);
        // Back leaves the form for MainActivity while keeping what was typed as a draft.
        rz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(rz.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(rz).getNextStartedActivity().getComponent().getClassName());
        // Opening and leaving the fee screen in between must not clear the certification draft.
        RenZhengActivity pay = openRenZheng(0).get(); // the fee screen, left unpaid
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pay.isFinishing());
        RenZhengActivity again = openRenZheng(1).get();
        // Reopening the form with tag 1 restores each draft field, including the city text.
        assertEquals("赵师傅|110101198001011234|京C11111|北京市北京市", String.join("|", text(again, R.id.et_zhenshixingming),
                text(again, R.id.et_shenfenzhenghao), text(again, R.id.tv_chepaihao), text(again, R.id.et_address)));
    }
}
