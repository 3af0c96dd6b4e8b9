/*
 * Robolectric tests of the driver's account screens, reached from the main screen through settings
 * and account safety. Each test makes a fresh driver record and opens screens by clicking. It then
 * types or picks values and checks the next started intent, a toast, widget text or the backend's
 * stored state. Server checks go through call with an action number and key-value pairs. login
 * returns only the status, so a changed password or phone is proved by which login succeeds and
 * which is refused.
 */
package com.bx.bx_tld;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.bx.bx_tld.activity.AccountSafeActivity;
import com.bx.bx_tld.activity.ChangePassActivity;
import com.bx.bx_tld.activity.ChangePhoneActivity;
import com.bx.bx_tld.activity.FeekActivity;
import com.bx.bx_tld.activity.FeekBackActivity;
import com.bx.bx_tld.activity.PersonalInfoActivity;
import com.bx.bx_tld.activity.SettingActivity;
import com.bx.bx_tld.activity.ShouFeiBiaoZhunActivity;
import com.bx.bx_tld.activity.WebViewActivity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.Backend;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * Each settings row is checked by the intent its click starts; the two rule pages share
     * MyWebViewActivity and differ only in title and in the action number ending the url.
     */
    @Test
    public void settingsOpenAccountFeedbackRulesAboutFeesAndOnlineService() throws Exception {
        SettingActivity s = settings(newDriver());
        assertEquals(AccountSafeActivity.class.getName(), tap(s, R.id.tv_accountSafe).getComponent().getClassName());
        assertEquals(FeekActivity.class.getName(), tap(s, R.id.tv_suggestFeek).getComponent().getClassName());
        Intent rules = tap(s, R.id.tv_userRules), about = tap(s, R.id.tv_aboutUs);
        assertEquals(MyWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("用户守则", rules.getStringExtra("title"));
        assertTrue(rules.getStringExtra("url").endsWith("action=21001"));
        assertEquals("关于我们", about.getStringExtra("title"));
        assertTrue(about.getStringExtra("url").endsWith("action=21003"));
        assertEquals(ShouFeiBiaoZhunActivity.class.getName(), tap(s, R.id.tv_explain).getComponent().getClassName());
        Intent service = tap(s, R.id.tv_service);
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
    }

    /**
     * Logging out must clear the stored auth code and also end the session on the server: the old
     * token sent to action 1201004 afterwards yields SESSION_GONE.
     */
    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        JSONObject d = newDriver();
        SettingActivity s = settings(d);
        String token = d.getString("token");
        s.findViewById(R.id.tv_exit).performClick();
        // The exit click opens a confirm dialog, and its ok button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        until(s::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", TldApplaction.get(s).getLoginState().getAuthCode());
        assertEquals(Backend.SESSION_GONE, call("1201004", "authCode", token).getString("status"));
    }

    /**
     * authState 0 to 6 maps to the label in texts and the tag passed to the certification screen.
     * State 5 matches state 0. State 6 starts nothing, which the tag table records as -1.
     */
    @Test
    public void accountSafetyShowsTheCertificationStateAndOpensItsScreen() throws Exception {
        String[] texts = {"未交押金", "待认证", "审核中", "有未通过", "已通过", "未交押金", "城市未开放"};
        int[] tags = {0, 1, 2, 3, 4, 0, -1};
        for (int state = 0; state <= 6; state++) {
            AccountSafeActivity a = accountSafe(newDriver().put("authState", state));
            assertEquals(texts[state], text(a, R.id.tv_state));
            Intent i = tap(a, R.id.tv_author);
            // -1 covers both no started intent and a missing tag extra.
            assertEquals(tags[state], i == null ? -1 : i.getIntExtra("tag", -1));
        }
    }

    /**
     * The old password typed is the driver's current one; afterwards only the new one logs in,
     * with 2201002 for success and 4201002 for refusal.
     */
    @Test
    public void changePasswordLetsOnlyTheNewOneLogIn() throws Exception {
        JSONObject d = newDriver();
        ChangePassActivity c = changePass(d);
        type(c, R.id.editTex1, d.getString("password"));
        type(c, R.id.editTex2, "abc1234");
        type(c, R.id.editTex3, "abc1234");
        c.findViewById(R.id.tv_submit).performClick();
        until(c::isFinishing);
        assertEquals("2201002", login(d.getString("phone"), "abc1234"));
        assertEquals("4201002", login(d.getString("phone"), "123456"));
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        JSONObject d = newDriver();
        ChangePassActivity c = changePass(d);
        // Each row holds old, new, repeat and the expected toast, all run on one screen. A
        // 5-character old password, a 5-character new one, a mismatched repeat and a wrong old
        // password all fail, so the screen stays open and the password is still 123456.
        String[][] cases = {{"12345", "abc1234", "abc1234", "请输入6到12位旧密码"},
                {"123456", "abc12", "abc12", "请输入6到12位新密码"},
                {"123456", "abc1234", "abc12345", "两次新密码不一致"},
                {"654321", "abc1234", "abc1234", "原密码错误"}};
        for (String[] k : cases) {
            type(c, R.id.editTex1, k[0]);
            type(c, R.id.editTex2, k[1]);
            type(c, R.id.editTex3, k[2]);
            c.findViewById(R.id.tv_submit).performClick();
            untilToast(k[3]);
        }
        assertFalse(c.isFinishing());
        assertEquals("123456", d.getString("password"));
    }

    @Test
    public void changePhoneWithACodeToTheNewNumber() throws Exception {
        JSONObject d = newDriver();
        // Appending the driver's id makes the new number differ per driver.
        String old = d.getString("phone"), phone = "1370000" + d.getString("id");
        ChangePhoneActivity c = changePhone(d);
        // The current number is shown masked, keeping the first three and last four digits:
        // 13812345678 shows as 138****5678.
        assertEquals("您当前的手机号码为:" + old.substring(0, 3) + "****" + old.substring(7), text(c, R.id.tv_phoneNumber));
        c.findViewById(R.id.tv_start_change).performClick();
        type(c, R.id.et_phoneNumber3, phone);
        c.findViewById(R.id.tv_authCode3).performClick();
        // Submit is enabled only after the code request, so the test waits for it, then types the
        // code the backend holds for this number and type 3.
        until(() -> c.findViewById(R.id.tv_submit3).isEnabled());
        type(c, R.id.et_authCode3, backend.code(phone, "3"));
        c.findViewById(R.id.tv_submit3).performClick();
        until(c::isFinishing);
        // The new number then logs in with the unchanged password and the old number is refused.
        assertEquals("2201002", login(phone, "123456"));
        assertEquals("4201002", login(old, "123456"));
    }

    /**
     * Refusals in order: a 10-digit number, a number another driver owns, and a wrong code.
     */
    @Test
    public void changePhoneRefusals() throws Exception {
        JSONObject d = newDriver(), other = newDriver();
        ChangePhoneActivity c = changePhone(d);
        c.findViewById(R.id.tv_start_change).performClick();
        type(c, R.id.et_phoneNumber3, "1370000123");
        c.findViewById(R.id.tv_authCode3).performClick();
        untilToast("请输入11位手机号码");
        type(c, R.id.et_phoneNumber3, other.getString("phone"));
        c.findViewById(R.id.tv_authCode3).performClick();
        untilToast("该手机号已被使用");
        String phone = "1360000" + d.getString("id");
        type(c, R.id.et_phoneNumber3, phone);
        c.findViewById(R.id.tv_authCode3).performClick();
        until(() -> c.findViewById(R.id.tv_submit3).isEnabled());
        // Picks 111111 when the real code happens to be 000000, so the typed code is always wrong.
        type(c, R.id.et_authCode3, "000000".equals(backend.code(phone, "3")) ? "111111" : "000000");
        c.findViewById(R.id.tv_submit3).performClick();
        untilToast("验证码错误");
        assertFalse(c.isFinishing());
    }

    /**
     * Every picker choice and typed field is saved with the right-hand button, then read back from
     * a freshly opened profile screen. Row 1 then row 0 of the province and city lists is expected
     * to show as 河北省石家庄市.
     */
    @Test
    public void editProfileSendsTheChosenValues() throws Exception {
        JSONObject d = newDriver(), inviter = newDriver();
        PersonalInfoActivity p = opened(openMain(d), R.id.head, PersonalInfoActivity.class);
        p.findViewById(R.id.rl_sex).performClick();
        pick("女");
        p.findViewById(R.id.rl_industry).performClick();
        pick("建筑业");
        p.findViewById(R.id.rl_birthday).performClick();
        pick("80后");
        p.findViewById(R.id.rl_province).performClick();
        pickRow(R.id.lvProvince, 1);
        pickRow(R.id.lvCity, 0);
        type(p, R.id.tv_company, "顺达物流");
        type(p, R.id.tv_profession, "司机");
        // Another driver's invite code is accepted; the next test shows that the driver's own code
        // is refused.
        type(p, R.id.tv_code, inviter.getString("invitecode"));
        p.findViewById(R.id.ll_right).performClick();
        until(p::isFinishing);

        String screen = screenText(opened(openMain(d), R.id.head, PersonalInfoActivity.class));
        for (String v : new String[]{"女", "建筑业", "80后", "河北省石家庄市", "顺达物流", "司机", inviter.getString("invitecode")})
            assertTrue(v + " in " + screen, screen.contains(v));
    }

    @Test
    public void editProfileRefusesTheDriversOwnInviteCode() throws Exception {
        JSONObject d = newDriver();
        PersonalInfoActivity p = opened(openMain(d), R.id.head, PersonalInfoActivity.class);
        type(p, R.id.tv_code, d.getString("invitecode"));
        p.findViewById(R.id.ll_right).performClick();
        untilToast("此邀请码为自己的邀请码");
        assertFalse(p.isFinishing());
        assertEquals("", d.getString("inviter"));
    }

    @Test
    public void changeHeadImageUploadsThePickedPicture() throws Exception {
        JSONObject d = newDriver();
        galleryWithOnePicture();
        // The picture is a 90 by 50 JPEG tagged with EXIF rotate 90, so an upload measuring 50 by
        // 90 shows the app turned the pixels upright before sending.
        ImageIO.write(new BufferedImage(90, 50, BufferedImage.TYPE_INT_RGB), "jpg", new File(Gallery.path));
        ExifInterface exif = new ExifInterface(Gallery.path); // taken sideways
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        PersonalInfoActivity p = opened(openMain(d), R.id.head, PersonalInfoActivity.class);
        p.findViewById(R.id.rl_head).performClick();
        pickPicture(p);
        // Waits until the driver record has a headimg url, then fetches that url to check the
        // picture's size.
        until(() -> !d.optString("headimg").isEmpty());
        String url = d.getString("headimg");
        BufferedImage uploaded = ImageIO.read(new URL(url));
        assertEquals("50x90", uploaded.getWidth() + "x" + uploaded.getHeight());
        // The head view must end up loading the same url, and action 1201001 for the phone must
        // return it too.
        until(() -> String.valueOf(((SimpleDraweeView) p.findViewById(R.id.fresco_head)).getController()).contains(url));
        assertEquals(url, call("1201001", "username", d.getString("phone")).getString("results"));
    }

    /**
     * Seven typed characters leave 193, so the counter counts down from 200. A text under 8
     * characters is refused, and the accepted text is stored under the driver's id.
     */
    @Test
    public void feedbackCountsDownAndIsStored() throws Exception {
        JSONObject d = newDriver();
        FeekActivity f = opened(settings(d), R.id.tv_suggestFeek, FeekActivity.class);
        type(f, R.id.etFeedBack, "接单提示音太小");
        assertEquals("193  字", text(f, R.id.text_num));
        f.findViewById(R.id.commmitBtn).performClick();
        untilToast("反馈内容不能小于8个字");
        type(f, R.id.etFeedBack, "接单提示音太小了听不见");
        f.findViewById(R.id.commmitBtn).performClick();
        until(f::isFinishing);
        untilToast("成功");
        assertEquals("接单提示音太小了听不见", backend.find("feedbacks", "driverId", d.getString("id")).getString("content"));
    }

    /**
     * Built directly after loginAs, this screen refuses an empty submit but accepts a
     * six-character text, below the other feedback screen's minimum of 8.
     */
    @Test
    public void feedbackFromTheOtherFeedbackScreen() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        FeekBackActivity f = Robolectric.buildActivity(FeekBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeekBackActivity.class)).setup().get();
        f.findViewById(R.id.commmitBtn).performClick();
        untilToast("请输入您要反馈的内容");
        type(f, R.id.etFeedBack, "地图定位偏差");
        f.findViewById(R.id.commmitBtn).performClick();
        until(f::isFinishing);
        assertEquals("地图定位偏差", backend.find("feedbacks", "driverId", d.getString("id")).getString("content"));
    }

    /**
     * The tab count is awaited rather than asserted at once. The 300 ms idle lets main-looper work
     * for the first page run before its text is read. Its image must use the url stored for car
     * type 1.
     */
    @Test
    public void feeStandardShowsOneTabPerVehicle() throws Exception {
        ShouFeiBiaoZhunActivity f = opened(settings(newDriver()), R.id.tv_explain, ShouFeiBiaoZhunActivity.class);
        TabLayout tabs = f.findViewById(R.id.tabLayout);
        until(() -> tabs.getTabCount() == 5);
        assertEquals("小面包车", tabs.getTabAt(0).getText());
        assertEquals("4.2米厢货", tabs.getTabAt(4).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Fragment first = f.getSupportFragmentManager().getFragments().get(0);
        String page = screenText(f);
        for (String v : new String[]{"0.5吨", "1.8米", "30元", "3元", "起步价30元(含5公里)", "超出5公里后每公里3元", "搬运、等候另行计费"})
            assertTrue(v + " in " + page, page.contains(v));
        String img = backend.find("cartypes", "typeid", 1).getString("img");
        assertTrue(String.valueOf(((SimpleDraweeView) first.getView().findViewById(R.id.tupian)).getController()).contains(img));
    }

    /**
     * History is pushed by hand so goBack has entries to step through. A tel link is answered true
     * and becomes an ACTION_VIEW intent. The first return steps back to the first page, and a
     * second return closes the screen.
     */
    @Test
    public void onlineServiceShowsThePageStepsBackAndDialsTelLinks() throws Exception {
        WebViewActivity w = opened(settings(newDriver()), R.id.tv_service, WebViewActivity.class);
        assertEquals("在线客服", text(w, R.id.tv_title_activity));
        WebView web = w.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        String first = page.getLastLoadedUrl();
        assertTrue(first.contains("onlinekefu.do?type=2"));
        page.pushEntryToHistory(first);
        page.getWebViewClient().shouldOverrideUrlLoading(web, "http://api.example/base/content.do?action=21005");
        page.pushEntryToHistory(page.getLastLoadedUrl());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
        w.findViewById(R.id.ll_return).performClick();
        assertEquals(first, web.getUrl());
        assertFalse(w.isFinishing());
        w.findViewById(R.id.ll_return).performClick();
        assertTrue(w.isFinishing());
    }

    /**
     * Clicks the share dialog's third item; the page loaded must be the backend's recomondurl,
     * while the link shared must be its shareurl.
     */
    @Test
    public void inviteFriendsSharesTheDriversShareLink() throws Exception {
        MainActivity main = openMain(newDriver());
        main.findViewById(R.id.ll_share).performClick();
        MyWebViewActivity w = opened(main, MyWebViewActivity.class);
        assertEquals("邀请好友", text(w, R.id.tv_title_activity));
        JSONObject links = backend.state.getJSONObject("links");
        assertEquals(links.getString("recomondurl"), shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        w.findViewById(R.id.ll_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(links.getString("shareurl"), ShareAction.getLastShared().getWeb().getUrl());
    }

    /**
     * Pages other than the invite page keep the right-hand share button disabled.
     */
    @Test
    public void otherPagesOfferNoShare() throws Exception {
        MyWebViewActivity w = opened(settings(newDriver()), R.id.tv_userRules, MyWebViewActivity.class);
        assertEquals("用户守则", text(w, R.id.tv_title_activity));
        assertFalse(w.findViewById(R.id.ll_right).isEnabled());
    }

    // ---- helpers -----------------------------------------------------------------------

    private static SettingActivity settings(JSONObject d) throws Exception {
        // Each helper opens one level deeper from a fresh main screen: main, settings, account
        // safety, then the password or phone screen.
        return opened(openMain(d), R.id.tv_setting, SettingActivity.class);
    }

    private static AccountSafeActivity accountSafe(JSONObject d) throws Exception {
        return opened(settings(d), R.id.tv_accountSafe, AccountSafeActivity.class);
    }

    private static ChangePassActivity changePass(JSONObject d) throws Exception {
        return opened(accountSafe(d), R.id.changePass, ChangePassActivity.class);
    }

    private static ChangePhoneActivity changePhone(JSONObject d) throws Exception {
        return opened(accountSafe(d), R.id.tv_changePhone, ChangePhoneActivity.class);
    }

    /**
     * Clicks the view, then relies on the two-argument overload to supply the started activity of
     * the requested type.
     */
    private static <T extends Activity> T opened(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return opened(from, type);
    }

    /**
     * Returns only the status, which the tests read as 2201002 when the pair logs in and 4201002
     * when refused.
     */
    private static String login(String phone, String password) throws Exception {
        return call("1201002", "username", phone, "password", password).getString("status");
    }
}
