/*
 * A singleton that sends one HttpParams as a POST on a new background thread for each call, and
 * answers through the HttpCallBack on the main thread. Without file params the body is a
 * URL-encoded form; any file param switches the whole body to multipart, with text fields first,
 * then files, then the closing boundary. The body is built fully in memory so its length is known
 * before sending. Status 200 calls onSuccess, anything else calls onFailure with the status, and
 * onFinish follows either one.
 */
package com.bx.bx_tld.utils;

import android.os.Handler;
import android.os.Looper;

import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** POSTs the form of an HttpParams in the background and answers on the main thread. */
public class MyBxHttp {

    private static final MyBxHttp INSTANCE = new MyBxHttp();
    private static final String BOUNDARY = "----BxFormBoundary7d4a6d158c9";
    /**
     * Tied to the main looper so callbacks can touch views, whatever thread called post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MyBxHttp getBXhttp() {
        return INSTANCE;
    }

    public void post(final String url, final HttpParams params, final HttpCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when an exception occurs before a response code arrives; onFailure then
                // receives -1 and the exception text.
                int code = -1;
                String body;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    // The same emptiness check picks both the body and the Content-Type, so the
                    // two always agree.
                    byte[] data = params.getFileParams().isEmpty() ? form(params) : multipart(params);
                    conn.setRequestProperty("Content-Type", params.getFileParams().isEmpty()
                            ? "application/x-www-form-urlencoded; charset=UTF-8"
                            : "multipart/form-data; boundary=" + BOUNDARY);
                    // Sends a fixed Content-Length header instead of leaving the connection to
                    // buffer the body itself.
                    conn.setFixedLengthStreamingMode(data.length);
                    OutputStream os = conn.getOutputStream();
                    os.write(data);
                    os.close();
                    code = conn.getResponseCode();
                    // For status 400 and above the body is read from the error stream. When the
                    // chosen stream is null, the status message is used instead.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    body = in == null ? conn.getResponseMessage() : read(in);
                } catch (Exception e) {
                    body = e.toString();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final int status = code;
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any other success or redirect code, such as 201, also goes to onFailure.
                        if (status == HttpURLConnection.HTTP_OK) {
                            callBack.onSuccess(result);
                        } else {
                            callBack.onFailure(status, result);
                        }
                        callBack.onFinish();
                    }
                });
            }
        }).start();
    }

    private static byte[] form(HttpParams params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each key and value is percent-encoded as UTF-8, so a space becomes "+" and "a=b" becomes
        // "a%3Db".
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private static byte[] multipart(HttpParams params) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            // Each text part opens with the boundary line, a Content-Disposition header naming the
            // field, and a text/plain type, then a blank line before the value; the multipart
            // format requires CRLF line endings.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
            out.write(e.getValue().getBytes("UTF-8"));
            out.write("\r\n".getBytes("UTF-8"));
        }
        for (Map.Entry<String, byte[]> e : params.getFileParams().entrySet()) {
            // The key doubles as the file name with ".png" appended, while the declared type stays
            // application/octet-stream.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getKey() + ".png\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(e.getValue());
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The boundary with two trailing dashes closes the multipart body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        // The response is decoded as UTF-8 whatever charset the server declares.
        return bos.toString("UTF-8");
    }
}
