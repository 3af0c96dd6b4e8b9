/*
 * Tests the driver's trip history, the order detail screens it opens and the goods market list.
 * Orders are seeded through the shared backend with a status code and customer name. The history
 * screen is reached through the main screen's drawer, whose start-for-result intent is opened by
 * hand. The result path back to the main screen is replayed with Robolectric shadows. tapRow and
 * state read list rows for the test cases.
 */
package com.bx.bx_tld;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;

import com.bx.bx_tld.activity.GoodDetailActivity;
import com.bx.bx_tld.activity.MyGoodActivity;
import com.bx.bx_tld.activity.MyOrderActivity;
import com.bx.server.OrderActions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryJobsTest extends AppTest {

    /**
     * Clears the queue of already started activities first, so the next getNextStartedActivity
     * call sees only what this tap starts. The position doubles as the item id.
     */
    static void tapRow(Activity a, PullToRefreshListView list, int position) {
        shadowOf(a).clearNextStartedActivities();
        ListView l = list.getRefreshableView();
        l.performItemClick(row(l, position), position, position);
    }

    /**
     * Joins a row's customer name and state text, for example "客户丙 配送中".
     */
    static String state(ListView l, int position) {
        return text(row(l, position), R.id.tv_userName) + " " + text(row(l, position), R.id.tv_state);
    }

    /** The drawer's my orders, which the main screen starts for a result (request 2). */
    static ShadowActivity.IntentForResult myOrders(MainActivity main) {
        main.findViewById(R.id.my_order).performClick();
        // The caller opens this intent by hand, and the result goes back under its request code
        // (see receiveResult below).
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, sent.requestCode);
        return sent;
    }

    @Test
    public void historyListsOrdersWithStatesAndPages() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        // Status codes as the list shows them: 5 is 订单取消, 3 is 完成, 2 is 配送中 and 1 is 已接单.
        order(d, 5, "客户甲");
        order(d, 3, "客户乙");
        order(d, 2, "客户丙");
        for (int i = 0; i < 9; i++)
            order(d, 3, "老客户" + i);
        order(d, 1, "客户丁");
        MyOrderActivity trips = open(MyOrderActivity.class, myOrders(openMain(d)).intent).get();
        PullToRefreshListView list = trips.findViewById(R.id.listView);
        // The list is newest first and loads 10 per page: 客户丁 plus 老客户8 down to 老客户0. The three
        // oldest orders are left for the next page.
        until(() -> list.getRefreshableView().getCount() == 1 + 10);
        String shown = screenText(trips);
        // The screen text begins with the title bar ("返回", "行程") and then shows the newest order's
        // customer, state and address.
        assertTrue(shown, shown.startsWith("返回\n行程\n") && shown.contains("客户丁\n已接单\n")
                && shown.contains("客户丁的发货地址\n北京市朝阳区建国路88号\n") && shown.contains("老客户8\n完成\n"));
        ListView rows = list.getRefreshableView();
        // Pulling up loads the second page of 3 rows, so the three oldest orders take positions 11
        // to 13 in reverse order of creation.
        pull(rows, false);
        until(() -> rows.getCount() == 1 + 13);
        assertEquals("客户丙 配送中, 客户乙 完成, 客户甲 订单取消", state(rows, 11) + ", " + state(rows, 12) + ", " + state(rows, 13));
        // Pulling down refreshes to just the first page again.
        pull(rows, true);
        until(() -> rows.getCount() == 1 + 10);
    }

    @Test
    public void orderInProgressGoesBackToTheMainScreen() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        order(d, 1, "先下单的客户");
        JSONObject later = order(d, 2, "后下单的客户");
        ActivityController<MainActivity> main = startMain(d, 39.915, 116.404);
        // The main screen first shows the earlier order, and the test checks that the returned
        // order replaces it.
        until(() -> screenText(main.get()).contains("先下单的客户的发货地址"));
        ShadowActivity.IntentForResult sent = myOrders(main.get());
        // Main is paused and stopped while the history screen is in front, as on a device. It is
        // restarted, given the result, and only then resumed, which is the order in which Android
        // delivers results.
        main.pause().stop();
        MyOrderActivity trips = open(MyOrderActivity.class, sent.intent).get();
        // Row 1 is the newest order, "后下单的客户". Tapping an order still in progress finishes the
        // history screen with that order's id instead of opening a detail screen.
        tapRow(trips, trips.findViewById(R.id.listView), 1);
        assertTrue(trips.isFinishing());
        Intent back = shadowOf(trips).getResultIntent();
        assertEquals(later.getString("id"), back.getStringExtra("return_orderId"));

        main.restart();
        shadowOf(main.get()).receiveResult(sent.intent, shadowOf(trips).getResultCode(), back);
        main.resume();
        until(() -> screenText(main.get()).contains("后下单的客户的发货地址"));
    }

    @Test
    public void finishedAndCancelledOrdersShowTheirDetail() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        JSONObject finished = order(d, 3, "完成的客户").put("score", 3).put("asset", "师傅很准时");
        // Cancels the second order as the customer. Its detail then reads "客户取消订单".
        OrderActions.customerCancel(backend, order(d, 1, "取消的客户").getString("id"));
        MyOrderActivity trips = open(MyOrderActivity.class, myOrders(openMain(d)).intent).get();
        PullToRefreshListView list = trips.findViewById(R.id.listView);

        // The cancelled order was added last, so it is row 1 and the finished order is row 2.
        tapRow(trips, list, 2);
        OrderDetailActivity done = open(OrderDetailActivity.class, shadowOf(trips).getNextStartedActivity()).get();
        until(() -> screenText(done).contains("完成的客户"));
        String shown = screenText(done);
        assertTrue(shown, shown.contains("已评价\n") && shown.contains("发货12次\n") && shown.contains("￥86.0(8.6公里)")
                && shown.contains("师傅很准时"));
        assertEquals(3, ((RatingBar) done.findViewById(R.id.mrb_evaluate)).getRating(), 0.01);
        // tap returns null because no dialer intent is started for a closed order; a toast
        // explains why.
        assertNull(tap(done, R.id.tv_tel));
        assertEquals("行程已结束，不能联系客户", toastText());

        tapRow(trips, list, 1);
        OrderDetailActivity cancelled = open(OrderDetailActivity.class, shadowOf(trips).getNextStartedActivity()).get();
        until(() -> screenText(cancelled).contains("客户取消订单"));
        assertTrue(screenText(cancelled).contains("订单取消\n"));
        assertNull(tap(cancelled, R.id.tv_tel));
        assertEquals("行程已结束，不能联系客户", toastText());

        assertTrue(trips.findViewById(R.id.ll_right).isEnabled()); // a tap reaches only an enabled view
        // The right-hand button switches the list to edit mode, and its label changes to "完成".
        trips.findViewById(R.id.ll_right).performClick();
        assertEquals("完成", text(trips, R.id.tv_right_activity));
        ((CheckBox) trips.findViewById(R.id.cb_checkAll_message)).setChecked(true);
        trips.findViewById(R.id.tv_delete_message).performClick();
        // After select-all and delete only the header position remains, and the backend marks the
        // finished order as removed.
        until(() -> list.getRefreshableView().getCount() == 1);
        assertTrue(finished.optBoolean("removed"));
    }

    @Test
    public void goodsMarketOpensOfferDetailAndDialsOpenOffers() throws Exception {
        JSONObject d = newDriver();
        loginAs(d);
        // The market screen is built directly rather than reached from the main screen; loginAs
        // gives it the driver's session.
        MyGoodActivity market = Robolectric.buildActivity(MyGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGoodActivity.class)).setup().get();
        ListView rows = ((PullToRefreshListView) market.findViewById(R.id.listView)).getRefreshableView();
        // Three offers are listed after the header.
        until(() -> rows.getCount() == 1 + 3);
        String shown = screenText(market);
        assertTrue(shown, shown.contains("马经理") && shown.contains("北京市朝阳区十八里店") && shown.contains("4.2米")
                && shown.contains("不限\n"));

        shadowOf(market).clearNextStartedActivities();
        row(rows, 1).performClick();
        GoodDetailActivity open = open(GoodDetailActivity.class, shadowOf(market).getNextStartedActivity()).get();
        assertTrue(screenText(open).contains("天津市滨海新区") && screenText(open).contains("日用百货,需厢式货车"));
        assertEquals("tel:13900000031", tap(open, R.id.good_phone).getDataString());
        // The phone button inside the row dials the same number as the detail screen.
        row(rows, 1).findViewById(R.id.good_phone).performClick();
        assertEquals("tel:13900000031", shadowOf(market).getNextStartedActivity().getDataString());

        // Cleared again so that the null check below reflects only the tap on row 3.
        shadowOf(market).clearNextStartedActivities();
        row(rows, 3).findViewById(R.id.good_phone).performClick();
        // Row 3's phone button starts nothing. Its detail screen shows the customer but also
        // refuses to dial.
        assertNull(shadowOf(market).getNextStartedActivity());
        row(rows, 3).performClick();
        GoodDetailActivity taken = open(GoodDetailActivity.class, shadowOf(market).getNextStartedActivity()).get();
        assertTrue(screenText(taken).contains("林女士"));
        assertNull(tap(taken, R.id.good_phone));
    }
}
