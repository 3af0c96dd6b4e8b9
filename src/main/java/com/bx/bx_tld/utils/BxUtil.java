/*
 * Static helpers for screens: dp-to-pixel conversion, reading a picture downsampled and turned
 * upright by its EXIF orientation, creating the loading dialog, the device's first non-loopback
 * IPv4 address, and the version name. reviewPicRotate takes a bitmap decoded from a path together
 * with that same path, reads the rotation through getBitmapDegree, and rotates only when the
 * rotation is not 0.
 */
package com.bx.bx_tld.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.bx.bx_tld.dialog.LoadingDialog;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class BxUtil {

    /** Longest side, in pixels, of a picture read by BitmapScale. */
    private static final int MAX_SIDE = 1024;

    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28 px rather than 27.
        return (int) (dp * scale + 0.5f);
    }

    /** Reads the picture at path scaled down so its longest side is at most MAX_SIDE. */
    public static Bitmap BitmapScale(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and does not allocate any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size until the longest side fits. For a 4000x3000 picture: 4000 >
        // 1024 gives 2, 2000 > 1024 gives 4, and 1000 fits, so the picture decodes at about
        // 1000x750. An unreadable file leaves the sizes at -1, so the loop does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 读取图片的旋转角度 */
    public static int getBitmapDegree(String path) {
        try {
            // Orientations other than the three plain rotations, such as mirrored ones, fall to 0.
            // A file whose EXIF cannot be read also counts as upright.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 将图片按照角度旋转 */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The true argument asks for filtering, which smooths the pixels while they are rotated.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /** Turns a picture upright by the rotation recorded in its file. */
    public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
        int degree = getBitmapDegree(path);
        // At 0 degrees the same bitmap object comes back unchanged, with no copy made.
        return degree == 0 ? bitmap : rotateBitmapByDegree(bitmap, degree);
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        return new LoadingDialog(context, msg);
    }

    /** 获取本机IPv4地址 */
    public static String getHostIP() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addresses = nis.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped. The first match in interface order
                    // is returned, and "" is returned when there is none or the interfaces cannot
                    // be listed.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 当前版本名称 */
    public static String getVersion(Context context) {
        return APKVersionCodeUtils.getVerName(context);
    }
}
