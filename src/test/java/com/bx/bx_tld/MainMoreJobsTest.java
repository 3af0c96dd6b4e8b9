/*
 * Covers the rest of the main screen: location reports, version updates, notices, the drawer and
 * title menus, sharing, customer cancellations pushed to the driver, and the back key. `start`
 * opens the screen at a fixed spot, and `stopMain` ends it after each test. `push` hands the
 * backend's latest push to the app the way the push service's broadcast would. `toastShown` checks
 * for a toast among all those shown since the last reset.
 */
package com.bx.bx_tld;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.bx.bx_tld.activity.FeekActivity;
import com.bx.bx_tld.activity.GoingOrder;
import com.bx.bx_tld.activity.MessageActivity;
import com.bx.bx_tld.activity.MyMoneyActivity;
import com.bx.bx_tld.activity.MyOrderActivity;
import com.bx.bx_tld.activity.MyWalletActivity;
import com.bx.bx_tld.activity.PersonalInfoActivity;
import com.bx.bx_tld.activity.SettingActivity;
import com.bx.bx_tld.activity.WebViewActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.dialog.UpdateDialog;
import com.bx.server.OrderActions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Position, version, notices, menus, share, customer cancel, exit. */
public class MainMoreJobsTest extends AppTest {
    /** Far from every open order, so no offer (and its 40 s timer) comes up unasked. */
    private static final double LAT = 23.13, LNG = 113.26;
    /**
     * Kept so `stopMain` can end the screen, including when a test calls it midway.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen as login opens it, once it holds the driver's profile. */
    private MainActivity start(JSONObject driver) throws Exception {
        controller = startMain(driver, LAT, LNG);
        shadowOf(controller.get()).clearNextStartedActivities(); // the start-up permission request
        return controller.get();
    }

    /** Stops the screen's timers and asking. */
    @After
    public void stopMain() {
        if (controller != null) {
            // Cancels the screen's timers before the lifecycle ends.
            controller.get().cancelTimer();
            controller.pause().stop().destroy();
            // Null makes the later `@After` call a no-op when a test already stopped the screen.
            controller = null;
        }
    }

    /** Plays the push service: the driver's latest push, sent as its custom-message broadcast. */
    private static void push(JSONObject driver) throws Exception {
        JSONArray pushes = backend.list("pushes");
        // Needs at least one push, or index -1 throws. The alias check makes sure the push was
        // aimed at this driver.
        JSONObject last = pushes.getJSONObject(pushes.length() - 1);
        assertEquals("bxd_" + driver.getString("phone"), last.getString("alias"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", last.getString("message")));
    }

    private static boolean toastShown(String text) {
        // Toasts without a custom view are skipped. An earlier toast still counts after a later
        // one, which lets both cancel toasts be awaited together.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null && text.contentEquals(((TextView) t.getView().findViewById(R.id.txtToastContent)).getText()))
                return true;
        return false;
    }

    @Test
    public void everyFixIsReportedAndRecentresTheMap() throws Exception {
        JSONObject d = newDriver();
        MainActivity main = start(d);
        BaiduMap map = ((MapView) main.findViewById(R.id.bmapView)).getMap();
        // The first report and the map both use the starting fix.
        until(() -> d.optDouble("lat") == LAT && d.optDouble("lng") == LNG);
        assertEquals(LAT, map.getMapStatus().target.latitude, 1e-9);

        placeDevice(LAT + 0.01, LNG + 0.02);
        // Five seconds brings the next location fix.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        until(() -> d.optDouble("lat") == LAT + 0.01 && d.optDouble("lng") == LNG + 0.02);
        assertEquals(LNG + 0.02, map.getMapStatus().target.longitude, 1e-9);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedElseLatestSaid() throws Exception {
        // The original version and URL are kept so `finally` puts them back for other tests.
        JSONObject v = backend.find("versions", "categroy", 1);
        String version = v.getString("version"), url = v.getString("downloadurl");
        byte[] pkg = "driver 1.1".getBytes(StandardCharsets.UTF_8);
        try {
            v.put("version", "1.1").put("downloadurl", backend.saveFile("driver-1.1.apk", pkg));
            MainActivity main = start(newDriver());
            until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("版本更新(1.1)", text(dialog.getWindow().getDecorView(), R.id.tv_version));
            // Install requests are allowed, so the download ends in the installer intent.
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            dialog.findViewById(R.id.tv_ok).performClick();
            until(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
            // The downloaded bytes land in the cache as "update.apk".
            assertArrayEquals(pkg, Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath()));

            // With the original version restored, a manual check finds nothing newer.
            v.put("version", version).put("downloadurl", url);
            main.findViewById(R.id.ll_update).performClick();
            untilToast("当前版本是最新版本");
        } finally {
            v.put("version", version).put("downloadurl", url);
        }
    }

    @Test
    public void noticesShowOneViewEach() throws Exception {
        MainActivity main = start(newDriver());
        com.bx.bx_tld.widget.MyMarqueeView marquee = main.findViewById(R.id.marqueeView);
        List<JSONObject> notices = backend.all("notices", "usertype", 2);
        // One child per driver notice, in the backend's order.
        until(() -> marquee.getChildCount() == notices.size());
        for (int i = 0; i < notices.size(); i++) {
            View item = marquee.getChildAt(i);
            assertEquals("【" + notices.get(i).getString("title") + "】", text(item, R.id.tv_marquee_title));
            assertEquals(notices.get(i).getString("content"), text(item, R.id.tv_marquee_content));
            assertEquals(notices.get(i).getString("time"), text(item, R.id.tv_marquee_time));
        }
    }

    @Test
    public void drawerAndTitleMenuOpenTheirScreensWhenCertified() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        MainActivity main = start(d);
        DrawerLayout drawer = main.findViewById(R.id.id_drawerlayout);
        main.findViewById(R.id.ll_return).performClick();
        // At most 60 frames of 16 ms. `computeScroll` moves the drawer on each frame, and the loop
        // ends as soon as it is open.
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(Gravity.LEFT); i++) { // frames that slide it in
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        JSONObject links = backend.state.getJSONObject("links");
        // Each row holds a view id, the screen it must open, and the key in the backend's links
        // whose value must be the "url" extra (null skips that check).
        Object[][] items = {{R.id.head, PersonalInfoActivity.class, null}, {R.id.my_order, MyOrderActivity.class, null},
                {R.id.my_wallet, MyWalletActivity.class, null}, {R.id.my_money, MyMoneyActivity.class, null},
                {R.id.my_huoyuan, WebViewActivity.class, "sourceUrl"}, {R.id.tv_agent, WebViewActivity.class, "applyagency"},
                {R.id.ll_share, MyWebViewActivity.class, "recomondurl"}, {R.id.tv_setting, SettingActivity.class, null},
                {R.id.tv_renzhengzhuantai, RenZhengActivity.class, null}, {R.id.ll_right, MessageActivity.class, null}};
        for (Object[] item : items) {
            main.findViewById((Integer) item[0]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), opened.getComponent().getClassName());
            if (item[2] != null)
                assertEquals(links.getString((String) item[2]), opened.getStringExtra("url"));
        }
    }

    @Test
    public void onDutyTitleMenuOffersServiceAndFeedbackAndBackClosesIt() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        MainActivity main = start(d);
        swipe(main);
        until(() -> d.optInt("online") == 1 && main.findViewById(R.id.ll_btn).getVisibility() == View.GONE);

        main.findViewById(R.id.ll_right).performClick();
        assertTrue(main.mPopupWindow.isShowing());
        main.mPopupWindow.getContentView().findViewById(R.id.tv_severice).performClick();
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
        // Choosing an item also closes the menu.
        assertFalse(main.mPopupWindow.isShowing());
        main.findViewById(R.id.ll_right).performClick();
        main.mPopupWindow.getContentView().findViewById(R.id.tv_feek).performClick();
        assertEquals(FeekActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_right).performClick();
        // Back with the menu open only closes it, with no exit prompt.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.mPopupWindow.isShowing());
        assertFalse(toastShown("再按一次退出程序"));
    }

    @Test
    public void uncertifiedMenusGiveTheCodesMessagesAndClosedCityIsSaid() throws Exception {
        JSONObject d = newDriver();
        d.put("authState", 6);
        MainActivity main = start(d);
        for (int id : new int[]{R.id.my_order, R.id.my_wallet, R.id.my_money}) {
            // Toasts are cleared before each click so the wait sees this click's toast.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            untilToast("认证未通过，请先完成认证");
        }
        main.findViewById(R.id.rl_go_renzheng).performClick();
        untilToast("当前城市未开放，敬请期待");
        // The banner gives its toast and opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void certifiedDriverIsOfferedSharingOnceAndEachShareAnswers() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        MainActivity main = start(d);
        // A certified driver gets the share popup at start-up.
        assertTrue(main.renzhengPop.isShowing());
        View pop = main.renzhengPop.getContentView();
        int[] ids = {R.id.iv_qq, R.id.iv_Qzeon, R.id.iv_wx, R.id.iv_wx_circle};
        SHARE_MEDIA[] to = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        for (int i = 0; i < ids.length; i++) {
            pop.findViewById(ids[i]).performClick();
            // The toast starts with the platform's enum name. Every platform shares the same page.
            untilToast(to[i] + " 分享失败啦");
            assertEquals(to[i], ShareAction.getLastShared().getPlatform());
            assertEquals("http://share.freight.example/base/share.do?type=2", ShareAction.getLastShared().getWeb().getUrl());
        }
        pop.findViewById(R.id.iv_cha).performClick();
        assertFalse(main.renzhengPop.isShowing());

        stopMain();
        // The same driver opening again gets no popup, so it is offered once.
        assertFalse(start(d).renzhengPop.isShowing());
    }

    @Test
    public void customerCancelsAnotherOrderThenTheCurrentThenTheLast() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        // Three carried orders whose pickups read the given name plus "的发货地址". The screen shows
        // the first.
        JSONObject first = order(d, 1, "甲"), next = order(d, 1, "乙"), other = order(d, 1, "丙");
        MainActivity main = start(d);
        until(() -> text(main, R.id.tv_qidian_info).equals("甲的发货地址"));
        assertEquals("您有3个行程待处理>", text(main, R.id.tv_currentOrder));

        // Cancelling an order that is not shown only lowers the count, and the service panel
        // stays.
        OrderActions.customerCancel(backend, other.getString("id"));
        push(d);
        until(() -> toastShown("您有订单被取消,请在行程中查看"));
        assertEquals("您有2个行程待处理>", text(main, R.id.tv_currentOrder));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_service).getVisibility());

        // Cancelling the current order moves the screen to the next one and hides the count.
        OrderActions.customerCancel(backend, first.getString("id"));
        assertEquals(5, first.getInt("state"));
        push(d);
        until(() -> toastShown("用户取消了订单") && toastShown("将为您切换到其他订单"));
        until(() -> text(main, R.id.tv_qidian_info).equals("乙的发货地址"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_currentOrder).getVisibility());

        // Cleared so the wait below needs a toast from this last cancel.
        ShadowToast.reset();
        OrderActions.customerCancel(backend, next.getString("id"));
        push(d);
        until(() -> toastShown("用户取消了订单"));
        // With no order left the service panel goes and the title returns.
        assertEquals(View.GONE, main.findViewById(R.id.rl_service).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_title_activity).getVisibility());
    }

    @Test
    public void backOnceAsksToPressAgain() throws Exception {
        MainActivity main = start(newDriver());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        untilToast("再按一次退出程序");
        // One press only warns; the screen stays.
        assertFalse(main.isFinishing());
    }

    @Test
    public void loadingOrderAndGoingOrderOpenFromExplicitIntents() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        JSONObject o = order(d, 1, "乙");
        // These screens open without going through login or main, so the session and the device's
        // position are set by hand.
        loginAs(d);
        placeDevice(LAT, LNG);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoadingOrederActivity> loading = Robolectric.buildActivity(LoadingOrederActivity.class,
                new Intent(app, LoadingOrederActivity.class).putExtra("orderid", o.getString("id"))).setup();
        // Given the order id, the loading screen shows that order's pickup.
        until(() -> text(loading.get(), R.id.tv_qidian_info).equals("乙的发货地址"));
        loading.pause().stop().destroy();

        ActivityController<GoingOrder> going = Robolectric.buildActivity(GoingOrder.class,
                new Intent(app, GoingOrder.class)).setup();
        // Opened with no extras, it still shows the slider.
        assertEquals(View.VISIBLE, going.get().findViewById(R.id.moveImageView).getVisibility());
        going.pause().stop().destroy();
    }
}
