/*
 * Performs one HTTP GET or form POST against a URL fixed at construction and returns the body
 * decoded as text. The constructor resolves a relative api path against AppConstants.appRootUrl
 * and appends an elapsed-realtime timestamp. Each request opens an HttpURLConnection, applies
 * timeouts and fixed client headers, records the status and server time into an optional
 * ResponseInfo, and throws for any status other than 200. The body is inflated from gzip and, when
 * either of two flag headers is set, decrypted before it is read whole. Every failure, checked or
 * not, is rethrown unchanged through sneakyThrow.
 */
package com.obsario.program;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicNameValuePair;

/** 默认请求执行器
 */
class DefaultRequestExecutor implements RequestExecutor {

    /**
     * Static, so every instance sends the same value as the usid header.
     */
    private static String sessionId = "";
    private Context context;
    /**
     * Built once by init, timestamp suffix included; get and post both reuse it.
     */
    private String url;
    /**
     * Used both to decode response bytes and to URL-encode POST form fields.
     */
    private String charset = "UTF-8";

    /**
     * Algorithm and transformation names passed to SecretKeyFactory and Cipher in
     * openResponseStream.
     */
    private static final String keyAlgorithm = new String(new byte[] {});
    private static final String cipherName = new String(new byte[] {});
    /**
     * Names of the two response headers that switch decryption on; primaryHeader is checked first.
     */
    static final byte[] primaryHeader = new byte[] {};
    static final byte[] secondaryHeader = new byte[] {};

    /**
     * Builds the stream the body is read from. The raw stream is wrapped in GZIP inflation when
     * Content-Encoding is gzip, then in a CipherInputStream when a flag header has a non-empty
     * value. Because the cipher wraps the gzip layer, bytes are inflated first and decrypted
     * second.
     */
    private InputStream openResponseStream(HttpURLConnection uc) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {
        InputStream in = uc.getInputStream();

        // The instanceof check avoids wrapping twice when the connection already returned a
        // GZIPInputStream.
        if ("gzip".equals(uc.getHeaderField("Content-Encoding")) && !(in instanceof GZIPInputStream)) {
            in = new GZIPInputStream(in);
        }
        String flagStr = uc.getHeaderField(new String(primaryHeader));
        if (StringUtils.isNotEmpty(flagStr)) {
            SecretKeyFactory sf = SecretKeyFactory.getInstance(keyAlgorithm);
            SecretKey sk = sf.generateSecret(new DESedeKeySpec(new byte[] {}));

            Cipher cipher = Cipher.getInstance(cipherName);
            cipher.init(Cipher.DECRYPT_MODE, sk);
            in = new CipherInputStream(in, cipher);
        } else {
            // The secondary header is consulted only when the primary one is missing or empty.
            // Both paths build the same decryption, so at most one cipher layer is added.
            flagStr = uc.getHeaderField(new String(secondaryHeader));
            if (StringUtils.isNotEmpty(flagStr)) {
                SecretKeyFactory sf = SecretKeyFactory.getInstance(keyAlgorithm);
                SecretKey sk = sf.generateSecret(new DESedeKeySpec(new byte[] {}));

                Cipher cipher = Cipher.getInstance(cipherName);
                cipher.init(Cipher.DECRYPT_MODE, sk);
                in = new CipherInputStream(in, cipher);
            }
        }
        return in;
    }

    public DefaultRequestExecutor(Context ctx, String api) {
        init(ctx, api);
    }

    private void init(Context ctx, String api) {
        this.context = ctx;
        if (api.startsWith("http://") || api.startsWith("https://")) {
            this.url = api;
        } else {
            this.url = AppConstants.appRootUrl + api;
        }
        // Milliseconds since boot, so URLs built at different moments differ and a cache keyed on
        // the URL cannot return an earlier reply.
        long timestamp = SystemClock.elapsedRealtime();
        if (this.url.contains("?")) {
            this.url += "" + timestamp;
        } else {
            this.url += "" + timestamp;
        }
    }

    /**
     * Configures a connection before it connects. The pair gives the connect timeout (first) and
     * the read timeout (second) in milliseconds; null means 10 s connect and 20 s read. It then
     * sets the identification headers and no-cache directives. It must run before getResponseCode
     * or getOutputStream, because URLConnection rejects request properties once connected.
     */
    private void applyHeaders(URLConnection uc, IntPair timeouts) {
        if (timeouts != null) {
            uc.setConnectTimeout(timeouts.first);
            uc.setReadTimeout(timeouts.second);
        } else {
            uc.setConnectTimeout(10000);
            uc.setReadTimeout(20000);
        }
        uc.setRequestProperty("Accept-Encoding", "gzip, deflate");// 告诉服务器接受gzip/deflate压缩数据
        uc.setRequestProperty("Accept", "*/*");
        uc.setRequestProperty("Cache-Control", "no-cache");
        uc.setRequestProperty("Pragma", "no-cache");
        setNamedHeader(uc, "", "android");
        // osver, model, uid, usid and module identify the device, the session and the client build
        // to the server.
        uc.setRequestProperty("osver", Build.VERSION.RELEASE);
        uc.setRequestProperty("model", HttpClient.getDeviceName());
        uc.setRequestProperty("uid", DeviceIds.getUid(context));
        uc.setRequestProperty("usid", sessionId);
        uc.setRequestProperty("module", "sample-channel-2014-10-21");
        setNamedHeader(uc, "", HttpClient.getUserAgent(context));
        uc.setUseCaches(false);
    }

    /** Sets a header whose name is hidden in this tree; while the name is blank it is left out: a header with no name is not valid HTTP and the request would be refused. */
    private static void setNamedHeader(URLConnection uc, String name, String value) {
        if (name.length() > 0) {
            uc.setRequestProperty(name, value);
        }
    }

    /**
     * Parses a response header as an HTTP date and returns epoch milliseconds. A missing or
     * unparsable header leaves 0, which callers then see in ResponseInfo.serverTime.
     */
    private long parseServerTime(HttpURLConnection uc) {
        long serverTime = 0;
        String date = uc.getHeaderField(new String(new byte[] {}));
        try {
            serverTime = DateUtils.parseDate(date).getTime();
        } catch (Exception e) {
            // ignore if no server time can be got.
        }
        return serverTime;
    }

    /**
     * Sends the request with the caller's timeouts and reads the whole body as text. Status and
     * server time go into info before the status check, so info is filled even when a non-200
     * reply makes this throw.
     */
    @Override
    public String get(IntPair timeouts, ResponseInfo info) {
        try {
            InputStream in = null;
            HttpGet request = new HttpGet(url);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) request.getURI().toURL().openConnection();
                applyHeaders(conn, timeouts);
                int result = conn.getResponseCode();
                if (info != null) {
                    info.status = result;
                    info.serverTime = parseServerTime(conn);
                }
                if (result != HttpURLConnection.HTTP_OK) {
                    throw new Exception("");
                }
                in = openResponseStream(conn);
                byte[] datas = StreamUtils2.readAllBytes(in);
                return new String(datas, charset);
            } finally {
                PermissionUtil.closeQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns, so this throw only tells the compiler the method cannot
            // fall through.
            throw DefaultRequestExecutor.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * Each map entry becomes a form field. The key is turned into a string by concatenation, so a
     * null key becomes "null"; the value goes through StringUtils.toStringOrEmpty. HttpPost only
     * carries the URL and entity here: the request is actually sent through HttpURLConnection,
     * which gets the entity bytes on its output stream. Timeouts are the 10 s and 20 s defaults
     * because null is passed.
     */
    @Override
    public String post(Map params, ResponseInfo info) {
        try {
            String flag = "";
            InputStream in = null;
            OutputStream os = null;
            HttpPost request = new HttpPost(url);
            List<NameValuePair> datas = new ArrayList<NameValuePair>();
            if (params != null) {
                Iterator<Map.Entry<Object, Object>> it = params.entrySet().iterator();
                Map.Entry<Object, Object> entry;
                while (it.hasNext()) {
                    entry = it.next();
                    NameValuePair nvp = new BasicNameValuePair("" + entry.getKey(), StringUtils
                            .toStringOrEmpty(entry.getValue()));
                    datas.add(nvp);
                }
                if (charset != null) {
                    UrlEncodedFormEntity e = new UrlEncodedFormEntity(datas, charset);
                    request.setEntity(e);
                } else {
                    request.setEntity(new UrlEncodedFormEntity(datas));
                }
            }
            HttpURLConnection conn = null;
            HttpEntity entity = null;
            try {
                conn = (HttpURLConnection) request.getURI().toURL().openConnection();
                applyHeaders(conn, null);
                // The method and Content-Type must be set before getOutputStream, which connects.
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=utf-8");

                entity = request.getEntity();
                // With null params no entity exists, so nothing is written to the connection.
                if (entity != null) {
                    conn.setDoOutput(true);
                    os = conn.getOutputStream();
                    entity.writeTo(os);
                    os.flush();
                    // Closing here completes the body before getResponseCode; the finally block
                    // closes the stream again quietly.
                    os.close();
                }
                int result = conn.getResponseCode();
                if (info != null) {
                    info.status = result;
                    info.serverTime = parseServerTime(conn);
                }
                if (result != HttpURLConnection.HTTP_OK) {
                    // Unlike get, a non-200 status raises ResponseCodeException, which callers can
                    // catch by class.
                    throw new ResponseCodeException("");
                }
                in = openResponseStream(conn);
                byte[] elements = StreamUtils2.readAllBytes(in);
                flag = new String(elements, charset);
            } finally {
                PermissionUtil.closeQuietly(in);
                PermissionUtil.closeQuietly(os);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return flag;
        } catch (Throwable t) {
            throw DefaultRequestExecutor.<RuntimeException>sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable unchanged, also when it is a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler allows checked
        // exceptions through. The cast is unchecked and erased, so no ClassCastException occurs.
        throw (T) t;
    }

}
