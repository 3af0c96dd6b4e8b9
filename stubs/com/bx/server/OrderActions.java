/*
 * Backend replacement, part two: the service's order, wallet, commission and goods actions
 * (stands in for the server's driverOrderAction / driverGoodAction / cancel-reason handling),
 * plus what customers do on the real service: placeOrder and customerCancel.
 *
 * State keys used here:
 * - "orders": {id, state (0 open, 1 grabbed, 2 loaded, 3 finished, 5 cancelled), type (0 appointment,
 *   1 immediate), payway (1 wallet, 2 Alipay, 3 WeChat, 4 cash), money, qbf (base fare), mileage (km),
 *   sendtime and appointime ("yyyy-MM-dd HH:mm"; a seed order's "appointIn" gives minutes from start),
 *   note, needname, customer {name, phone, head, sex, orders, score},
 *   address [{address, province, city, area, longitude, dimension, othername, otherphone, otheraddress}]
 *   (first = pickup, then the drop-offs), driverId (holding driver), reason (cancel reason),
 *   score and asset (the customer's rating and words), offered (driver ids it was offered to),
 *   removed (hidden from the driver's list)}.
 * - "records" (wallet ledger): {id, driverId, name, money (signed, yuan), addtime (Backend.now()),
 *   state (1 处理中, 2 已完成)}; withdrawals also keep payway, account, bank, holder.
 * - "commissions": the same shape for commission: earnings (fromId = the referred driver, orderid,
 *   money > 0) and withdrawals (money < 0).
 * - "reasons" {reasonid, reasonname}, "goods" (GoodInfo's keys), "pushes" {alias, message}.
 * Driver fields read or written: id, phone, authState, depositPaid, online, lat, lng, money,
 * commission, invitecode, inviter, cancleNum (the driver's cancel count, for 1201004's canclenum).
 */
package com.bx.server;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderActions {

    static final int PAGE = 10;
    /** How far from the driver an open order is offered, km. */
    static final double NEAR_KM = 20;
    /** Share of a finished order's money credited to the driver who referred its driver. */
    static final double COMMISSION_RATE = 0.05;

    interface Form {
        JSONObject of(JSONObject o) throws JSONException;
    }

    static void register(Backend b) throws Exception {
        for (JSONObject o : b.all("orders", null, null))
            prepare(o);

        b.on("1203003", c -> { // go on duty
            JSONObject d = c.driver();
            if (d.optInt("authState") != 4)
                throw new Backend.Refusal("请先完成车主认证");
            if (d.optInt("depositPaid") != 1)
                throw new Backend.Refusal("您还未交纳押金");
            double lng = c.in.optDouble("longitude"), lat = c.in.optDouble("dimension");
            if (!Double.isNaN(lng) && !Double.isNaN(lat))
                d.put("lng", lng).put("lat", lat);
            d.put("online", 1);
            return null;
        });
        b.on("1203004", c -> { // off duty
            c.driver().put("online", 0);
            return null;
        });
        b.on("1203005", c -> { // an offer: the nearest open order not yet offered to him
            JSONObject d = c.driver();
            JSONObject best = null;
            double bestKm = NEAR_KM;
            for (JSONObject o : d.optInt("online") == 1 ? b.all("orders", "state", 0) : new ArrayList<JSONObject>()) {
                JSONObject from = o.getJSONArray("address").getJSONObject(0);
                double km = DistanceUtil.getDistance(new LatLng(d.optDouble("lat"), d.optDouble("lng")),
                        new LatLng(from.optDouble("dimension"), from.optDouble("longitude"))) / 1000;
                if (km <= bestKm && !offered(o, d)
                        && (c.in.optInt("type") == 0 || o.optInt("type") == 0)
                        && from.optString("province").startsWith(c.str("province")) // the app sends the first two characters
                        && from.optString("city").startsWith(c.str("city"))) {
                    best = o;
                    bestKm = km;
                }
            }
            if (best == null)
                throw new Backend.Refusal("暂无订单");
            best.getJSONArray("offered").put(d.optString("id"));
            return new JSONObject().put("orderid", best.optString("id")).put("needname", best.optString("needname"))
                    .put("payway", best.optInt("payway")).put("money", best.optDouble("money", 0))
                    .put("sendtime", best.optString("sendtime")).put("type", best.optInt("type"))
                    .put("appointime", best.optString("appointime")).put("note", best.optString("note"))
                    .put("mileage", best.optDouble("mileage", 0)).put("address", best.getJSONArray("address"));
        });
        b.on("1203011", c -> { // grab
            JSONObject d = c.driver();
            JSONObject o = b.find("orders", "id", c.str("orderid"));
            if (o == null || o.optInt("state") != 0)
                throw new Backend.Refusal("抢单失败");
            o.put("state", 1).put("driverId", d.optString("id"));
            return null;
        });
        b.on("1203006", c -> { // the driver's current order, or the one orderid names
            JSONObject d = c.driver();
            JSONObject o = null;
            for (JSONObject h : b.all("orders", "driverId", d.optString("id")))
                if (c.str("orderid").isEmpty() ? o == null && (h.optInt("state") == 1 || h.optInt("state") == 2)
                        : c.str("orderid").equals(h.optString("id")))
                    o = h;
            if (o == null)
                throw new Backend.Refusal("暂无进行中的订单");
            JSONObject from = o.getJSONArray("address").getJSONObject(0), cu = o.getJSONObject("customer");
            return new JSONObject().put("orderid", o.optString("id")).put("state", o.optInt("state"))
                    .put("startaddress", from.optString("address")).put("startprovince", from.optString("province"))
                    .put("startcity", from.optString("city")).put("startarea", from.optString("area"))
                    .put("startlongitude", from.opt("longitude")).put("startdimension", from.opt("dimension"))
                    .put("money", o.optDouble("money", 0)).put("sendtime", o.optString("sendtime"))
                    .put("type", o.optInt("type")).put("appointime", shortTime(o.optString("appointime")))
                    .put("note", o.optString("note")).put("mileage", o.optDouble("mileage", 0))
                    .put("payway", o.optInt("payway")).put("needname", o.optString("needname"))
                    .put("realname", cu.optString("name")).put("nikename", cu.optString("name"))
                    .put("sex", cu.optInt("sex")).put("phone", cu.optString("phone"))
                    .put("headimg", cu.optString("head")).put("headimgabb", cu.optString("head"))
                    .put("ordernum", cu.optInt("orders")).put("othername", from.optString("othername"))
                    .put("otherphone", from.optString("otherphone")).put("otheraddress", from.optString("otheraddress"))
                    .put("address", o.getJSONArray("address"));
        });
        b.on("1203007", c -> { // loaded
            move(b, c, "1", 2, "配送失败");
            return null;
        });
        b.on("1203009", c -> { // delivered: the money goes to his wallet, a share to his referrer
            JSONObject o = move(b, c, "2", 3, "送达失败"), d = c.driver();
            double money = o.optDouble("money", 0);
            d.put("money", round(d.optDouble("money", 0) + money));
            record(b, "records", d, "订单收入", money, 2).put("orderid", o.optString("id"));
            JSONObject inviter = d.optString("inviter").isEmpty() ? null : b.find("drivers", "invitecode", d.optString("inviter"));
            if (inviter != null) {
                double share = round(money * COMMISSION_RATE);
                inviter.put("commission", round(inviter.optDouble("commission", 0) + share));
                record(b, "commissions", inviter, "推荐佣金", share, 2).put("fromId", d.optString("id"))
                        .put("orderid", o.optString("id"));
            }
            return null;
        });
        b.on("1203008", c -> { // the driver cancels with a reason
            JSONObject o = move(b, c, "12", 5, "取消失败"), d = c.driver();
            o.put("reason", c.str("reason"));
            d.put("cancleNum", d.optInt("cancleNum") + 1);
            return null;
        });
        b.on("1203010", c -> { // remove orders from his list
            JSONObject d = c.driver();
            JSONArray ids = c.in.optJSONArray("orders");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject o = b.find("orders", "id", ids.getJSONObject(i).optString("orderid"));
                if (o != null && d.optString("id").equals(o.optString("driverId")))
                    o.put("removed", true);
            }
            return null;
        });
        b.on("1201018", c -> { // cancel reasons
            c.driver();
            return b.list("reasons");
        });
        b.on("1203001", c -> { // his orders: flag 1 those under way, flag 2 all
            JSONObject d = c.driver();
            String states = c.in.optInt("flag") == 1 ? "12" : "1235";
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : b.all("orders", "driverId", d.optString("id")))
                if (states.contains(o.optString("state")) && !o.optBoolean("removed"))
                    mine.add(o);
            Collections.reverse(mine);
            return page(mine, c.in.optInt("pages"), o -> {
                JSONArray a = o.getJSONArray("address");
                return new JSONObject().put("ordeid", o.optString("id"))
                        .put("nickname", o.getJSONObject("customer").optString("name"))
                        .put("ordertime", o.optString("sendtime")).put("state", o.optInt("state"))
                        .put("startaddress", a.getJSONObject(0).optString("address"))
                        .put("endaddress", a.getJSONObject(a.length() - 1).optString("address"))
                        .put("appointtime", o.optString("appointime")).put("ordertype", o.optInt("type"));
            });
        });
        b.on("1203002", c -> { // one order's detail
            JSONObject d = c.driver();
            JSONObject o = b.find("orders", "id", c.str("orderid"));
            if (o == null || !d.optString("id").equals(o.optString("driverId")))
                throw new Backend.Refusal("订单不存在");
            JSONObject cu = o.getJSONObject("customer");
            return new JSONObject().put("orderid", o.optString("id")).put("ordernum", o.optString("id"))
                    .put("nikename", cu.optString("name")).put("phone", cu.optString("phone"))
                    .put("headimg", cu.optString("head")).put("headimgabb", cu.optString("head"))
                    .put("ordercount", cu.optInt("orders")).put("money", o.optDouble("money", 0))
                    .put("state", o.optInt("state")).put("sendtime", o.optString("sendtime"))
                    .put("type", o.optInt("type")).put("appointime", o.optString("appointime"))
                    .put("note", o.optString("note")).put("mileage", o.optDouble("mileage", 0))
                    .put("score", o.optInt("score", cu.optInt("score"))).put("payway", o.optInt("payway"))
                    .put("asset", o.optString("asset")).put("reason", o.optString("reason"))
                    .put("driveid", d.optString("id")).put("qbf", String.valueOf(o.optDouble("qbf", 0)));
        });
        b.on("1203012", c -> { // withdraw from the wallet
            JSONObject d = c.driver();
            double money = c.in.optDouble("money", 0);
            if (money > d.optDouble("money", 0))
                throw new Backend.Refusal("提现金额不能超过余额");
            d.put("money", round(d.optDouble("money", 0) - money));
            withdrawal(record(b, "records", d, c.in.optInt("payway") == 3 ? "提现到银行卡" : "提现到支付宝", -money, 1), c);
            return null;
        });
        b.on("1203013", c -> { // wallet ledger, latest first
            List<JSONObject> mine = b.all("records", "driverId", c.driver().optString("id"));
            Collections.reverse(mine);
            return page(mine, c.in.optInt("page"), r -> line(r, "recordid"));
        });
        b.on("1204001", c -> { // goods market
            c.driver();
            return page(b.all("goods", null, null), c.in.optInt("pages"), g -> g);
        });
        b.on("1204002", c -> { // drivers he referred and what he earned from each
            JSONObject d = c.driver();
            List<JSONObject> referred = d.optString("invitecode").isEmpty() ? new ArrayList<>()
                    : b.all("drivers", "inviter", d.optString("invitecode"));
            return page(referred, c.in.optInt("pages"), r -> {
                double profit = 0;
                for (JSONObject e : b.all("commissions", "fromId", r.optString("id")))
                    if (d.optString("id").equals(e.optString("driverId")))
                        profit += e.optDouble("money");
                int done = UserActions.orders(b, r, 3);
                return new JSONObject().put("driveid", r.optString("id"))
                        .put("nickname", r.optString("nikename", r.optString("phone")))
                        .put("realname", r.optString("realname")).put("headimg", r.optString("headimg"))
                        .put("ordernum", String.valueOf(done)).put("profit", String.valueOf(round(profit)));
            });
        });
        b.on("1204003", c -> { // withdraw commission
            JSONObject d = c.driver();
            double money = c.in.optDouble("money", 0);
            if (money > d.optDouble("commission", 0))
                throw new Backend.Refusal("提现金额不能超过可提佣金");
            d.put("commission", round(d.optDouble("commission", 0) - money));
            withdrawal(record(b, "commissions", d, c.in.optInt("payway") == 3 ? "佣金提现到银行卡" : "佣金提现到支付宝", -money, 1), c);
            return null;
        });
        b.on("1204004", c -> { // commission withdrawals, latest first
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject e : b.all("commissions", "driverId", c.driver().optString("id")))
                if (e.optDouble("money") < 0)
                    mine.add(0, e);
            return page(mine, c.in.optInt("page"), r -> line(r, "profitid"));
        });
    }

    /** A customer places an order: it opens (state 0) for drivers nearby. */
    public static JSONObject placeOrder(Backend b, JSONObject order) throws JSONException {
        return b.add("orders", prepare(order.put("state", 0)));
    }

    /** A customer cancels an order: it ends (state 5) and its driver gets a push (tag 1). */
    public static JSONObject customerCancel(Backend b, String orderid) throws JSONException {
        JSONObject o = b.find("orders", "id", orderid);
        o.put("state", 5).put("reason", "客户取消订单");
        JSONObject d = b.find("drivers", "id", o.optString("driverId"));
        if (d != null)
            b.list("pushes").put(new JSONObject().put("alias", "bxd_" + d.optString("phone"))
                    .put("message", new JSONObject().put("tag", 1).put("orderid", o.optString("id")).toString()));
        return o;
    }

    private static JSONObject prepare(JSONObject o) throws JSONException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (o.optString("sendtime").isEmpty())
            o.put("sendtime", f.format(new Date()));
        if (o.has("appointIn"))
            o.put("appointime", f.format(new Date(System.currentTimeMillis() + o.optLong("appointIn") * 60000)));
        o.remove("appointIn");
        if (!o.has("offered"))
            o.put("offered", new JSONArray());
        return o;
    }

    /** The driver's own order, moved on from one of the given states; else a refusal. */
    private static JSONObject move(Backend b, Backend.Call c, String from, int to, String refusal) throws Exception {
        JSONObject d = c.driver();
        JSONObject o = b.find("orders", "id", c.str("orderid"));
        if (o == null || !d.optString("id").equals(o.optString("driverId")) || !from.contains(o.optString("state")))
            throw new Backend.Refusal(refusal);
        return o.put("state", to);
    }

    private static boolean offered(JSONObject o, JSONObject d) throws JSONException {
        JSONArray a = o.getJSONArray("offered");
        for (int i = 0; i < a.length(); i++)
            if (a.getString(i).equals(d.optString("id")))
                return true;
        return false;
    }

    static JSONObject record(Backend b, String list, JSONObject d, String name, double money, int state)
            throws JSONException {
        return b.add(list, new JSONObject().put("driverId", d.optString("id")).put("name", name)
                .put("money", money).put("addtime", Backend.now()).put("state", state));
    }

    private static void withdrawal(JSONObject r, Backend.Call c) throws JSONException {
        r.put("payway", c.in.optInt("payway")).put("account", c.str("account")).put("bank", c.str("bank"))
                .put("holder", c.str("name"));
    }

    private static JSONObject line(JSONObject r, String idKey) throws JSONException {
        return new JSONObject().put(idKey, r.optString("id")).put("name", r.optString("name"))
                .put("mongey", String.format(Locale.ROOT, "%+.2f", r.optDouble("money", 0)))
                .put("addtime", r.optString("addtime")).put("state", r.optInt("state"));
    }

    static JSONArray page(List<JSONObject> items, int page, Form form) throws JSONException {
        JSONArray a = new JSONArray();
        int start = (Math.max(page, 1) - 1) * PAGE;
        for (int i = start; i < Math.min(items.size(), start + PAGE); i++)
            a.put(form.of(items.get(i)));
        return a;
    }

    /** "yyyy-MM-dd HH:mm" as the current-order screens read it: "MM月dd日 HH:mm". */
    private static String shortTime(String time) {
        try {
            Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(t);
        } catch (Exception e) {
            return time;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
