/*
 * Runs the driver's main screen from start-up through going on duty, receiving offers and carrying
 * or cancelling an order. `start` makes a driver at a spot of its own and opens the screen.
 * `place` puts a customer order next to that spot, and `running` advances the screen's clock until
 * an offer or report happens. `grabbed` chains these steps, so several tests begin from a carried
 * order. `close` runs after every test so no asking timer outlives it.
 */
package com.bx.bx_tld;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bx.bx_tld.activity.CancelOrderActivity;
import com.bx.bx_tld.activity.MyOrderActivity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.OrderActions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.SpeechSynthesizer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start-up, duty, offers and the order flow. */
public class MainJobsTest extends AppTest {
    /**
     * Kept so `close` and `backFrom` can drive the screen's lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The driver's backend record; tests read its online flag, position and money straight from
     * it.
     */
    private JSONObject driver;
    /** The driver's own spot (by his id), 50 km from every other test's orders. */
    private double lat, lng;

    /** A new driver, logged in, on the main screen started as Login starts it. */
    private void start(boolean certified) throws Exception {
        driver = newDriver();
        if (certified)
            certifiedAndPaid(driver);
        // E.g. id 7 gives longitude 103.5; ids 120 apart share a spot.
        lat = 25;
        lng = 100 + 0.5 * (driver.getInt("id") % 120);
        open();
    }

    private void open() throws Exception {
        controller = startMain(driver, lat, lng);
        main = controller.get();
        // An empty label means the screen has not finished setting up the slider yet.
        until(() -> slider().length() > 0);
    }

    /** Stops the screen's asking (its own rb_stop) and ends it, so no timer runs on. */
    @After
    public void close() {
        // Null when the test failed before opening, or after an earlier `close` in the same test,
        // so a second call does nothing.
        if (main != null) {
            main.findViewById(R.id.rb_stop).performClick();
            // `rb_stop` is clicked first, so the asking is stopped while the screen is still
            // alive.
            controller.pause().stop().destroy();
            main = null;
        }
    }

    /** A customer's order for now, picked up about 110 m from the driver and taken about 3 km on. */
    private JSONObject place(String pickup, String note) throws Exception {
        return place(pickup, note, -1);
    }

    /** The same, as an appointment that many minutes on when not negative. */
    private JSONObject place(String pickup, String note, long appointIn) throws Exception {
        // The first entry is the pickup, the second the drop-off. The offer's list and spoken text
        // read the route in that order.
        JSONArray address = new JSONArray().put(stop(pickup, lat + 0.001, lng, "周先生", "13700000001"))
                .put(stop("云南路99号", lat + 0.02, lng + 0.02, "吴女士", "13700000002"));
        JSONObject order = new JSONObject().put("type", 1).put("payway", 1).put("money", 58).put("mileage", 3.2)
                .put("note", note).put("needname", "搬运").put("address", address)
                .put("customer", new JSONObject().put("name", "钱女士").put("phone", "13600000009"));
        // `put` changes the order in place. An appointment switches type to 0 and adds the
        // minutes, e.g. 2 * 24 * 60 + 10 = 2890 minutes.
        return OrderActions.placeOrder(backend, appointIn < 0 ? order : order.put("type", 0).put("appointIn", appointIn));
    }

    private static JSONObject stop(String address, double lat, double lng, String name, String phone) throws Exception {
        // "dimension" holds the latitude; the map checks below compare it with marker latitudes.
        return new JSONObject().put("address", address).put("province", "北京市").put("city", "北京市")
                .put("area", "东城区").put("longitude", lng).put("dimension", lat).put("othername", name)
                .put("otherphone", phone).put("otheraddress", "");
    }

    /** The slider's label. */
    private String slider() {
        CharSequence text = main.findViewById(R.id.moveImageView).getContentDescription();
        // Null becomes empty, so `open` can wait on the length and the `equals` checks never see
        // null.
        return text == null ? "" : text.toString();
    }

    /** Runs the screen's clock a second at a time (asking every 3 s, location every 5 s) until the condition holds. */
    private static void running(BooleanSupplier condition) {
        until(() -> {
            // Each poll moves the main looper on one second before checking, so timers posted by
            // the screen fire.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Opens the right title menu and clicks its last item, which must read the text. */
    private void menu(String item) {
        main.findViewById(R.id.ll_right).performClick();
        // The last item's label changes with the state: "停止接单" while on duty with no order, "取消订单"
        // while carrying one.
        TextView stop = main.mPopupWindow.getContentView().findViewById(R.id.tv_stop);
        assertEquals(item, stop.getText().toString());
        stop.performClick();
    }

    private View offer() {
        // The second popup window is the order offer.
        return main.mPopupWindow1.getContentView();
    }

    private boolean offerShown() {
        return main.mPopupWindow1.isShowing();
    }

    private BaiduMap map() {
        return ((MapView) main.findViewById(R.id.bmapView)).getMap();
    }

    private boolean offered(JSONObject order) {
        // True once the backend has handed the order to some driver. It can be checked without an
        // offer popup appearing.
        return order.optJSONArray("offered").length() > 0;
    }

    /** On duty; an order placed, offered and grabbed: the screen carries it. */
    private JSONObject grabbed() throws Exception {
        swipe(main);
        // The online flag and the hidden button row together show the server accepted and the
        // screen followed.
        until(() -> driver.optInt("online") == 1 && main.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
        JSONObject order = place("云南路1号", "");
        running(this::offerShown);
        offer().findViewById(R.id.tv_distribute_addMoney).performClick();
        // The service panel showing this order's pickup means the grab was taken in.
        until(() -> main.findViewById(R.id.rl_service).isShown() && text(main, R.id.tv_qidian_info).equals("云南路1号"));
        return order;
    }

    /** The screen comes back to the front with the other screen's result. */
    private void backFrom(Activity shown, Intent sent) {
        // Restart, result, then resume: the result reaches the screen before it resumes, in the
        // order Android delivers it.
        controller.restart();
        shadowOf(main).receiveResult(sent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        controller.resume();
    }

    @Test
    public void startUpLoadsProfileIntoDrawer() throws Exception {
        start(true);
        until(() -> text(main, R.id.tv_name).equals("张师傅"));
        assertEquals("张师傅", TldApplaction.get(main).getUserInfoEntity().getRealname());
        // `certifiedAndPaid` leaves the driver at auth state 4, which shows no banner and keeps
        // the duty button.
        assertEquals(4, TldApplaction.get(main).getUserInfoEntity().getAuthState());
        assertEquals("0", text(main, R.id.tv_chengjiaodan));
        assertEquals("5", text(main, R.id.tv_score));
        assertEquals(R.drawable.man02, shadowOf(((ImageView) main.findViewById(R.id.iv_sex)).getDrawable())
                .getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.rl_go_renzheng).getVisibility());
        assertTrue(main.findViewById(R.id.ll_btn).isShown());
        assertEquals("向右滑开始接单", slider());
        assertEquals(View.GONE, main.findViewById(R.id.tv_red).getVisibility());
    }

    @Test
    public void bannerFollowsAuthStateAndPenaltyRedDotFollowsUnread() throws Exception {
        String[] banners = {"您还未交纳信息服务费，点我快速提交", "您提交的车主认证还在审核中，请耐心等待",
                "您还未交纳押金，点我快速提交", "当前处于惩罚状态，不能接单"};
        // Paired by index with `banners`. State 4 is the certified state of the previous test, but
        // with `prohibit` 1 it gives the penalty banner.
        int[] states = {0, 2, 5, 4};
        start(false);
        // One message added before the loop, so the red dot must show at every start-up.
        backend.list("messages").put(new JSONObject().put("mid", "m" + driver.getString("id"))
                .put("driverId", driver.getString("id")).put("type", 1).put("title", "通知").put("viewflag", 1));
        for (int i = 0; i < states.length; i++) {
            // Each state is written while the screen is closed, so every round reads it at a fresh
            // start-up.
            close();
            driver.put("authState", states[i]).put("prohibit", i == 3 ? 1 : 0);
            open();
            until(() -> main.findViewById(R.id.rl_go_renzheng).isShown());
            assertEquals(banners[i], text(main, R.id.tv_mark));
            assertEquals(View.GONE, main.findViewById(R.id.ll_btn).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_red).getVisibility());
        }
    }

    @Test
    public void goOnDutyThenStop() throws Exception {
        start(true);
        swipe(main);
        until(() -> slider().equals("已装货,右滑开始配送"));
        assertEquals(1, driver.getInt("online"));
        // The position reported on going on duty is the starting fix.
        assertEquals(lat, driver.getDouble("lat"), 1e-9);
        assertEquals(View.GONE, main.findViewById(R.id.ll_btn).getVisibility());
        menu("停止接单");
        until(() -> slider().equals("向右滑开始接单"));
        assertEquals(0, driver.getInt("online"));
        assertTrue(main.findViewById(R.id.ll_btn).isShown());
    }

    @Test
    public void goingOnDutyRefusedShowsServerMessage() throws Exception {
        start(true);
        // Paid flag cleared after certification, so the server refuses going on duty and the toast
        // is its message.
        driver.put("depositPaid", 0);
        swipe(main);
        untilToast("您还未交纳押金");
        assertEquals(0, driver.getInt("online"));
        assertEquals("向右滑开始接单", slider());
        View thumb = main.findViewById(R.id.moveImageView);
        long t = SystemClock.uptimeMillis(); // the thumb is back at the start, not under a touch at the right end
        // False means nothing took a press at the right end, where the thumb would be had it
        // stayed slid.
        assertFalse(thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, thumb.getWidth() - 1, 1, 0)));
    }

    @Test
    public void seeAndGrabAnOffer() throws Exception {
        start(true);
        swipe(main);
        until(() -> driver.optInt("online") == 1 && main.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
        JSONObject order = place("云南路1号", "小心轻放");
        running(this::offerShown);
        assertEquals("即时", text(offer(), R.id.tv_state));
        assertEquals("58", text(offer(), R.id.tv_money));
        assertEquals("钱包支付", text(offer(), R.id.tv_type_pay));
        assertEquals("备注:小心轻放", text(offer(), R.id.tv_remark));
        assertEquals(2, ((ListView) offer().findViewById(R.id.list_location)).getAdapter().getCount());
        // Built from the type, the first and last stop, the mileage, the money and the pay way.
        assertEquals("即时单从云南路1号到云南路99号全程3.2公里,预计费用58元使用钱包支付",
                SpeechSynthesizer.getSynthesizer().getLastText());

        offer().findViewById(R.id.tv_distribute_addMoney).performClick();
        until(() -> main.findViewById(R.id.rl_service).isShown());
        assertFalse(offerShown());
        // State 1 is grabbed. The driver's order count goes from 0 to 1.
        assertEquals(1, order.getInt("state"));
        assertEquals(driver.getString("id"), order.getString("driverId"));
        assertEquals(1, TldApplaction.get(main).getUserInfoEntity().getOrderNum());
        assertEquals("云南路1号", text(main, R.id.tv_qidian_info));
        assertEquals("周先生", text(main, R.id.tv_qidian_name));
    }

    @Test
    public void offerTakenMeanwhileOrClosedAndAskingGoesOn() throws Exception {
        start(true);
        swipe(main);
        until(() -> driver.optInt("online") == 1 && main.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // no offer now: nothing shows
        assertFalse(offerShown());
        assertNull(toastText());
        JSONObject taken = place("云南路1号", "");
        running(this::offerShown);
        // Marked as taken by someone else while the offer is open, so the grab fails on the
        // server.
        taken.put("state", 1).put("driverId", "0");
        offer().findViewById(R.id.tv_distribute_addMoney).performClick();
        untilToast("抢单失败");
        JSONObject closed = place("云南路2号", "");
        running(this::offerShown);
        offer().findViewById(R.id.tv_close).performClick();
        assertFalse(offerShown());
        // Closing the offer leaves the order unassigned at state 0.
        assertEquals(0, closed.getInt("state"));
        JSONObject next = place("云南路3号", "");
        // A third order still gets handed out, so asking goes on after both outcomes.
        running(() -> offered(next));
    }

    @Test
    public void anAppointmentDaysAheadLeavesOffersForNowOpen() throws Exception {
        start(true);
        swipe(main);
        until(() -> driver.optInt("online") == 1 && main.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
        // About two days ahead.
        place("云南路1号", "", 2 * 24 * 60 + 10);
        running(this::offerShown);
        offer().findViewById(R.id.tv_distribute_addMoney).performClick();
        until(() -> main.findViewById(R.id.rl_service).isShown());
        // Asks again while carrying the appointment; an order for now must still be offered.
        main.findViewById(R.id.rb_continue).performClick();
        JSONObject now = place("云南路2号", "");
        running(() -> offered(now));
    }

    @Test
    public void aFixWithoutAddressStillReportsThePosition() throws Exception {
        start(true);
        placeDevice(lat + 0.01, lng);
        ((ShadowGeocoder) Shadow.extract(LocationClient.getGeocoder(main))).setFromLocation(Collections.emptyList());
        running(() -> Math.abs(driver.optDouble("lat") - (lat + 0.01)) < 1e-9);
    }

    @Test
    public void carryTheOrderToTheLastDropOff() throws Exception {
        start(true);
        JSONObject order = grabbed();
        JSONObject pickup = order.getJSONArray("address").getJSONObject(0), to = order.getJSONArray("address").getJSONObject(1);
        until(() -> map().getOverlays().size() == 2);
        // Overlay 1 is the target marker: the pickup before loading, then the drop-off after.
        assertEquals(pickup.getDouble("dimension"), map().getOverlays().get(1).getPosition().latitude, 1e-9);
        swipe(main);
        until(() -> slider().startsWith("已送达"));
        // The first swipe moves the order from state 1 to state 2, loading done.
        assertEquals(2, order.getInt("state"));
        until(() -> map().getOverlays().size() == 2);
        assertEquals(to.getDouble("dimension"), map().getOverlays().get(1).getPosition().latitude, 1e-9);
        swipe(main); // still at the start, 3 km from the drop-off
        untilToast("未到达发货地,不能结束配送");
        assertEquals(2, order.getInt("state"));

        // About 55 m north of the drop-off. Five seconds covers one location fix, so the screen
        // knows the new spot before the swipe.
        placeDevice(to.getDouble("dimension") + 0.0005, to.getDouble("longitude"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        swipe(main);
        untilToast("恭喜您完成一单,费用将转入钱包");
        assertEquals(3, order.getInt("state"));
        // The order's 58 goes into the driver's money, and the open order count drops back to 0.
        assertEquals(58, driver.getDouble("money"), 1e-9);
        assertEquals(0, TldApplaction.get(main).getUserInfoEntity().getOrderNum());
        // The spot moves to the drop-off, so the next order is placed next to where the device now
        // is.
        lat = to.getDouble("dimension");
        lng = to.getDouble("longitude");
        JSONObject next = place("云南路100号", "");
        running(() -> offered(next));
    }

    @Test
    public void severalOrdersThenChooseOne() throws Exception {
        start(true);
        grabbed();
        main.findViewById(R.id.rb_continue).performClick();
        JSONObject second = place("云南路2号", "", 7 * 24 * 60 + 5); // during an order only appointments come
        running(this::offerShown);
        // "appointime" is in the backend's "yyyy-MM-dd HH:mm" form. The offer starts with the
        // month unpadded and the day in two digits.
        Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(second.getString("appointime"));
        assertTrue(text(offer(), R.id.tv_appointime).startsWith(new SimpleDateFormat("M月dd日", Locale.CHINA).format(at)));
        offer().findViewById(R.id.tv_distribute_addMoney).performClick();
        until(() -> text(main, R.id.tv_currentOrder).equals("您有2个行程待处理>"));
        assertEquals(1, second.getInt("state"));
        // Stops asking: an appointment placed now must not be handed out in the next six seconds.
        main.findViewById(R.id.rb_stop).performClick();
        JSONObject third = place("云南路3号", "", 60);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(offered(third));

        main.findViewById(R.id.tv_currentOrder).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), toList.getComponent().getClassName());
        controller.pause().stop();
        // The list is built from the intent main sent, while main is stopped, as Android would do.
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class, toList).setup();
        ListView rows = ((PullToRefreshListView) list.get().findViewById(R.id.listView)).getRefreshableView();
        until(() -> rows.getAdapter().getCount() == 3);
        rows.performItemClick(null, 1, 0); // the newest: the second order
        // The chosen order comes back as main's activity result, and main then shows it.
        backFrom(list.get(), toList);
        list.destroy();
        until(() -> text(main, R.id.tv_qidian_info).equals("云南路2号"));
    }

    @Test
    public void cancelAnOrderWithAReason() throws Exception {
        start(true);
        JSONObject order = grabbed();
        menu("取消订单");
        Intent toCancel = shadowOf(main).getNextStartedActivity();
        assertEquals(order.getString("id"), toCancel.getStringExtra("orderId"));
        // The latitude travels as text, e.g. 25.0 becomes "25.0".
        assertEquals(String.valueOf(lat), toCancel.getStringExtra("latitude"));
        controller.pause().stop();
        ActivityController<CancelOrderActivity> cancel = Robolectric.buildActivity(CancelOrderActivity.class, toCancel).setup();
        ListView reasons = cancel.get().findViewById(R.id.listView);
        until(() -> reasons.getAdapter().getCount() == 4);
        // OK with no reason chosen is refused.
        cancel.get().findViewById(R.id.ok).performClick();
        untilToast("请选择理由");
        // Lays out the rows so `getChildAt` can reach the third reason.
        shadowOf(reasons).populateItems();
        reasons.getChildAt(2).findViewById(R.id.rl_item).performClick();
        cancel.get().findViewById(R.id.ok).performClick();
        until(cancel.get()::isFinishing);
        // State 5 is cancelled, with the chosen reason's text stored.
        assertEquals(5, order.getInt("state"));
        assertEquals("车辆故障", order.getString("reason"));
        backFrom(cancel.get(), toCancel);
        cancel.destroy();
        // The cancel count goes to 1 and the screen is back off duty.
        until(() -> slider().equals("向右滑开始接单") && text(main, R.id.tv_quxiaodan).equals("1"));
        assertFalse(main.findViewById(R.id.rl_service).isShown());
    }

    @Test
    public void navigateLocateAndCall() throws Exception {
        // Set before `start`, so the screen finds both when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(true);
        grabbed();
        main.findViewById(R.id.tv_navigation).performClick();
        // Waits for an intent that names a screen, since the navigation starts only after the
        // click is handled.
        until(() -> shadowOf(main).peekNextStartedActivity() != null && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(BNDemoGuideActivity.class.getName(), guide.getComponent().getClassName());
        ActivityController<BNDemoGuideActivity> navi = Robolectric.buildActivity(BNDemoGuideActivity.class, guide).setup();
        assertEquals("导航：北京市东城区东长安街 → 云南路1号\n", screenText(navi.get()));
        navi.pause().stop().destroy();

        // Moves the map away first, so the check below shows the click recentred it.
        map().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(1, 1)).build()));
        main.findViewById(R.id.tv_myLocal).performClick();
        assertEquals(lat, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(lng, map().getMapStatus().target.longitude, 1e-9);

        main.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // `tv_phone` dials the customer and `tv_start_phone` the pickup contact.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000009", dial.getDataString());
        main.findViewById(R.id.tv_start_phone).performClick();
        assertEquals("tel:13700000001", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
