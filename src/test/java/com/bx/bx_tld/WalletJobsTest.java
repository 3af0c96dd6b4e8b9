/*
 * Drives the wallet and commission screens against the backend, changing a driver's JSON object in
 * place to set balances and reading it back after each request. Each test makes a new driver,
 * marks it certified and paid, opens the main screen and taps through to the screen under test.
 * Because replies arrive asynchronously, each check waits with until. onDay moves the device clock
 * for the date rule on commission withdrawals. The successful Alipay answer is switched on only
 * around a single click and switched off in finally, so it does not carry over into other tests.
 */
package com.bx.bx_tld;

import android.os.SystemClock;
import android.widget.ListView;

import com.bx.bx_tld.activity.BalanceDetailActivity;
import com.bx.bx_tld.activity.GetMoneyActivity;
import com.bx.bx_tld.activity.GetWalletActivity;
import com.bx.bx_tld.activity.MoneyDetailActivity;
import com.bx.bx_tld.activity.MyMoneyActivity;
import com.bx.bx_tld.activity.MyWalletActivity;
import com.bx.bx_tld.activity.PayLonelyActivity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.Backend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletJobsTest extends AppTest {

    /** Sets the device's clock to that day of this month. */
    static void onDay(int day) {
        // Only the day of the month changes; the hour, month and year keep their current values.
        // Days 14 and 15 exist in every month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }

    /**
     * Adds a row for this driver to the named backend list, stamped with the current time. The
     * returned object is given more fields afterwards, as fromId is below.
     */
    static JSONObject record(JSONObject d, String list, String name, double money, int state) throws Exception {
        return backend.add(list, new JSONObject().put("driverId", d.getString("id")).put("name", name)
                .put("money", money).put("addtime", Backend.now()).put("state", state));
    }

    @Test
    public void walletShowsBalanceLatestRecordsAndPagedLedger() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        d.put("money", 125.5);
        // Twelve records with money 1 to 12. Only record 12 has state 1, which is shown as 处理中 at
        // 213, so the screen shows both 处理中 and 已完成.
        for (int i = 1; i <= 12; i++)
            record(d, "records", "订单收入" + i, i, i == 12 ? 1 : 2);
        MyWalletActivity wallet = open(MyWalletActivity.class, tap(openMain(d), R.id.my_wallet)).get();
        // The wallet lists only the newest records: 订单收入12 down to 订单收入10 are shown and 订单收入9 is
        // not. Waiting for record 10 ensures the whole list has arrived.
        until(() -> screenText(wallet).contains("订单收入10"));
        String shown = screenText(wallet);
        // The balance 125.5 is shown with two decimals as 125.50, and record 12 is shown as
        // +12.00.
        assertTrue(shown, shown.contains("125.50") && shown.contains("订单收入12") && shown.contains("+12.00")
                && shown.contains("处理中") && shown.contains("已完成") && shown.contains("1000元，退押金"));
        assertFalse(shown.contains("订单收入9"));
        // Withdrawal is enabled here; the last test shows it disabled while an order is open.
        assertTrue(wallet.findViewById(R.id.tv_tixian).isEnabled());

        BalanceDetailActivity ledger = open(BalanceDetailActivity.class, tap(wallet, R.id.tv_seeMore)).get();
        // Each count is one more than the number of records: the first page holds 10 of the 12, a
        // pull with false loads the other 2, and a pull with true brings the list back to the
        // first page.
        ListView rows = ((PullToRefreshListView) ledger.findViewById(R.id.listView)).getRefreshableView();
        until(() -> rows.getCount() == 1 + 10);
        pull(rows, false);
        until(() -> rows.getCount() == 1 + 12);
        pull(rows, true);
        until(() -> rows.getCount() == 1 + 10);
    }

    @Test
    public void withdrawToBankCardLowersBalanceWithPendingRecord() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        // Withdrawing 10 from 25.5 leaves the 15.5 checked below.
        d.put("money", 25.5);
        ActivityController<MyWalletActivity> wallet = open(MyWalletActivity.class, tap(openMain(d), R.id.my_wallet));
        GetWalletActivity form = open(GetWalletActivity.class, tap(wallet.get(), R.id.tv_tixian)).get();
        type(form, R.id.et_account, "6222020200112233445");
        type(form, R.id.etv_money_tomoney, "10");
        until(() -> { // the bank row opens its picker once 1201016's list has come
            form.findViewById(R.id.rl_bank).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick("招商银行");
        type(form, R.id.et_bank_account, "张师傅");
        form.findViewById(R.id.btn_getMoney).performClick();
        untilToast("成功");
        assertTrue(form.isFinishing());
        assertEquals(15.5, d.getDouble("money"), 0.001);
        // The new driver had no records, so entry 0 is the withdrawal.
        JSONObject r = backend.all("records", "driverId", d.getString("id")).get(0);
        // The money is stored as -10.0 with state 1, the pending state that the wallet later shows
        // as 处理中.
        assertEquals("提现到银行卡 -10.0 1 6222020200112233445 招商银行 张师傅", r.getString("name") + " " + r.get("money")
                + " " + r.get("state") + " " + r.get("account") + " " + r.get("bank") + " " + r.get("holder"));

        // Pausing and resuming reruns the wallet's lifecycle; the checks that follow expect it to
        // show the new balance and the pending record.
        wallet.pause().resume();
        until(() -> screenText(wallet.get()).contains("处理中"));
        assertTrue(screenText(wallet.get()).contains("15.50"));
    }

    @Test
    public void withdrawChecksBankCardThenGoesToAlipay() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        d.put("money", 20);
        GetWalletActivity form = open(GetWalletActivity.class,
                tap(open(MyWalletActivity.class, tap(openMain(d), R.id.my_wallet)).get(), R.id.tv_tixian)).get();
        type(form, R.id.et_account, "622202020011223");
        type(form, R.id.etv_money_tomoney, "50");
        // The typed 50 exceeds the balance of 20, so the field is reset to the balance, shown as
        // 20.0.
        assertEquals("20.0", text(form, R.id.etv_money_tomoney));
        form.findViewById(R.id.btn_getMoney).performClick();
        // The account length is checked first: 15 digits fall short of 16. Once 16 digits pass,
        // the missing bank or holder is what gets reported.
        assertEquals("银行卡账户不能少于16位", toastText());
        type(form, R.id.et_account, "6222020200112233");
        form.findViewById(R.id.btn_getMoney).performClick();
        assertEquals("请填写开户银行或户头", toastText());

        form.findViewById(R.id.rl_type).performClick();
        pick("支付宝");
        type(form, R.id.et_account, "zhang@example.com");
        type(form, R.id.et_bank_account, "张师傅");
        // A lone decimal point is not a valid amount, so the button stays disabled.
        type(form, R.id.etv_money_tomoney, ".");
        assertFalse(form.findViewById(R.id.btn_getMoney).isEnabled());
        type(form, R.id.etv_money_tomoney, "20");
        form.findViewById(R.id.btn_getMoney).performClick();
        untilToast("成功");
        // The whole balance of 20 is withdrawn, leaving 0.
        assertEquals(0, d.getDouble("money"), 0.001);
        JSONObject r = backend.all("records", "driverId", d.getString("id")).get(0);
        assertEquals("提现到支付宝 2 zhang@example.com 张师傅", r.getString("name") + " " + r.get("payway") + " "
                + r.get("account") + " " + r.get("holder"));
    }

    @Test
    public void commissionListsReferredDriversWithdrawsAndShowsRecords() throws Exception {
        // The second driver is linked to the first by its inviter field, which holds the first
        // driver's invite code. Its realname is what the commission list shows.
        JSONObject d = newDriver(), referred = newDriver();
        certifiedAndPaid(d);
        d.put("commission", 30);
        referred.put("inviter", d.getString("invitecode")).put("realname", "李师傅");
        record(d, "commissions", "推荐佣金", 30, 2).put("fromId", referred.getString("id"));
        // Day 14 is the last day before the cut-off checked in the next test.
        onDay(14);
        MyMoneyActivity commission = open(MyMoneyActivity.class, tap(openMain(d), R.id.my_money)).get();
        until(() -> screenText(commission).contains("李师傅"));
        // The commission of 30 is shown as 30.0, not with two decimals as the wallet balance is.
        assertTrue(screenText(commission), screenText(commission).contains("30.0\n"));

        GetMoneyActivity form = open(GetMoneyActivity.class, tap(commission, R.id.tv_money_tixian)).get();
        form.findViewById(R.id.rl_type).performClick();
        pick("支付宝");
        type(form, R.id.et_account, "zhang@example.com");
        type(form, R.id.et_bank_account, "张师傅");
        type(form, R.id.etv_money_tomoney, ".");
        assertFalse(form.findViewById(R.id.btn_getMoney).isEnabled());
        type(form, R.id.etv_money_tomoney, "12");
        form.findViewById(R.id.btn_getMoney).performClick();
        untilToast("成功");
        assertTrue(form.isFinishing());
        // 30 minus the 12 withdrawn leaves 18.
        assertEquals(18, d.getDouble("commission"), 0.001);
        // Entry 0 is the referral commission added above, so the withdrawal is entry 1.
        assertEquals("张师傅", backend.all("commissions", "driverId", d.getString("id")).get(1).get("holder"));

        MoneyDetailActivity records = open(MoneyDetailActivity.class, tap(commission, R.id.tv_tixianjilu)).get();
        until(() -> screenText(records).contains("佣金提现到支付宝"));
        assertTrue(screenText(records).contains("-12.00\n处理中"));
    }

    @Test
    public void commissionWithdrawalStopsOnTheFifteenth() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        d.put("commission", 30);
        MyMoneyActivity commission = open(MyMoneyActivity.class, tap(openMain(d), R.id.my_money)).get();
        // The clock moves only after the commission screen is open, so the date is checked when
        // the withdrawal is submitted.
        onDay(15);
        GetMoneyActivity form = open(GetMoneyActivity.class, tap(commission, R.id.tv_money_tixian)).get();
        form.findViewById(R.id.rl_type).performClick();
        pick("支付宝");
        type(form, R.id.et_account, "zhang@example.com");
        type(form, R.id.etv_money_tomoney, "12");
        form.findViewById(R.id.btn_getMoney).performClick();
        assertEquals("当前时间不可提现", toastText());
        int[] idles = {0};
        until(() -> ++idles[0] > 50); // time enough for a request that should not go out
        assertFalse(form.isFinishing());
        // With the request refused before it is sent, the commission stays at 30.
        assertEquals(30, d.getDouble("commission"), 0.001);
    }

    @Test
    public void refundDepositByAlipayThenPayItAgain() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        MyWalletActivity wallet = open(MyWalletActivity.class, tap(openMain(d), R.id.my_wallet)).get();
        wallet.findViewById(R.id.rl3).performClick();
        // In this dialog, the button with the id cancel is the one that asks for the refund, as
        // the toast that follows confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        untilToast("退款成功");
        assertEquals("0 0", d.get("depositPaid") + " " + d.get("payway"));
        assertTrue(screenText(wallet).contains("未交纳，点击交纳"));

        PayLonelyActivity pay = open(PayLonelyActivity.class, tap(wallet, R.id.rl3)).get();
        pay.findViewById(R.id.btn_chongzhi).performClick();
        // The first payment fails because the payment answer still defaults to 6001.
        untilToast("支付失败");
        assertEquals(0, d.getInt("depositPaid"));
        alipayPaid(true);
        try {
            pay.findViewById(R.id.btn_chongzhi).performClick();
            until(pay::isFinishing);
        } finally {
            alipayPaid(false);
        }
        assertEquals("1 1 4", d.get("depositPaid") + " " + d.get("payway") + " " + d.get("authState"));
    }

    @Test
    public void refundDepositByWeChatThenWeChatPaysNothing() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        // The driver's payway is set to 2 before the wallet opens, so the refund runs with that
        // value; afterwards it is reset to 0 as in the Alipay case.
        d.put("payway", 2);
        MyWalletActivity wallet = open(MyWalletActivity.class, tap(openMain(d), R.id.my_wallet)).get();
        wallet.findViewById(R.id.rl3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        untilToast("退款成功");
        assertEquals("0 0", d.get("depositPaid") + " " + d.get("payway"));

        PayLonelyActivity pay = open(PayLonelyActivity.class, tap(wallet, R.id.rl3)).get();
        // The list is read live, so the wait below ends once the payment request has reached the
        // backend. The deposit stays unpaid and the screen stays open.
        JSONArray payments = backend.list("payments");
        int before = payments.length();
        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.btn_chongzhi).performClick();
        until(() -> payments.length() > before);
        assertEquals(0, d.getInt("depositPaid"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void walletRefusesWithdrawAtZeroAndRefundWithOpenOrder() throws Exception {
        JSONObject d = newDriver();
        certifiedAndPaid(d);
        order(d, 1, "王女士");
        MainActivity main = openMain(d);
        // Waits until the app's cached user info reports the open order. Opening the wallet sooner
        // could read the flag before the reply has arrived.
        until(() -> TldApplaction.get(main).getUserInfoEntity().isHasOrder());
        MyWalletActivity wallet = open(MyWalletActivity.class, tap(main, R.id.my_wallet)).get();
        assertFalse(wallet.findViewById(R.id.tv_tixian).isEnabled());
        // With an open order, tapping the deposit row opens no screen, so tap yields null and only
        // the toast appears.
        assertNull(tap(wallet, R.id.rl3));
        assertEquals("您当前有未完成订单,不能退款", toastText());
        assertEquals(1, d.getInt("depositPaid"));
    }
}
