/*
 * Downloads a file from a URL into the app's cache directory on a background thread, then opens
 * the system installer with it on the main thread. An IO failure during the download is logged and
 * ends the run, so the installer opens only after the copy loop has reached end of stream.
 */
package com.bx.bx_tld.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** 版本更新: downloads the package at url and hands it to the system installer. */
public class UpData {

    private final Context mContext;
    private final String url;

    public UpData(Context context, String url) {
        this.mContext = context;
        this.url = url;
    }

    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The fixed name means each download overwrites the previous one.
                final File file = new File(mContext.getCacheDir(), "update.apk");
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = new URL(url).openStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs on both paths; the return in the catch still closes the streams first.
                    closeQuietly(out);
                    closeQuietly(in);
                }
                // The installer is started on the main looper only after both streams are closed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }
        }).start();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private void install(File file) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // READ_URI permission lets the installer open the content URI. NEW_TASK is needed because
        // mContext need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
