/*
 * Backend replacement (stand-in for the freight service's server, which is not available here).
 * The app POSTs a form field "bxjson" holding a *Client entity's JSON (plus multipart images);
 * the answer is {status, message, results}: success turns the action's leading 1 into 2, a
 * failure into 4. State lives in memory, seeded from seed.json beside this file; the actions
 * (UserActions, OrderActions) read and change it. The server answers proxy-form requests and
 * CONNECT tunnels, so start() points the JVM's http(s) proxy settings at it and every URL the app
 * names (hosts under .example) reaches it unchanged.
 */
package com.bx.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * All state lives in this one object, and call() is synchronized on it, so actions run one at a
 * time even though every connection is served on its own thread.
 */
public class Backend {

    /** Status for a token that names no driver: TldApplaction.loginState sends the user to login. */
    public static final String SESSION_GONE = "4000001";

    /**
     * The value a handler returns goes under results, and null leaves results out; a thrown
     * Refusal or any other exception turns into a failure status.
     */
    public interface Action {
        Object run(Call call) throws Exception;
    }

    /** A refused call: status 4xxxxxx (or the given one) with a message the app shows. */
    public static class Refusal extends Exception {
        /**
         * Null means call() builds the failure code from the action itself.
         */
        final String status;

        public Refusal(String message) {
            this(null, message);
        }

        public Refusal(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: the bxjson fields, the uploaded files and the backend. */
    public class Call {
        /**
         * The parsed bxjson object, which str() reads with an empty-string fallback.
         */
        public final JSONObject in;
        /**
         * When the call comes through answer(), this holds every parsed form field by name as raw
         * bytes, bxjson included, and file parts keep their bytes unchanged.
         */
        public final Map<String, byte[]> files;
        /** Keys the reply carries beside results (some Service entities read them at the top level). */
        public final JSONObject top = new JSONObject();

        Call(JSONObject in, Map<String, byte[]> files) {
            this.in = in;
            this.files = files;
        }

        /**
         * A missing key gives the empty string, and other values give their string form, so a
         * stored number 5 reads as "5".
         */
        public String str(String key) {
            return in.optString(key, "");
        }

        /** The driver that the authCode names; an unknown token ends the session. */
        public JSONObject driver() throws Refusal, JSONException {
            // find compares values as strings, so an empty authCode would match a driver saved
            // with an empty token; the isEmpty test refuses that case as well.
            JSONObject d = find("drivers", "token", str("authCode"));
            if (d == null || str("authCode").isEmpty())
                throw new Refusal(SESSION_GONE, "登录已失效,请重新登录");
            return d;
        }
    }

    /**
     * The whole in-memory store: named arrays, plus the nextIds and codes maps. Handlers change it
     * in place.
     */
    public final JSONObject state;
    /**
     * Filled through on() while the constructor runs; a later on() with the same code replaces the
     * earlier handler.
     */
    private final Map<String, Action> actions = new HashMap<>();
    private final Random random = new Random();
    private ServerSocket server;
    private SSLContext tls;
    /** Actions that came over plain HTTP, not through a TLS tunnel. */
    public final List<String> plainCalls = Collections.synchronizedList(new ArrayList<>());

    public Backend() throws Exception {
        // The seed is read from the classpath beside this class; if the resource is absent,
        // getResourceAsStream gives null and construction fails.
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            state = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        UserActions.register(this);
        OrderActions.register(this);
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    // ---- state helpers -------------------------------------------------------------------

    public JSONArray list(String name) throws JSONException {
        // Creates a missing array and stores it in state, so anything appended to the returned
        // array is kept.
        JSONArray a = state.optJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            state.put(name, a);
        }
        return a;
    }

    /**
     * A null key matches every element. Otherwise both sides compare as strings, so a stored
     * number 1001 matches the value "1001", and an element without the key never matches.
     */
    public List<JSONObject> all(String name, String key, Object value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray a = list(name);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (key == null || String.valueOf(value).equals(o.opt(key) == null ? null : String.valueOf(o.opt(key))))
                found.add(o);
        }
        return found;
    }

    /**
     * Gives the first match in array order, or null.
     */
    public JSONObject find(String name, String key, Object value) throws JSONException {
        List<JSONObject> found = all(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public JSONObject add(String name, JSONObject item) throws JSONException {
        // An item that already has an id keeps it, so seeded ids are not renumbered.
        if (!item.has("id"))
            item.put("id", nextId(name));
        list(name).put(item);
        return item;
    }

    /**
     * Each name counts up from 1000: the first nextId("files") gives "1000" and stores 1001. It
     * shares the Backend lock with call().
     */
    public synchronized String nextId(String name) throws JSONException {
        JSONObject ids = map("nextIds");
        int id = ids.optInt(name, 1000);
        ids.put(name, id + 1);
        return String.valueOf(id);
    }

    /**
     * Uses the JVM's default time zone.
     */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public String token() {
        // Joins 64 random bits with the nanosecond clock, both in hex. The length varies because
        // toHexString drops leading zeros.
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    /** Issues an auth code for a phone and purpose; the "SMS" goes to the server's log. */
    public void issueCode(String phone, String flag) throws JSONException {
        // The code is always six digits, padded with zeros, so 42 becomes "000042".
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        // The key combines phone and purpose, so a new code for the same pair replaces the old
        // one.
        map("codes").put(phone + ":" + flag, code);
        System.out.println("[SMS " + phone + "] 您的验证码是 " + code);
    }

    public String code(String phone, String flag) throws JSONException {
        // Gives null when no code was issued for that pair.
        return map("codes").optString(phone + ":" + flag, null);
    }

    /**
     * Same lazy-create pattern as list(), but for objects.
     */
    private JSONObject map(String name) throws JSONException {
        JSONObject o = state.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            state.put(name, o);
        }
        return o;
    }

    /** Keeps an uploaded picture and gives the URL that serves it. */
    public String saveFile(byte[] data) throws JSONException {
        // Names come from the files counter, so the first upload is 1000.jpg.
        return saveFile(nextId("files") + ".jpg", data);
    }

    /** Keeps a file under its own name (a version's package) and gives the URL that serves it. */
    public String saveFile(String name, byte[] data) {
        // Saving under an existing name overwrites it. Files live only in this map and answer()
        // serves them under /files/.
        files.put(name, data);
        return "http://files.example/files/" + name;
    }

    /**
     * Kept outside state, so uploads never appear in the JSON store.
     */
    private final Map<String, byte[]> files = new HashMap<>();

    // ---- HTTP ------------------------------------------------------------------------------

    /** Starts on a free port of this machine and points the JVM's proxy settings at it. */
    public static Backend start() throws Exception {
        Backend b = new Backend();
        // Port 0 lets the system pick a free port.
        b.listen(0);
        String port = String.valueOf(b.port());
        // Both proxy pairs name the same port: plain requests arrive in proxy form and https ones
        // as CONNECT tunnels, which serve() tells apart.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        // Replaces the JVM-wide default context and the HttpsURLConnection factory with one that
        // accepts the generated certificate, so handshakes inside tunnels complete.
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, b.trust(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        return b;
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        // Listens on port 8080 unless a port is given as the first argument.
        b.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on 127.0.0.1:" + b.port()
                + " (use it as the http and https proxy)");
        // The accept thread is a daemon, so the main thread has to stay alive; joining itself
        // never returns.
        Thread.currentThread().join(); // serves until stopped
    }

    public int port() {
        return server.getLocalPort();
    }

    private KeyStore keys;

    /** A self-signed certificate for the https hosts the app names, made with the JDK's keytool. */
    private synchronized KeyStore keys() throws Exception {
        if (keys == null) {
            // createTempFile reserves a unique name; deleting that file and making a directory in
            // its place gives a fresh folder.
            File dir = File.createTempFile("bx-tls", "");
            dir.delete();
            dir.mkdirs();
            File store = new File(dir, "tls.p12");
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "bx", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=example", "-ext", "SAN=dns:service.example,dns:goods.example,dns:api.example,"
                    + "dns:shipping.example,dns:freight.example,dns:api.freight.example,dns:app.freight.example,"
                    + "dns:goods.freight.example,dns:service.freight.example,dns:goods.app-server.example,"
                    + "dns:goods.server.example",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "changeit")
                    .redirectErrorStream(true).start();
            // Draining keytool's output before waitFor keeps the process from blocking on a full
            // pipe.
            p.getInputStream().readAllBytes();
            p.waitFor();
            keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, "changeit".toCharArray());
            }
        }
        return keys;
    }

    /**
     * Builds an in-memory keystore holding only the generated certificate, so the returned
     * managers accept chains anchored at it.
     */
    private javax.net.ssl.TrustManager[] trust() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("bx", keys().getCertificate("bx"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        return tmf.getTrustManagers();
    }

    /**
     * keys() must succeed before the socket opens. The socket binds to loopback only, with a
     * backlog of 50.
     */
    public void listen(int port) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys(), "changeit".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // The loop ends when accept throws, as it does once the socket is closed. Every worker is
        // a daemon, so open connections do not keep the JVM alive.
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread worker = new Thread(() -> serve(s), "backend-call");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Handles one request per connection: replies carry Connection: close and the socket closes
     * when answer() returns.
     */
    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            // For CONNECT, the tunnel is confirmed first, then the same socket is wrapped in TLS
            // and the real request is read from inside it.
            if ("CONNECT".equals(line[0])) {
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // The target is host:port; the port must be numeric or parseInt throws, and the
                // error is only printed.
                String[] hostPort = line[1].split(":");
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, hostPort[0],
                        Integer.parseInt(hostPort[1]), true);
                // Server mode is set because a socket layered on an existing connection would
                // otherwise act as the TLS client.
                ssl.setUseClientMode(false);
                in = new BufferedInputStream(ssl.getInputStream());
                line = readLine(in).split(" ");
                headers = readHeaders(in);
                answer(line, headers, in, ssl.getOutputStream());
            } else {
                // Only unencrypted requests whose target contains /service.do are recorded.
                if (line[1].contains("/service.do"))
                    plainCalls.add(line[1]);
                answer(line, headers, in, socket.getOutputStream());
            }
        } catch (Exception e) {
            // Errors are only printed; the try-with-resources still closes the socket.
            e.printStackTrace();
        }
    }

    private void answer(String[] line, Map<String, String> headers, InputStream in, OutputStream out)
            throws Exception {
        String target = line[1];
        // A proxy-form target keeps everything from the first slash after the host, so the scheme
        // and host are dropped and the query is kept.
        if (target.startsWith("http")) // proxy form: http://host/path?query
            target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        // The body is read on every route, so the request is fully consumed before replying.
        byte[] body = readBody(in, headers);
        String type = "application/json;charset=UTF-8";
        byte[] reply;
        // substring(7) drops the "/files/" prefix. An unknown file name falls through to the
        // action branch.
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            reply = files.get(path.substring(7));
        } else if (path.startsWith("/base/")) {
            type = "text/html;charset=UTF-8";
            reply = ("<html><head><title>" + path + "</title></head><body><h1>" + target
                    + "</h1><p>货运司机服务</p><a href=\"tel:4000000000\">客服电话</a></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            // Header names are lowercased in readHeaders. A missing content-type gives "", which
            // is parsed as urlencoded.
            Map<String, byte[]> fields = parseBody(body, headers.getOrDefault("content-type", ""));
            // Without bxjson the call is {}, so the action is empty and call() answers with status
            // "4" as an unknown request.
            String json = new String(fields.getOrDefault("bxjson", "{}".getBytes()), StandardCharsets.UTF_8);
            reply = call(new JSONObject(json), fields).toString().getBytes(StandardCharsets.UTF_8);
        }
        // The HTTP status is always 200; success or failure lives in the JSON status field.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + reply.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(reply);
        out.flush();
    }

    /** Runs one action on the state and gives the JSON answer. */
    public synchronized JSONObject call(JSONObject in, Map<String, byte[]> files) throws JSONException {
        String action = in.optString("action", "");
        // The failure code swaps the first character for 4: action "1234" fails as "4234" and
        // succeeds as "2234".
        String failed = "4" + (action.isEmpty() ? "" : action.substring(1));
        JSONObject reply = new JSONObject();
        Action handler = actions.get(action);
        try {
            if (handler == null)
                throw new Refusal("未知请求");
            Call call = new Call(in, files);
            Object results = handler.run(call);
            reply.put("status", "2" + action.substring(1));
            reply.put("message", "成功");
            if (results != null)
                reply.put("results", results);
            // Top keys are copied last, so a top key named status or message overwrites the value
            // set above.
            for (java.util.Iterator<String> k = call.top.keys(); k.hasNext(); ) {
                String key = k.next();
                reply.put(key, call.top.get(key));
            }
        } catch (Refusal r) {
            // A Refusal's own status wins over the derived code; SESSION_GONE is one such status.
            reply.put("status", r.status != null ? r.status : failed);
            reply.put("message", r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("status", failed);
            reply.put("message", "服务器错误");
        }
        System.out.println("[backend] " + in + " -> " + reply);
        return reply;
    }

    /**
     * Reads bytes up to LF and drops every CR. At end of stream it returns what it has, "" when
     * nothing was read, and that ends readHeaders.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n')
            if (c != '\r')
                b.write(c);
        return b.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new HashMap<>();
        // Headers end at the first blank line. A repeated header keeps its last value.
        for (String l = readLine(in); !l.isEmpty(); l = readLine(in)) {
            int colon = l.indexOf(':');
            // A line without a colon, or one starting with it, is skipped.
            if (colon > 0)
                h.put(l.substring(0, colon).trim().toLowerCase(Locale.ROOT), l.substring(colon + 1).trim());
        }
        return h;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        // Content-Length is used first; with neither it nor chunked encoding the body is empty,
        // and nothing is read to end of stream.
        if (headers.containsKey("content-length"))
            return in.readNBytes(Integer.parseInt(headers.get("content-length")));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            // The chunk size is hex before any ';', so "1a" reads 26 bytes. The readLine after
            // each chunk consumes its trailing CRLF, and size 0 stops the loop.
            for (int n; (n = Integer.parseInt(readLine(in).trim().split(";")[0], 16)) > 0; readLine(in))
                b.write(in.readNBytes(n));
            // Consumes the single line after the last chunk.
            readLine(in);
        }
        return b.toByteArray();
    }

    /** Form fields of a urlencoded or multipart body; a file part keeps its bytes. */
    static Map<String, byte[]> parseBody(byte[] body, String type) throws IOException {
        Map<String, byte[]> fields = new HashMap<>();
        if (type.startsWith("multipart/")) {
            // The boundary parameter has its quotes removed and gets a "--" prefix, because
            // delimiter lines in the body carry one.
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                    .getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
                int next = indexOf(body, boundary, start + boundary.length);
                // The closing delimiter has no boundary after it, so the loop stops there.
                if (headEnd < 0 || next < 0)
                    break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    // The name runs up to the next quote; a filename attribute is ignored.
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    // The value runs from after the blank line to two bytes before the next
                    // boundary, which drops the CRLF before it: with the blank line ending at 100
                    // and the next boundary at 110, 110−2−104 gives 4 bytes copied from 104.
                    byte[] value = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                    System.arraycopy(body, headEnd + 4, value, 0, value.length);
                    fields.put(name, value);
                }
                start = next;
            }
        } else {
            // Pairs split on &, and a pair with no = or an empty name is skipped. When a name
            // repeats, the later value wins.
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes(StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /**
     * A naive byte search that gives -1 when part is longer than what remains after from.
     */
    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++)
                if (data[i + j] != part[j])
                    continue outer;
            return i;
        }
        return -1;
    }
}
