package com.bx.bx_tld;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would (README): the backend replacement runs, the proxy settings
 * point at it, the MAIN/LAUNCHER intent opens its activity, and the screen's texts are printed.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launcher).setup().get();
        until(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName() + " (backend replacement on 127.0.0.1:"
                + backend.port() + ") ==\n" + screenText(screen));
    }
}
