/*
 * Sends HTTP GET and POST requests for an Android app and returns the outcome as an HttpResponse
 * instead of throwing. doGet and doPost follow one path: openConnection picks a direct or proxied
 * connection from the active network, HTTPS connections get a freshly built SSLContext,
 * applyRequestSettings copies headers and timeouts, the body is read from the input or error
 * stream, and readResponseInfo copies the status and two headers. Failures become numeric codes
 * with canned bodies, and an SSL handshake failure sets a static flag that changes how the next
 * SSLContext is initialised. Every string constant is XOR-decoded once in the static initializer.
 */
package cn.jiguang.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jiguang.log.JLogger;
import cn.jiguang.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

public class HttpHelper {
    /**
     * Set by doGet or doPost when an SSLHandshakeException is caught and read by initSslContext on
     * the next HTTPS request; it is never reset, so every later context takes the other branch.
     */
    private static boolean sslHandshakeFailed;
    /**
     * Rebuilt by initSslContext before each HTTPS request; if building fails it keeps its previous
     * value, which may still be null, and the connection then keeps its default socket factory.
     */
    private static SSLContext sslContext;
    private static TrustManager trustManager;
    /**
     * Decoded constants indexed by the methods below: header names, network extra-info values, a
     * system service name, a permission name, the SSLContext protocol, log tags and messages,
     * error bodies, the POST method name and the date pattern.
     */
    private static final String[] strings;
    private static final SimpleDateFormat dateFormat;
    public static final String proxyHost;
    public static final String charset;

    /**
     * Returns without touching the connection if either argument is null; headers are applied
     * before timeouts.
     */
    private static void applyRequestSettings(HttpRequest request, HttpURLConnection connection) {
        if(request == null) {
            return;
        } else if(connection == null) {
            return;
        } else {
            Map headers = request.getHeaders();
            setRequestHeaders(headers, connection);
            // A negative timeout leaves the connection's default; zero is passed through, which
            // HttpURLConnection treats as no timeout.
            if(request.getConnectTimeout() >= 0) {
                connection.setConnectTimeout(request.getConnectTimeout());
            }

            if(request.getReadTimeout() >= 0) {
                connection.setReadTimeout(request.getReadTimeout());
            }

        }
    }

    public static void initSslContext() {
        try {
            // Both branches request the same protocol and pass null key and trust managers, so the
            // JSSE defaults apply; they differ only in whether init receives a new SecureRandom or
            // null, letting the provider choose its own source.
            if(sslHandshakeFailed) {
                // after a handshake failure, fall back to the platform's default trust
                sslContext = SSLContext.getInstance(strings[9]);
                sslContext.init(null, null, new SecureRandom());
            } else {
                // the platform's default trust checks the certificate; with no trust manager set, the host name too
                sslContext = SSLContext.getInstance(strings[9]);
                sslContext.init(null, null, null);
            }
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        } catch (KeyManagementException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes it; the caller
     * passes ownership of the stream.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int read;
        while((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

        in.close();
        return out.toByteArray();
    }

    /**
     * Must run after the request has been sent; getResponseCode sends it if nothing has yet, so
     * this also works when the body was not read.
     */
    private static void readResponseInfo(HttpURLConnection connection, HttpResponse response) throws IOException {
        if(connection == null) {
            return;
        }

        int responseCode = connection.getResponseCode();
        response.setResponseCode(responseCode);
        // Each header is read under one constant name and stored in the response under a different
        // one, so the stored keys need not match the wire names.
        String firstHeader = connection.getHeaderField(strings[2]);
        response.setHeader(strings[1], firstHeader);
        String secondHeader = connection.getHeaderField(strings[3]);
        response.setHeader(strings[0], secondHeader);
    }

    /**
     * Keys are appended as given and values are URL-encoded with the charset constant; a null or
     * empty map gives an empty string.
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("");
        if(params != null && params.size() > 0) {
            Iterator it = params.entrySet().iterator();

            try {
                while(it.hasNext()) {
                    Map.Entry en = (Map.Entry)it.next();
                    sb.append((String)en.getKey());
                    sb.append("");
                    sb.append(URLEncoder.encode((String)en.getValue(), charset));
                    // Checking hasNext after writing the value puts the second literal between
                    // entries only, never after the last.
                    if(it.hasNext()) {
                        sb.append("");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return sb.toString();
        } else {
            return sb.toString();
        }
    }

    /**
     * new URL throws MalformedURLException for a bad address, and the cast throws
     * ClassCastException if the scheme does not produce an HttpURLConnection; doGet and doPost map
     * these to 3004 and 3006.
     */
    public static HttpURLConnection openConnection(Context ctx, String url) throws IOException {
        URL u = new URL(url);
        URLConnection conn;
        NetworkInfo info;
        if(ctx != null) {
            PackageManager pm = ctx.getPackageManager();
            String packageName = ctx.getPackageName();
            int permission = pm.checkPermission(strings[8], packageName);
            // Zero is PackageManager.PERMISSION_GRANTED; without the permission, or with a null
            // Context, the connection is opened directly.
            if(permission == 0) {
                ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(strings[6]);
                info = connectivityManager.getActiveNetworkInfo();
                if(info != null) {
                    int networkType = info.getType();
                    // outside Wi-Fi, certain access points are reached through an HTTP proxy
                    if(networkType != 1) {
                        String extraInfo = info.getExtraInfo();
                        // The proxy is used only when the extra-info value equals one of three
                        // constants; a null value, no active network, or a Wi-Fi network falls
                        // through to a direct connection.
                        if(extraInfo != null && (extraInfo.equals(strings[4]) || extraInfo.equals(strings[5]) || extraInfo.equals(strings[7]))) {
                            // The proxy host comes from a decoded constant and its port is fixed
                            // at 80.
                            InetSocketAddress address = new InetSocketAddress(proxyHost, 80);
                            java.net.Proxy proxy = new java.net.Proxy(Proxy.Type.HTTP, address);
                            conn = u.openConnection(proxy);
                            return (HttpURLConnection)conn;
                        }
                    }
                }
            }
        }

        conn = u.openConnection();
        return (HttpURLConnection)conn;
    }

    /**
     * Does nothing when the map is null or empty or the connection is null; entries whose key
     * StringUtils.isEmpty rejects are skipped, and a repeated key replaces the earlier value
     * because setRequestProperty overwrites.
     */
    public static void setRequestHeaders(Map<String, String> header, HttpURLConnection conn) {
        if(header == null) {
            return;
        } else if(header.size() == 0) {
            return;
        } else if(conn == null) {
            return;
        } else {
            Iterator it = ((Map)header).entrySet().iterator();

            while(it.hasNext()) {
                Map.Entry en = (Map.Entry)it.next();
                if(!StringUtils.isEmpty((String)en.getKey())) {
                    conn.setRequestProperty((String)en.getKey(), (String)en.getValue());
                }
            }

        }
    }

    /**
     * Returns null only for a null request; otherwise it always returns a response carrying either
     * the server's status or one of the codes 2998, 3001 and 3003 to 3007.
     */
    public static HttpResponse doPost(Context ctx, HttpRequest request) {
        if(request == null) {
            return null;
        } else {
            HttpResponse response = new HttpResponse(request.getUrl());
            HttpURLConnection conn = null;

            try {
                try {
                    conn = openConnection(ctx, request.getUrl());
                    if(conn instanceof HttpsURLConnection) {
                        // The context is rebuilt on every HTTPS request, so a handshake failure
                        // recorded by an earlier call takes effect here.
                        initSslContext();
                        if(sslContext != null) {
                            ((HttpsURLConnection)conn).setSSLSocketFactory(sslContext.getSocketFactory());
                        }

                        if(trustManager != null) {
                            ((HttpsURLConnection)conn).setHostnameVerifier((HostnameVerifier)trustManager);
                        }
                    }

                    applyRequestSettings(request, conn);
                    conn.setRequestMethod(strings[21]);
                    // setDoOutput must be true before getOutputStream, or the body cannot be
                    // written.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    byte[] body = request.getBody();
                    if(body != null) {
                        OutputStream out = conn.getOutputStream();
                        out.write(body);
                    }

                    if(request.shouldReadResponse()) {
                        // For codes of 400 and above getInputStream throws, so the body comes from
                        // getErrorStream, which may be null; the body is then left unset.
                        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
                        byte[] bytes = in != null ? readAll(in) : null;
                        if(bytes != null) {
                            response.setResponseBody(new String(bytes, charset));
                        }
                    }

                    readResponseInfo(conn, response);
                } catch (MalformedURLException ex) {
                    JLogger.logError(strings[13], strings[11] + ex.getMessage());
                    response.setResponseCode(3004);
                    response.setResponseBody(strings[18]);
                } catch (IOException ex) {
                    // Code 2998 is the fallback for any IOException; the checks below replace it
                    // for three subclasses, for example a read timeout becomes 3001.
                    response.setResponseCode(2998);
                    response.setResponseBody(strings[19]);
                    if(ex instanceof SocketTimeoutException) {
                        response.setResponseCode(3001);
                        response.setResponseBody(strings[10]);
                    } else if(ex instanceof UnknownHostException) {
                        response.setResponseCode(3003);
                        response.setResponseBody(strings[12]);
                    } else if(ex instanceof SSLHandshakeException) {
                        response.setResponseCode(3005);
                        response.setResponseBody(strings[17]);
                        sslHandshakeFailed = true;
                    }

                    JLogger.logError(strings[13], strings[16] + ex.getMessage());
                } catch (Exception ex) {
                    JLogger.logError(strings[13], strings[15] + ex.getMessage());
                    response.setResponseCode(3006);
                    response.setResponseBody(strings[14] + ex.getMessage());
                } catch (StackOverflowError ex) {
                    JLogger.logError(strings[13], strings[20]);
                    response.setResponseCode(3007);
                    response.setResponseBody(strings[20]);
                }
            } finally {
                // Runs on success and on every caught failure, so the connection is always
                // released once opened.
                if(conn != null) {
                    conn.disconnect();
                }

            }

            return response;
        }
    }

    /**
     * Same flow and error codes as doPost, but no method is set, so HttpURLConnection's default of
     * GET is used, and no body is written.
     */
    public static HttpResponse doGet(Context ctx, HttpRequest request) {
        if(request == null) {
            return null;
        } else {
            HttpResponse response = new HttpResponse(request.getUrl());
            HttpURLConnection conn = null;

            try {
                try {
                    conn = openConnection(ctx, request.getUrl());
                    if(conn instanceof HttpsURLConnection) {
                        initSslContext();
                        if(sslContext != null) {
                            ((HttpsURLConnection)conn).setSSLSocketFactory(sslContext.getSocketFactory());
                        }

                        if(trustManager != null) {
                            ((HttpsURLConnection)conn).setHostnameVerifier((HostnameVerifier)trustManager);
                        }
                    }

                    applyRequestSettings(request, conn);
                    // When the body is not wanted, the request is still sent by getResponseCode
                    // inside readResponseInfo.
                    if(request.shouldReadResponse()) {
                        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
                        byte[] bytes = in != null ? readAll(in) : null;
                        if(bytes != null) {
                            response.setResponseBody(new String(bytes, charset));
                        }
                    }

                    readResponseInfo(conn, response);
                } catch (MalformedURLException ex) {
                    JLogger.logError(strings[13], strings[11] + ex.getMessage());
                    response.setResponseCode(3004);
                    response.setResponseBody(strings[18]);
                } catch (IOException ex) {
                    response.setResponseCode(2998);
                    response.setResponseBody(strings[19]);
                    if(ex instanceof SocketTimeoutException) {
                        response.setResponseCode(3001);
                        response.setResponseBody(strings[10]);
                    } else if(ex instanceof UnknownHostException) {
                        response.setResponseCode(3003);
                        response.setResponseBody(strings[12]);
                    } else if(ex instanceof SSLHandshakeException) {
                        response.setResponseCode(3005);
                        response.setResponseBody(strings[17]);
                        sslHandshakeFailed = true;
                    }

                    JLogger.logError(strings[13], strings[16] + ex.getMessage());
                } catch (Exception ex) {
                    JLogger.logError(strings[13], strings[15] + ex.getMessage());
                    response.setResponseCode(3006);
                    response.setResponseBody(strings[14] + ex.getMessage());
                } catch (StackOverflowError ex) {
                    JLogger.logError(strings[13], strings[20]);
                    response.setResponseCode(3007);
                    response.setResponseBody(strings[20]);
                }
            } finally {
                if(conn != null) {
                    conn.disconnect();
                }

            }

            return response;
        }
    }

    // reverses the per-character XOR applied to the constant strings
    private static String decode(String value) {
        // The key cycles through 1, 5, 121, 102, 108 by position; for example the character at
        // index 7 uses 7 % 5 = 2 and is XORed with 121. Applying the same XOR twice restores the
        // input.
        char[] chars = value.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            switch(index % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 108;
                    break;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        } while(index < length);

        // intern returns the canonical String instance for equal contents.
        return new String(chars).intern();
    }

    static {
        // Runs once at class load, before any method can use the constants.
        proxyHost = decode("");
        charset = decode("");
        String[] values = new String[23];
        values[0] = decode("");
        values[1] = decode("");
        values[2] = decode("");
        values[3] = decode("");
        values[4] = decode("");
        values[5] = decode("");
        values[6] = decode("");
        values[7] = decode("");
        values[8] = decode("");
        values[9] = decode("");
        values[10] = decode("");
        values[11] = decode("");
        values[12] = decode("");
        values[13] = decode("");
        values[14] = decode("");
        values[15] = decode("");
        values[16] = decode("");
        values[17] = decode("");
        values[18] = decode("");
        values[19] = decode("");
        values[20] = decode("");
        values[21] = decode("");
        values[22] = decode("");
        // strings is assigned before the date format is built, because the pattern is read from
        // strings[22].
        strings = values;
        // Locale.ENGLISH keeps month and day names independent of the device's locale.
        dateFormat = new SimpleDateFormat(strings[22], Locale.ENGLISH);
    }
}
