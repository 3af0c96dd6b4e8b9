/*
 * Backend replacement, part one: the service's driver and account actions (stands in for the
 * server's driverUserAction / driverAuthAction / driverPayAction and the shared base data), plus what
 * a reviewer does on the real service: approve and reject a certification.
 *
 * State keys used here:
 * - "drivers": {id, phone, password, token, realname, nikename, sex, headimg, birthday, industry,
 *   company, profession, province, city, money, commission, cancleNum, score, credit, prohibit,
 *   reason, flag, invitecode (his own), inviter (the code he registered with), lat, lng, address,
 *   online, feePaid, depositPaid, payway (0 none, 1 Alipay, 2 WeChat: how the deposit was paid),
 *   certState (-1 none, 0 in review, 1 rejected, 2 passed), authState (0 fee unpaid, 1 not submitted,
 *   2 in review, 3 rejected, 4 passed, 5 deposit unpaid, 6 city not open; settle() derives it from
 *   the fields before on every change), auth (the certification: AuthInfo's keys, length, weight)}.
 * - "messages": {mid, driverId, type (1 system, 2 service), title, content, sendtime, viewflag (1 unread, 0 read)}.
 * - "payments": {orderid, money, payway, paid, driverId, kind (fee / deposit), refunded, time}.
 * - "cartypes": {typeid, name, img (from png, base64, at start), lengths, weights, cars [{carid, carname,
 *   baseprice, otherprice, carweigh, carlength, freeinfo, unitinfo, otherneed}]}.
 * - "vipfree" (the fee), "deposit", "wxappid", "cities" (open), "banks", "needs", "notices",
 *   "versions", "links" (web pages), "feedbacks". 1201004's vipfree is what the driver owes now:
 *   the deposit once the fee is paid.
 */
package com.bx.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import com.bx.server.Backend.Refusal;

/**
 * Driver accounts, certification review, base data and payments are all answered from the shared
 * Backend state, so nothing here reaches Alipay, WeChat Pay or an SMS gateway.
 */
public class UserActions {

    static final String[] AUTH = {"province", "city", "identityid", "identityimg", "identityimgabb", "licenceid",
            "licenceimg", "licenceimgabb", "carnum", "cartype", "carregistertime", "driveimg", "driveimgabb",
            "identitystate", "licensestate", "drivestate", "realname", "carimg", "carimgabb", "rejectnote", "carstate"};
    /** Uploaded part name, certification picture, its review state. */
    static final String[][] PARTS = {{"image1", "identityimg", "identitystate"}, {"image2", "licenceimg", "licensestate"},
            {"image3", "driveimg", "drivestate"}, {"image4", "carimg", "carstate"}};

    static void register(Backend b) throws Exception {
        for (JSONObject t : b.all("cartypes", null, null))
            if (t.has("png"))
                t.put("img", b.saveFile(Base64.getDecoder().decode((String) t.remove("png"))));
        // Each version's download link serves a file whose bytes are only the text "driver " plus
        // the version, not a zip archive, so unlike a real APK it cannot be installed.
        for (JSONObject v : b.all("versions", null, null)) // each version's package, served at its download link
            v.put("downloadurl", b.saveFile("driver-" + v.optString("version") + ".apk",
                    ("driver " + v.optString("version")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        b.on("1201001", c -> user(b, c.str("username")).optString("headimg"));
        b.on("1201002", c -> { // login
            JSONObject d = b.find("drivers", "phone", c.str("username"));
            if (d == null || !d.optString("password").equals(c.str("password")))
                throw new Refusal("账号或密码错误");
            d.put("token", b.token());
            return copy(d, new JSONObject().put("authCode", d.getString("token")).put("headimgabb", d.optString("headimg")),
                    "realname", "sex", "nikename", "birthday", "industry", "company", "profession", "phone", "headimg",
                    "money", "province", "city");
        });
        b.on("1201003", c -> { // register
            String phone = c.str("username"), invite = c.str("invitecode");
            if (b.find("drivers", "phone", phone) != null)
                throw new Refusal("该手机号已注册");
            checkCode(b, phone, "1", c.str("authCode"));
            if (!invite.isEmpty() && b.find("drivers", "invitecode", invite) == null)
                throw new Refusal("邀请码不存在");
            String id = b.nextId("drivers");
            JSONObject d = new JSONObject().put("id", id).put("phone", phone).put("password", c.str("password"))
                    .put("token", b.token()).put("invitecode", "BX" + id).put("inviter", invite).put("realname", "")
                    .put("sex", 0).put("headimg", "").put("money", 0).put("commission", 0).put("cancleNum", 0)
                    .put("score", "5").put("online", 0).put("feePaid", 0).put("depositPaid", 0).put("payway", 0)
                    .put("certState", -1);
            settle(b, d);
            b.list("drivers").put(d);
            return d.getString("token");
        });
        b.on("1201004", c -> { // profile
            JSONObject d = c.driver(), links = b.state.optJSONObject("links"), auth = d.optJSONObject("auth");
            JSONObject inviter = d.optString("inviter").isEmpty() ? null : b.find("drivers", "invitecode", d.optString("inviter"));
            int sys = unread(b, d, 1), service = unread(b, d, 2);
            JSONObject r = copy(d, new JSONObject(), "realname", "sex", "nikename", "birthday", "industry", "company",
                    "profession", "phone", "headimg", "money", "province", "city", "cancleNum", "score", "authState",
                    "payway", "flag", "prohibit", "reason", "credit");
            copy(links, r, "recomondurl", "brokerageurl", "shareurl", "applyagency", "sourceUrl");
            return r.put("headimgabb", d.optString("headimg")).put("orderNum", orders(b, d, 1, 2))
                    .put("transactionNum", orders(b, d, 3)).put("cartype", auth == null ? "" : auth.optString("cartype"))
                    .put("vipfree", b.state.optInt(d.optInt("feePaid") == 1 ? "deposit" : "vipfree")).put("owncode", d.optString("invitecode"))
                    .put("invitecode", d.optString("inviter")).put("invicater", inviter == null ? "" : inviter.optString("id"))
                    .put("brokerage", String.valueOf(d.optDouble("commission", 0)))
                    .put("sysflag", sys > 0 ? 1 : 0).put("serviceflag", service > 0 ? 1 : 0)
                    .put("msgflag", sys + service > 0 ? 0 : 1);
        });
        b.on("1201005", c -> { // change profile: 1 head picture, 2 fields
            JSONObject d = c.driver();
            if (c.in.optInt("dataflag") == 1) {
                if (c.files.get("image") == null)
                    throw new Refusal("请选择头像");
                c.top.put("result", d.put("headimg", b.saveFile(c.files.get("image"))).getString("headimg"));
                return null;
            }
            String code = c.str("invicatecode");
            if (!code.isEmpty() && d.optString("inviter").isEmpty()) {
                if (code.equals(d.optString("invitecode")))
                    throw new Refusal("此邀请码为自己的邀请码");
                if (b.find("drivers", "invitecode", code) == null)
                    throw new Refusal("邀请码不存在");
                d.put("inviter", code);
            }
            copy(c.in, d, "sex", "nikename", "birthday", "industry", "company", "profession", "province", "city");
            return null;
        });
        b.on("1201007", c -> { // change phone, with a code sent to the new number (flag 3)
            JSONObject d = c.driver();
            if (b.find("drivers", "phone", c.str("tel")) != null)
                throw new Refusal("该手机号已被使用");
            checkCode(b, c.str("tel"), "3", c.str("telAuthCode"));
            d.put("phone", c.str("tel"));
            return null;
        });
        b.on("1201008", c -> {
            c.driver().put("token", "");
            return null;
        });
        b.on("1201009", c -> {
            JSONObject d = c.driver();
            if (!d.optString("password").equals(c.str("laopwd")))
                throw new Refusal("原密码错误");
            d.put("password", c.str("xinpwd"));
            return null;
        });
        b.on("1201010", c -> { // code by "SMS": 1 register, 3 new phone, 4 find password
            String tel = c.str("tel"), flag = c.str("flag");
            boolean known = b.find("drivers", "phone", tel) != null;
            if (known && flag.equals("1"))
                throw new Refusal("该手机号已注册");
            if (known && flag.equals("3"))
                throw new Refusal("该手机号已被使用");
            if (!known && flag.equals("4"))
                throw new Refusal("该手机号未注册");
            b.issueCode(tel, flag);
            return null;
        });
        b.on("1201012", c -> { // position
            JSONObject d = c.driver();
            d.put("lat", c.in.optDouble("dimension", d.optDouble("lat"))).put("lng", c.in.optDouble("longitude", d.optDouble("lng")))
                    .put("address", c.str("address"));
            return null;
        });
        b.on("1201013", c -> { // messages of a type, newest first, by page
            List<JSONObject> mine = messages(b, c.driver(), c.in.optInt("type"));
            Collections.reverse(mine);
            return OrderActions.page(mine, c.in.optInt("pages"),
                    m -> copy(m, new JSONObject(), "mid", "title", "content", "sendtime", "viewflag"));
        });
        b.on("1201014", c -> {
            message(b, c).put("viewflag", 0);
            return null;
        });
        b.on("1204005", c -> { // delete a service message
            JSONObject m = message(b, c);
            JSONArray all = b.list("messages");
            for (int i = 0; i < all.length(); i++)
                if (all.get(i) == m) {
                    all.remove(i);
                    break;
                }
            return null;
        });
        b.on("1201015", c -> {
            b.list("feedbacks").put(new JSONObject().put("driverId", c.driver().getString("id"))
                    .put("content", c.str("content")).put("time", Backend.now()));
            return null;
        });
        b.on("1201016", c -> b.list("banks"));
        b.on("1201017", c -> { // find password
            JSONObject d = user(b, c.str("tel"));
            checkCode(b, c.str("tel"), "4", c.str("authCode"));
            d.put("password", c.str("password"));
            return null;
        });

        b.on("1100112", c -> { // base data: pages, car categories with their cars, extra needs
            JSONArray types = new JSONArray();
            for (JSONObject t : b.all("cartypes", null, null)) {
                JSONArray cars = new JSONArray();
                for (JSONObject car : list(t, "cars"))
                    cars.put(copy(car, new JSONObject(), "carid", "carname", "baseprice", "otherprice"));
                types.put(new JSONObject().put("name", t.getString("name")).put("imgabb", t.optString("img"))
                        .put("backimgabb", t.optString("img")).put("typeid", t.getInt("typeid")).put("car", cars));
            }
            c.top.put("cartype", types).put("systemneed", b.list("needs"));
            return copy(b.state.optJSONObject("links"), new JSONObject(), "userrule", "freerule", "abountus",
                    "onlineservice", "recommend", "problems", "shareurl");
        });
        b.on("1100132", c -> { // newest version
            JSONObject v = b.find("versions", "categroy", c.str("categroy"));
            if (v == null)
                throw new Refusal("暂无版本信息");
            copy(v, c.top, "version", "content", "downloadurl");
            return null;
        });
        b.on("1100134", c -> { // notices
            JSONArray r = new JSONArray();
            for (JSONObject n : b.all("notices", "usertype", c.str("usertype")))
                r.put(copy(n, new JSONObject(), "title", "content", "time"));
            return r;
        });

        b.on("1202001", c -> { // certification, one request per picture, merged
            JSONObject d = c.driver(), a = d.optJSONObject("auth");
            if (a == null) {
                d.put("auth", a = new JSONObject());
                for (String[] p : PARTS)
                    a.put(p[2], -1);
            }
            for (String k : new String[]{"province", "city", "identityid", "licenceid", "carnum", "cartype",
                    "carregistertime", "realname", "length", "weight"})
                if (!c.str(k).isEmpty())
                    a.put(k, c.str(k));
            for (String[] p : PARTS)
                if (c.files.get(p[0]) != null) {
                    String url = b.saveFile(c.files.get(p[0]));
                    a.put(p[1], url).put(p[1] + "abb", url).put(p[2], 0);
                }
            if (!c.str("realname").isEmpty())
                d.put("realname", c.str("realname"));
            d.put("certState", 0);
            settle(b, d);
            if (d.getInt("authState") == 6)
                throw new Refusal("3202001", "当前城市未开通");
            return null;
        });
        b.on("1202002", c -> {
            JSONObject a = c.driver().optJSONObject("auth");
            if (a == null)
                throw new Refusal("暂无认证信息");
            return copy(a, new JSONObject(), AUTH);
        });
        b.on("1202003", c -> { // car categories
            JSONArray r = new JSONArray();
            for (JSONObject t : b.all("cartypes", null, null))
                r.put(new JSONObject().put("cartypename", t.getString("name")).put("cartypeid", t.getInt("typeid"))
                        .put("carimg", t.optString("img")).put("length", join(t, "lengths")).put("weight", join(t, "weights")));
            c.top.put("type", r);
            return null;
        });
        b.on("1202004", c -> names(cartype(b, c), "lengths"));
        b.on("1202005", c -> names(cartype(b, c), "weights"));
        b.on("1202006", c -> { // fee standard of every car
            JSONArray r = new JSONArray();
            for (JSONObject t : b.all("cartypes", null, null))
                for (JSONObject car : list(t, "cars"))
                    r.put(copy(car, new JSONObject().put("headimg", t.optString("img")), "carid", "carname", "carweigh",
                            "carlength", "freeinfo", "unitinfo", "otherneed").put("baseprice", car.optString("baseprice"))
                            .put("otherprice", car.optString("otherprice")));
            return r;
        });

        // Unlike WeChat Pay, where prepayid comes from a unified order and sign is computed with
        // the merchant key, these values are random tokens and partnerid is empty, so the WeChat
        // SDK would not accept them.
        b.on("1303001", c -> { // WeChat order
            JSONObject p = payment(b, c, 2);
            return new JSONObject().put("appid", b.state.optString("wxappid")).put("partnerid", "")
                    .put("prepayid", "wx" + b.token()).put("noncestr", b.token())
                    .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", b.token())
                    .put("orderid", p.getString("orderid"));
        });
        // Alipay's app payment expects a signed order string with fields such as app_id, method
        // and biz_content; this one has only out_trade_no, total_amount and subject and no
        // signature.
        b.on("1303002", c -> { // Alipay order: the order string for PayTask
            JSONObject p = payment(b, c, 1);
            c.top.put("orderid", p.getString("orderid"));
            return "out_trade_no=" + p.getString("orderid") + "&total_amount=" + p.get("money") + "&subject=司机支付";
        });
        b.on("1303003", c -> { // paid: the deposit (its amount, or once the fee is paid), else the fee
            JSONObject d = c.driver(), p = b.find("payments", "orderid", c.str("orderid"));
            if (p == null)
                throw new Refusal("支付订单不存在");
            if (p.optInt("paid") == 1)
                throw new Refusal("该订单已支付");
            boolean deposit = p.optDouble("money") == b.state.optDouble("deposit") || d.optInt("feePaid") == 1;
            p.put("paid", 1).put("driverId", d.getString("id")).put("kind", deposit ? "deposit" : "fee");
            if (deposit)
                d.put("depositPaid", 1).put("payway", c.in.optInt("payway", p.optInt("payway")));
            else
                d.put("feePaid", 1);
            settle(b, d);
            return null;
        });
        b.on("1303004", c -> { // Alipay deposit refund
            JSONObject p = refund(b, c);
            c.top.put("orderid", p.optString("orderid"));
            return "out_trade_no=" + p.optString("orderid") + "&refund_amount=" + p.optString("money");
        });
        // The refund parameters are made up here: mchid and opuserid are empty and sign is a
        // random token, unlike a WeChat Pay refund, which needs the merchant's signed request.
        b.on("1303005", c -> { // WeChat deposit refund
            JSONObject p = refund(b, c);
            return new JSONObject().put("appid", b.state.optString("wxappid")).put("mchid", "").put("noncestr", b.token())
                    .put("sign", b.token()).put("outtradeno", p.optString("orderid")).put("outrefundno", "R" + b.nextId("refunds"))
                    .put("totalfee", p.optString("money")).put("refundfee", p.optString("money")).put("opuserid", "");
        });
    }

    /** A reviewer passes the certification of the driver with this phone. */
    public static void approve(Backend b, String phone) throws JSONException {
        review(b, phone, 2, "");
    }

    /** A reviewer turns down the parts in review, with a note the driver sees. */
    public static void reject(Backend b, String phone, String note) throws JSONException {
        review(b, phone, 1, note);
    }

    static void review(Backend b, String phone, int state, String note) throws JSONException {
        synchronized (b) {
            JSONObject d = b.find("drivers", "phone", phone);
            if (d == null)
                throw new IllegalArgumentException("no driver with phone " + phone);
            JSONObject a = d.optJSONObject("auth");
            if (a != null) {
                for (String[] p : PARTS)
                    if (state == 2 ? a.optInt(p[2]) >= 0 : a.optInt(p[2]) == 0)
                        a.put(p[2], state);
                a.put("rejectnote", note);
            }
            d.put("certState", state);
            settle(b, d);
            b.list("messages").put(new JSONObject().put("mid", b.nextId("messages")).put("driverId", d.getString("id"))
                    .put("type", 1).put("title", "认证审核").put("content", state == 2 ? "您的车主认证已通过审核"
                            : "您的车主认证未通过审核:" + note).put("sendtime", Backend.now()).put("viewflag", 1));
        }
    }

    /** authState from certification, fee, deposit and city. */
    static void settle(Backend b, JSONObject d) throws JSONException {
        int cert = d.optInt("certState", -1), s;
        if (cert == 0) {
            JSONObject a = d.optJSONObject("auth");
            String where = a == null ? "" : a.optString("province") + a.optString("city");
            s = 6;
            JSONArray cities = b.list("cities");
            for (int i = 0; i < cities.length(); i++)
                if (where.contains(cities.getString(i).replace("市", ""))) // located names come without 市
                    s = 2;
        } else if (cert == 1)
            s = 3;
        else if (d.optInt("feePaid") == 0)
            s = 0;
        else if (cert != 2)
            s = 1;
        else
            s = d.optInt("depositPaid") == 1 ? 4 : 5;
        d.put("authState", s);
    }

    static JSONObject user(Backend b, String phone) throws Exception {
        JSONObject d = b.find("drivers", "phone", phone);
        if (d == null)
            throw new Refusal("该手机号未注册");
        return d;
    }

    static void checkCode(Backend b, String phone, String flag, String code) throws Exception {
        if (code.isEmpty() || !code.equals(b.code(phone, flag)))
            throw new Refusal("验证码错误");
    }

    static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys)
            if (from != null && from.has(k))
                to.put(k, from.get(k));
        return to;
    }

    static List<JSONObject> list(JSONObject o, String key) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++)
            r.add(a.getJSONObject(i));
        return r;
    }

    static String join(JSONObject o, String key) throws JSONException {
        JSONArray a = o.getJSONArray(key);
        return a.length() == 0 ? "" : a.getString(0) + (a.length() > 1 ? "-" + a.getString(a.length() - 1) : "");
    }

    static JSONObject cartype(Backend b, Backend.Call c) throws Exception {
        JSONObject t = b.find("cartypes", "typeid", c.str("cartypeid"));
        if (t == null)
            throw new Refusal("车型不存在");
        return t;
    }

    static JSONArray names(JSONObject t, String key) throws JSONException {
        JSONArray r = new JSONArray(), a = t.getJSONArray(key);
        for (int i = 0; i < a.length(); i++)
            r.put(new JSONObject().put("name", a.getString(i)));
        return r;
    }

    /** His orders in any of these states. */
    static int orders(Backend b, JSONObject d, int... states) throws JSONException {
        int n = 0;
        for (JSONObject o : b.all("orders", "driverId", d.getString("id")))
            for (int s : states)
                if (o.optInt("state") == s)
                    n++;
        return n;
    }

    static List<JSONObject> messages(Backend b, JSONObject d, int type) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject m : b.all("messages", "driverId", d.getString("id")))
            if (m.optInt("type") == type)
                r.add(m);
        return r;
    }

    static int unread(Backend b, JSONObject d, int type) throws JSONException {
        int n = 0;
        for (JSONObject m : messages(b, d, type))
            if (m.optInt("viewflag") == 1)
                n++;
        return n;
    }

    /** The caller's message that mid names. */
    static JSONObject message(Backend b, Backend.Call c) throws Exception {
        JSONObject d = c.driver();
        for (JSONObject m : b.all("messages", "mid", c.str("mid")))
            if (m.optString("driverId").equals(d.getString("id")))
                return m;
        throw new Refusal("消息不存在");
    }

    static JSONObject payment(Backend b, Backend.Call c, int payway) throws JSONException {
        JSONObject p = new JSONObject().put("orderid", "P" + b.nextId("payments")).put("money", c.in.optDouble("paymoney", 0))
                .put("payway", payway).put("paid", 0).put("time", Backend.now());
        b.list("payments").put(p);
        return p;
    }

    /** Gives the deposit back: no order in hand; a "退款" record in the wallet ledger. */
    static JSONObject refund(Backend b, Backend.Call c) throws Exception {
        JSONObject d = c.driver(), p = new JSONObject().put("money", c.in.optDouble("refundmoney", 0));
        if (d.optInt("depositPaid") == 0)
            throw new Refusal("您还未交纳押金");
        if (orders(b, d, 1, 2) > 0)
            throw new Refusal("您当前有未完成订单,不能退款");
        for (JSONObject x : b.all("payments", "driverId", d.getString("id")))
            if ("deposit".equals(x.optString("kind")) && x.optInt("refunded") == 0)
                p = x;
        p.put("refunded", 1);
        d.put("depositPaid", 0).put("payway", 0);
        settle(b, d);
        OrderActions.record(b, "records", d, "退款", p.optDouble("money"), 2);
        return p;
    }
}
