// Stand-in for the JPush SDK: no push service runs here. It keeps the alias it was given and
// confirms it on the main thread. A push message reaches the app as a broadcast of
// cn.jpush.android.intent.MESSAGE_RECEIVED with its text in EXTRA_MESSAGE (sent by a test in place
// of the service).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static String sAlias;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sAlias = alias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    public static String getAlias() {
        return sAlias;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
