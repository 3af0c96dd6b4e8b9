/*
 * Covers the owner sign-up flow: registering with a phone code and invite code, the owner hub, the
 * three-step certification wizard, its review and submit screen, and the certification status
 * screen. The wizard keeps its answers in static fields of AuthEntity and TldApplaction.
 * freshWizard blanks them before each test, and fillWizard presets them when a test skips the
 * wizard. Every activity is opened through start, which records its controller so closeScreens can
 * tear it down after the test. pickPhoto and page replay the photo picker's result and the pager's
 * scroll, which Robolectric does not run by itself.
 */
package com.bx.bx_tld;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bx.bx_tld.activity.becomeOwner.AddStatusNums;
import com.bx.bx_tld.activity.becomeOwner.AuthenticationActivity;
import com.bx.bx_tld.activity.becomeOwner.AuthenticationMoreActivity;
import com.bx.bx_tld.activity.becomeOwner.CarManActivity;
import com.bx.bx_tld.activity.becomeOwner.CarMoreActivity;
import com.bx.bx_tld.activity.becomeOwner.TheCityOpneGoActivity;
import com.bx.bx_tld.activity.becomeOwner.ToJoinActivity;
import com.bx.bx_tld.entity.AuthEntity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.UiDesignLvMoreImageMore;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.bx.server.UserActions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OwnerJobsTest extends AppTest {
    /**
     * The Robolectric application, used to build intents and to reach the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers made by start, in opening order, for teardown in closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshWizard() {
        // These static answers outlive a test in the same JVM, so without this reset one test's
        // wizard input would show in the next.
        AuthEntity.city = AuthEntity.name = AuthEntity.IdCard = AuthEntity.city1 = AuthEntity.name2 = "";
        AuthEntity.IdCard2 = AuthEntity.plateNumber = AuthEntity.CarType = AuthEntity.time = "";
        TldApplaction.img1 = TldApplaction.img2 = TldApplaction.img3 = "";
        // authTag is reset to 0 along with the photo paths.
        TldApplaction.authTag = 0;
    }

    @After
    public void closeScreens() {
        // Pausing, stopping and destroying each recorded screen keeps it from running alongside
        // later tests.
        for (ActivityController<?> c : opened)
            c.pause().stop().destroy();
    }

    @Test
    public void joinRegistersAndOpensCertification() throws Exception {
        String inviter = newDriver().getString("invitecode"), phone = newPhone();
        Activity join = start(ToJoinActivity.class, null).get();
        // A number one digit short does not start the code countdown, the button stays enabled,
        // and no code is stored for it (checked below).
        type(join, R.id.et_phoneNumber, phone.substring(1));
        click(join, R.id.tv_authCode);
        assertTrue(join.findViewById(R.id.tv_authCode).isEnabled());
        type(join, R.id.et_phoneNumber, phone);
        click(join, R.id.tv_authCode);
        // Once a code is sent the button shows a countdown ending in "s".
        until(() -> text(join, R.id.tv_authCode).endsWith("s"));
        assertNull(backend.code(phone.substring(1), "1"));
        // The real code is read from the backend; "1" is the code type these tests use for
        // registration.
        type(join, R.id.et_authCode, backend.code(phone, "1"));
        type(join, R.id.et_passWord, "abc123");
        type(join, R.id.et_invitecode, inviter);
        click(join, R.id.tv_becomeOwner);
        until(() -> started(join, AuthenticationActivity.class) != null);
        JSONObject d = backend.find("drivers", "phone", phone);
        assertEquals(inviter, d.getString("inviter"));
        // Registration stores the new driver's token as the app's login code, so the certification
        // screen that opens next is already logged in.
        assertEquals(d.getString("token"), TldApplaction.get(join).getLoginState().getAuthCode());
        click(join, R.id.tv_agreement);
        assertNotNull(started(join, MyWebViewActivity.class));
    }

    @Test
    public void joinRefusesMissingFieldsWrongCodeAndInvite() throws Exception {
        String inviter = newDriver().getString("invitecode"), phone = newPhone();
        Activity join = start(ToJoinActivity.class, null).get();
        // Each tap clears one more check, so this walks the validation order: account, code,
        // password length (5 characters fails, 6 passes), invite code, then the code's value on
        // the server.
        click(join, R.id.tv_becomeOwner);
        untilToast("请输入账号");
        type(join, R.id.et_phoneNumber, phone);
        click(join, R.id.tv_becomeOwner);
        untilToast("请输入验证码");
        type(join, R.id.et_authCode, "000000");
        type(join, R.id.et_passWord, "12345");
        click(join, R.id.tv_becomeOwner);
        untilToast("请输入6到12位密码");
        type(join, R.id.et_passWord, "123456");
        click(join, R.id.tv_becomeOwner);
        untilToast("请输入邀请码");
        type(join, R.id.et_invitecode, inviter);
        click(join, R.id.tv_becomeOwner);
        // "000000" is refused because no code has been sent for this phone yet.
        untilToast("验证码错误");
        click(join, R.id.tv_authCode);
        until(() -> text(join, R.id.tv_authCode).endsWith("s"));
        type(join, R.id.et_authCode, backend.code(phone, "1"));
        // A valid code with an unknown invite code is still refused, and no driver record is
        // created.
        type(join, R.id.et_invitecode, "NOSUCH");
        click(join, R.id.tv_becomeOwner);
        untilToast("邀请码不存在");
        assertNull(backend.find("drivers", "phone", phone));
        assertNull(started(join, AuthenticationActivity.class));
    }

    @Test
    public void ownerHubOpensItsScreensAndReturns() {
        Activity hub = start(CarManActivity.class, null).get();
        click(hub, R.id.ll_carmore_carman);
        // started pulls the intent the tile sent, and start opens it for real to check its title.
        assertTrue(screenText(start(CarMoreActivity.class, started(hub, CarMoreActivity.class)).get()).contains("车辆信息"));
        click(hub, R.id.ll_ownermore_carman);
        assertTrue(screenText(start(AuthenticationActivity.class, started(hub, AuthenticationActivity.class)).get())
                .contains("车主认证"));
        click(hub, R.id.ll_morecity_carman);
        Activity cities = start(TheCityOpneGoActivity.class, started(hub, TheCityOpneGoActivity.class)).get();
        assertTrue(screenText(cities).contains("常跑城市"));
        // The hub's child screens and the hub itself each close on their own return button.
        click(cities, R.id.ll_return);
        assertTrue(cities.isFinishing());
        click(hub, R.id.ll_return);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void wizardCollectsThreeStepsForReview() throws Exception {
        ActivityController<AuthenticationActivity> c = start(AuthenticationActivity.class, null);
        AuthenticationActivity w = c.get();
        ViewPager pager = w.findViewById(R.id.vp_authentication);
        View one = page(w, 0);
        one.findViewById(R.id.ll_city).performClick();
        // Picks the first city in the step's city dialog.
        pickRow(R.id.lvCity, 0);
        type(one, R.id.et_name, "张三");
        type(one, R.id.et_card, "110101199001011234");
        // The photo button shows an example popup; pickPhoto confirms it and feeds back a picked
        // file.
        one.findViewById(R.id.rb_atone_frg).performClick();
        pickPhoto(c, jpeg("id"));
        // Once a photo is chosen the button is hidden and the image view shows the picture.
        assertEquals(View.GONE, one.findViewById(R.id.rb_atone_frg).getVisibility());
        assertNotNull(((ImageView) one.findViewById(R.id.iv_image)).getDrawable());
        click(w, R.id.tv_next_authentication);
        assertEquals(1, pager.getCurrentItem());
        View two = page(w, 1);
        two.findViewById(R.id.ll_city).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // step 2's own city dialog
        pickRow(R.id.lvCity, 0);
        // The two parts of the city name are joined with no separator.
        assertEquals("北京市北京市", text(two, R.id.tv_chooseCity));
        type(two, R.id.et_name, "张三");
        type(two, R.id.et_idcrad, "D1234567");
        two.findViewById(R.id.rb_attwo_frg).performClick();
        pickPhoto(c, jpeg("licence"));
        // The typed licence number survives the pause and restart that the photo picker causes.
        assertEquals("D1234567", text(two, R.id.et_idcrad));
        // On the wizard the right-hand button goes back one step, here from step 2 to step 1. Two
        // taps on next then reach step 3.
        click(w, R.id.ll_right);
        assertEquals(0, pager.getCurrentItem());
        click(w, R.id.tv_next_authentication);
        click(w, R.id.tv_next_authentication);
        assertEquals(2, pager.getCurrentItem());
        View three = page(w, 2);
        // Touching the plate field, with a bare ACTION_DOWN, brings up the plate keyboard that
        // pressKeys types on; "完成" closes it.
        three.findViewById(R.id.ed_plane).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pressKeys(w, "京", "A", "1", "2", "3", "4", "5", "完成");
        until(() -> true);
        three.findViewById(R.id.et_carType).performClick();
        // Row 1 of the car type list is "小货车", as the review shows below.
        pickRow(R.id.lv_one_line, 1);
        three.findViewById(R.id.et_time).performClick();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2015, 5, 1) is 1 June and shows as "2015-06-01".
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(2015, 5, 1);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        three.findViewById(R.id.rb_atthree_frg).performClick();
        pickPhoto(c, jpeg("car"));
        click(w, R.id.tv_next_authentication);
        Intent review = started(w, AuthenticationMoreActivity.class);
        // tag 0 opens the review screen in its check-before-submit mode.
        assertEquals(0, review.getIntExtra("tag", -1));
        String shown = screenText(start(AuthenticationMoreActivity.class, review).get());
        for (String s : new String[]{"北京市北京市", "张三", "110101199001011234", "D1234567", "京A12345", "小货车", "2015-06-01"})
            assertTrue(s + " in " + shown, shown.contains(s));
    }

    @Test
    public void carTypeStepOpensWhenNoCarTypeIsListed() throws Exception {
        // The car type list is emptied on the shared backend and restored in finally, so later
        // tests still get the usual list.
        JSONArray kept = backend.state.getJSONArray("cartypes");
        backend.state.put("cartypes", new JSONArray());
        try {
            AuthenticationActivity w = start(AuthenticationActivity.class, null).get();
            ((ViewPager) w.findViewById(R.id.vp_authentication)).setCurrentItem(2);
            View three = page(w, 2);
            // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager
            // id>:<position>", so this finds step 3's fragment.
            Object step = w.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_authentication + ":2");
            // The test waits until the step has loaded its list, empty or not, before it taps.
            until(() -> ReflectionHelpers.getField(step, "cartypeList") != null);
            three.findViewById(R.id.et_carType).performClick();
            // Even with no car types the picker dialog still opens, with zero rows.
            assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_one_line)).getCount());
        } finally {
            backend.state.put("cartypes", kept);
        }
    }

    @Test
    public void reviewShowsChangesAndSubmitsForCertification() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        // Presets all three steps' answers so the review has complete data without going through
        // the wizard.
        fillWizard("小货车", "京A12345");
        ActivityController<AuthenticationActivity> wc = start(AuthenticationActivity.class, null);
        AuthenticationActivity w = wc.get();
        TldApplaction.authTag = 2; // as the last photo pick (step 3) leaves it
        // The wizard is put in the background, as it would be under the review screen.
        wc.pause().stop();
        Activity more = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 0)).get();
        assertTrue(screenText(more).contains("D1234567"));
        // Tapping the licence row shows its photo full size in a popup, and tapping the popup's
        // root closes it.
        click(more, R.id.rl_jiashizheng);
        PopupWindow big = shadowOf(app).getLatestPopupWindow();
        assertTrue(big.isShowing());
        assertNotNull(((ImageView) big.getContentView().findViewById(R.id.imageView)).getDrawable());
        big.getContentView().findViewById(R.id.rl_poupwindow).performClick();
        // The second change button closes the review. The wizard, resumed below, is back on step 2
        // (index 1), the licence step.
        click(more, R.id.tv_change2);
        assertTrue(more.isFinishing());
        wc.restart().resume();
        assertEquals(1, ((ViewPager) w.findViewById(R.id.vp_authentication)).getCurrentItem());
        Activity more2 = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 0)).get();
        click(more2, R.id.ll_right);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Submitting asks for confirmation. OK closes both the review and the wizard behind it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_postcarmandialog).performClick();
        assertTrue(more2.isFinishing() && w.isFinishing());
        JSONObject a = d.getJSONObject("auth");
        assertEquals("D1234567", a.getString("licenceid"));
        assertEquals("110101199001011234", a.getString("identityid"));
        assertEquals("京A12345", a.getString("carnum"));
        // The local photo files were uploaded, so the record holds URLs, not paths.
        assertTrue(a.getString("identityimg").startsWith("http") && a.getString("driveimg").startsWith("http"));
        // The new licence state is 0, and the driver's authState becomes 2.
        assertEquals(0, a.getInt("licensestate"));
        assertEquals(2, d.getInt("authState"));
    }

    @Test
    public void reviewRefusesIncompleteButNeedsNoPlateForMotorbike() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        // A van type with no plate number is incomplete.
        fillWizard("小货车", "");
        Activity more = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 0)).get();
        click(more, R.id.ll_right);
        untilToast("请完整填写认证信息");
        // A motorbike needs no plate but still needs the car photo: blank img3 is refused, and
        // restoring it lets the submit go through.
        fillWizard("摩的", "");
        TldApplaction.img3 = "";
        more = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 0)).get();
        click(more, R.id.ll_right);
        untilToast("请完整填写认证信息");
        TldApplaction.img3 = jpeg("car");
        more = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 0)).get();
        click(more, R.id.ll_right);
        // The record's auth object appears only once the server accepts the submit.
        until(() -> d.has("auth"));
        assertEquals("摩的", d.getJSONObject("auth").getString("cartype"));
    }

    @Test
    public void statusShowsEachPartsState() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        d.put("auth", new JSONObject().put("city", "北京市北京市").put("realname", "李四").put("identityid", "110101198001011111")
                .put("licenceid", "L7654321").put("carnum", "京B54321").put("cartype", "面包车").put("carregistertime", "2016-03-02")
                .put("identityimgabb", "http://files.example/files/a.jpg").put("licenceimgabb", "http://files.example/files/b.jpg")
                .put("driveimgabb", "http://files.example/files/c.jpg")
                .put("identitystate", -1).put("licensestate", 0).put("drivestate", 1));
        // tag 1 opens the same screen in status mode.
        Activity status = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 1)).get();
        until(() -> text(status, R.id.tv_state1).length() > 0);
        String shown = screenText(status);
        for (String s : new String[]{"李四", "L7654321", "京B54321", "面包车", "2016-03-02", "待认证", "认证中", "认证失败"})
            assertTrue(s + " in " + shown, shown.contains(s));
        // A change button is shown on the first part but hidden on the second.
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_change1).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.tv_change2).getVisibility());
        click(status, R.id.tv_change3);
        Intent change = started(status, AuthenticationActivity.class);
        // Changing part 3 reopens the wizard with tag 2 and the current info attached.
        assertEquals(2, change.getIntExtra("tag", -1));
        assertNotNull(change.getSerializableExtra("info"));
        click(status, R.id.rl_jiashizheng);
        // The licence image opens in the image viewer with its URL under the extra "0".
        assertEquals("http://files.example/files/b.jpg", started(status, UiDesignLvMoreImageMore.class).getStringExtra("0"));
        // Approving the driver makes the second part read "认证成功". The first part still reads
        // "待认证", and the third part's change button is hidden.
        UserActions.approve(backend, d.getString("phone"));
        Activity after = start(AuthenticationMoreActivity.class, new Intent().putExtra("tag", 1)).get();
        until(() -> text(after, R.id.tv_state2).equals("认证成功"));
        assertEquals("待认证", text(after, R.id.tv_state1));
        assertEquals(View.GONE, after.findViewById(R.id.tv_change3).getVisibility());
    }

    @Test
    public void examplePageShowsItsExtras() {
        // The example page takes its two texts and picture type from the intent extras; imgtype 1
        // selects the licence example picture.
        Activity page = start(AddStatusNums.class, new Intent().putExtra("tvone", "请按照示例图提交驾驶证")
                .putExtra("tvtwo", "照片需清晰").putExtra("imgtype", 1)).get();
        assertEquals("请按照示例图提交驾驶证", text(page, R.id.tv_one_addstatus));
        assertEquals("照片需清晰", text(page, R.id.tv_two_addstatus));
        assertEquals(R.mipmap.addstatus_jiashizheng,
                shadowOf(((ImageView) page.findViewById(R.id.img_addstatus)).getDrawable()).getCreatedFromResId());
        click(page, R.id.img_back_addstatus);
        assertTrue(page.isFinishing());
    }

    /**
     * Opens type with the given intent, or an empty one when null. setClass retargets the intent
     * to type, and setup runs the activity up to resumed. The controller is recorded for
     * closeScreens.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        if (intent == null)
            intent = new Intent();
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
        opened.add(c);
        return c;
    }

    /**
     * Writes the static wizard answers and the three photo paths as if every step were done. Only
     * the car type and plate vary between callers.
     */
    private static void fillWizard(String carType, String plate) throws Exception {
        AuthEntity.city = "北京市北京市";
        AuthEntity.name = AuthEntity.name2 = "张三";
        AuthEntity.IdCard = "110101199001011234";
        AuthEntity.IdCard2 = "D1234567";
        AuthEntity.plateNumber = plate;
        AuthEntity.CarType = carType;
        AuthEntity.time = "2015-06-01";
        TldApplaction.img1 = jpeg("id");
        TldApplaction.img2 = jpeg("licence");
        TldApplaction.img3 = jpeg("car");
    }

    /** The example popup's OK, then the picker returning the path as XinDeImageSelectActivity does. */
    private void pickPhoto(ActivityController<? extends Activity> c, String path) {
        // The example popup for the photo button must be showing first.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_ok_addstatus).performClick();
        Intent pick = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals(XinDeImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker covers the screen, so the activity is stopped before the result arrives and
        // restarted after, in the order Android uses.
        c.pause().stop();
        shadowOf(c.get()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path))));
        c.restart().resume();
        until(() -> true);
    }

    /** The step's view, once the pager has scrolled there as on a screen (Robolectric draws no frames). */
    private static View page(AuthenticationActivity w, int index) {
        // Runs a second of posted main-thread work so the pager's page change is processed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ViewPager pager = w.findViewById(R.id.vp_authentication);
        pager.computeScroll();
        pager.computeScroll();
        // The page's fragment is found by the pager adapter's tag. Its view is null if that page
        // has not been created yet.
        return w.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_authentication + ":" + index).getView();
    }

    /**
     * Depth-first search from root, checking root before its children. It returns the first view
     * of type found, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static Intent started(Activity a, Class<?> type) {
        // Takes intents from the started queue until one names type. Any intent without a
        // component, such as a dial intent, is skipped. Skipped intents are used up, so a later
        // call cannot see them. It returns null if nothing matches.
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName())))
            i = shadowOf(a).getNextStartedActivity();
        return i;
    }

    /**
     * Sets the text directly, so no key events reach the field.
     */
    private static void type(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        // Calls performClick directly on the view with the given id.
        a.findViewById(id).performClick();
    }
}
