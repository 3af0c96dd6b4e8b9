package com.bx.bx_tld;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.LocationClient;
import com.bx.bx_tld.entity.LoginStateEntity;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.Backend;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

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

    /** The main screen, as the driver's login opens it, once it holds his profile (1201004). */
    protected static MainActivity openMain(JSONObject driver) throws Exception {
        loginAs(driver);
        placeDevice(39.915, 116.404);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String own = driver.getString("invitecode");
        until(() -> own.equals(TldApplaction.get(main).getUserInfoEntity().getOwncode()));
        return main;
    }

    /** Starts, with the intent it sent, the screen that the given one opened last. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
