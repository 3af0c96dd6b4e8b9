package com.bx.bx_tld;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.LocationClient;
import com.bx.bx_tld.entity.LoginStateEntity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.bx_tld.widget.XinDeImageSelectActivity;
import com.bx.server.Backend;
import com.bx.server.OrderActions;

import org.json.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: one backend replacement for the JVM, and waiting for HTTP answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null)
            backend = Backend.start();
    }

    /** The app's calls carry its session and the driver's data: none goes over plain HTTP. */
    @After
    public void callsWentThroughTls() {
        List<String> plain = new ArrayList<>(backend.plainCalls);
        backend.plainCalls.clear();
        assertEquals(Collections.emptyList(), plain);
    }

    private static int phones = 0;

    /** A new driver on the replacement, as the seed's first driver: fee and deposit unpaid. */
    protected static JSONObject newDriver() throws Exception {
        JSONObject d = new JSONObject(backend.find("drivers", "id", "1").toString());
        String id = backend.nextId("drivers");
        d.put("id", id).put("phone", String.format(Locale.ROOT, "139%08d", ++phones + Integer.parseInt(id)))
                .put("invitecode", "BXT" + id).put("token", "");
        backend.add("drivers", d);
        return d;
    }

    /** What a successful login leaves behind: the driver's token saved as authCode. */
    protected static void loginAs(JSONObject driver) throws Exception {
        String token = backend.token();
        driver.put("token", token);
        LoginStateEntity state = TldApplaction.get(RuntimeEnvironment.getApplication()).getLoginState();
        state.setAuthCode(token);
        state.setAccount(driver.getString("phone"));
        state.setPassWord(driver.getString("password"));
    }

    /** Test-only path past the purchase checks: certified, fee and deposit paid. */
    protected static void certifiedAndPaid(JSONObject driver) throws Exception {
        driver.put("certState", 2).put("feePaid", 1).put("depositPaid", 1).put("payway", 1).put("authState", 4);
    }

    /** A phone number no driver has yet. */
    protected static String newPhone() throws Exception {
        return String.format(Locale.ROOT, "137%08d", Integer.parseInt(backend.nextId("drivers")));
    }

    /** A customer's order (placed on the replacement), now the driver's in the given state. */
    protected static JSONObject order(JSONObject driver, int state, String customer) throws Exception {
        JSONObject o = new JSONObject("{type:1,payway:2,money:86,qbf:30,mileage:8.6,note:'',needname:'',"
                + "customer:{name:'" + customer + "',phone:'13900000011',head:'',sex:2,orders:12,score:4},"
                + "address:[{address:'" + customer + "的发货地址',province:'北京市',city:'北京市',area:'东城区',"
                + "longitude:116.41,dimension:39.91,othername:'" + customer + "',otherphone:'13900000011',otheraddress:'门口'},"
                + "{address:'北京市朝阳区建国路88号',longitude:116.47,dimension:39.90,othername:'赵女士',otherphone:'13900000022'}]}");
        return OrderActions.placeOrder(backend, o).put("state", state).put("driverId", driver.getString("id"));
    }

    /** The main screen at that position, as the driver's login opens it, once it holds his profile (1201004). */
    protected static ActivityController<MainActivity> startMain(JSONObject driver, double lat, double lng) throws Exception {
        loginAs(driver);
        placeDevice(lat, lng);
        // a profile an earlier screen saved for this driver is no answer for this one
        TldApplaction.get(RuntimeEnvironment.getApplication()).getUserInfoEntity().setOwncode("");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String own = driver.getString("invitecode");
        until(() -> own.equals(TldApplaction.get(main.get()).getUserInfoEntity().getOwncode()));
        return main;
    }

    /** The same in Beijing. */
    protected static MainActivity openMain(JSONObject driver) throws Exception {
        return startMain(driver, 39.915, 116.404).get();
    }

    /** The launcher, then its tv_tiyan, opens Login. */
    protected static LoginActivity openLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.bx.bx_tld");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        welcome.findViewById(R.id.tv_tiyan).performClick();
        return opened(welcome, LoginActivity.class);
    }

    /** Starts the screen that an intent a screen sent names, checked to be of that class. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type, Intent sent) {
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(type, sent).setup();
    }

    /** Starts, with the intent it sent, the screen that the given one opened last. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity()).get();
    }

    /** Clicks a view and gives the intent the screen sent then (null: none). */
    protected static Intent tap(Activity a, int id) {
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown row at a list position (in a pull-to-refresh list, 1 is the first item under the header). */
    protected static View row(AbsListView l, int position) {
        l.setSelection(position);
        until(() -> l.getChildAt(position - l.getFirstVisiblePosition()) != null);
        return l.getChildAt(position - l.getFirstVisiblePosition());
    }

    /** Drags the list down from its top (refresh) or up at its bottom (next page). */
    protected static void pull(ListView l, boolean down) {
        for (int i = 0; i < l.getCount(); i++)
            l.scrollListBy(down ? -l.getHeight() : l.getHeight());
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        l.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, down ? 10 : 600, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, down ? 600 : 10, 0));
    }

    /** Picks an item of the one-column picker (OneLineDialog) showing now. */
    protected static void pick(String item) {
        ListView l = ShadowDialog.getLatestDialog().findViewById(R.id.lv_one_line);
        until(() -> l.getCount() > 0);
        for (int i = 0; i < l.getCount(); i++)
            if (item.equals(l.getItemAtPosition(i)))
                l.performItemClick(null, i, i);
    }

    /** Taps a row of a list in the dialog showing now (SelectDistrictDialog's provinces and cities). */
    protected static void pickRow(int listId, int position) {
        ListView l = ShadowDialog.getLatestDialog().findViewById(listId);
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    /** Presses the plate keyboard's keys, found by their labels. */
    protected static void pressKeys(Activity a, String... keys) {
        ViewGroup board = a.findViewById(android.R.id.content).findViewWithTag("plate_keyboard");
        for (String key : keys)
            key(board, key).performClick();
    }

    private static View key(ViewGroup board, String text) {
        for (int r = 0; r < board.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) board.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++)
                if (((TextView) row.getChildAt(k)).getText().toString().equals(text))
                    return row.getChildAt(k);
        }
        throw new AssertionError("no key " + text);
    }

    /** Drags the main screen's slider thumb (moveImageView) to the right end. */
    protected static void swipe(Activity main) {
        View v = main.findViewById(R.id.moveImageView);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, v.getWidth(), 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth(), 1, 0));
    }

    /** A real small JPEG file, as the gallery holds. */
    protected static String jpeg(String name) throws Exception {
        File f = File.createTempFile(name + "_photo", ".jpg");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getPath();
    }

    /** The phone's gallery holds one picture. */
    protected static void galleryWithOnePicture() throws Exception {
        Gallery.path = jpeg("gallery");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** In the picker (XinDeImageSelectActivity) that the screen opened, picks the gallery's picture and hands it back. */
    protected static void pickPicture(Activity screen) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        XinDeImageSelectActivity picker = Robolectric.buildActivity(XinDeImageSelectActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.lv_image_select);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.findViewById(R.id.tv_image_select_ok).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** An action called on the replacement's object directly, not through the app. */
    protected static JSONObject call(String action, String... fields) throws Exception {
        JSONObject in = new JSONObject().put("action", action);
        for (int i = 0; i < fields.length; i += 2)
            in.put(fields[i], fields[i + 1]);
        return backend.call(in, Collections.emptyMap());
    }

    /** Test-only: the Alipay stand-in answers paid ("9000"), or unpaid again. */
    protected static void alipayPaid(boolean paid) {
        PayTask.answer = PayTask.unpaid();
        if (paid) {
            PayTask.answer.put("resultStatus", "9000");
            PayTask.answer.put("memo", "");
        }
    }

    /** Sets the device's position and the address Android's Geocoder gives for it. */
    protected static void placeDevice(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setAddressLine(0, "北京市东城区东长安街");
        address.setLatitude(lat);
        address.setLongitude(lng);
        ShadowGeocoder geocoder = Shadow.extract(LocationClient.getGeocoder(app));
        geocoder.setFromLocation(Collections.singletonList(address));
    }

    /** Runs the main looper until the condition holds (the HTTP thread answers meanwhile). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                // the replacement's state changes before its answer reaches the app: let it land
                for (int i = 0; i < 5; i++) {
                    pause();
                    ShadowLooper.idleMainLooper();
                }
                return;
            }
            pause();
        }
        fail("condition not met in time");
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static void untilToast(String text) {
        until(() -> text.equals(toastText()));
    }

    /** Text of the latest toast, also of the app's own toast view (BaseActivity.showMessage). */
    protected static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null)
            return ShadowToast.getTextOfLatestToast();
        TextView tv = toast.getView().findViewById(R.id.txtToastContent);
        return tv == null ? ShadowToast.getTextOfLatestToast() : tv.getText().toString();
    }

    /** Every text the screen shows, in view order. */
    public static String screenText(Activity activity) {
        StringBuilder b = new StringBuilder();
        collect(activity.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
            b.append("[image]\n");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), b);
    }
}
