/*
 * Sends Volley requests to the app's server and turns every outcome (no network, build failure,
 * HTTP error, bad JSON, good reply) into one BaseBean handed to a Requester callback. `init` must
 * run first because `post`, `get` and the network check all use the static context and queue. Both
 * `post` and `get` check the network, queue a StringRequest whose listeners parse the reply with
 * the shared Gson, and record the request in `nets` so `cancel` can stop it later. Callers then
 * pass the bean to `isSuccee`, which also checks the server's errCode and shows toasts.
 */
package com.melnefen.kqservicecar.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpManager {

    public static final String TAG = "HttpManager";

    /**
     * Set only by init; isNetworkAvailable dereferences it, so any request made before init fails
     * with a NullPointerException.
     */
    public static Context context;
    public static RequestQueue queues;
    /**
     * Every queued request is appended here, and entries leave only through cancel, so finished
     * requests stay listed until the next cancel.
     */
    public static List<StringRequest> nets = new ArrayList<>();
    public static Gson gson = new Gson();


    public static void init(Context con) {
        context = con;
        queues = Volley.newRequestQueue(con);
    }

    /**
     * Takes requests off the head and cancels each, which leaves the list empty; Volley does not
     * deliver replies for cancelled requests, so their Requesters are not called back.
     */
    public static void cancel() {
        while (!nets.isEmpty()) {
            nets.remove(0).cancel();
        }
    }

    /**
     * The map must hold a "url" entry, which is passed through AppConfig.server to form the
     * endpoint and is also sent as a form field with the other entries. Reply parsing, HTTP errors
     * and construction exceptions all end in requester.RequestData.
     */
    public static void post(final Map<String, String> out, final Class<?> classOfT, Requester requester) {
        if (cheackNet(requester)) {
            try {
                StringRequest request = new StringRequest(Request.Method.POST, AppConfig.server(out.get("url")), getsucceedListener(classOfT, requester, out.get("url")), getErrorListener(requester, out.get("url"))) {
                    // Volley calls this when it builds the POST body, so the login fields reflect
                    // the account state at send time. They are written into the caller's map.
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        if (AccountHelper.isLogin()) {
                            out.put("asign", AccountHelper.getUser().getAuthAsignStr());
                            out.put("version", "A" + App.getVersionName());
                        }
                        return out;
                    }
                };
                // 3000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 3000
                // ms: about 6 s at most.
                request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
                queues.add(request);
                nets.add(request);
            } catch (Exception e) {
                // Failures while building or queueing are reported synchronously, before post
                // returns, with the exception message as errorInfo.
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = e.getMessage();
                in.requestSucceeUrl = out.get("url");
                requester.RequestData(in);
            }

        }
    }

    public static void get(final Map<String, String> out, final Class<?> classOfT, Requester requester) {
        if (cheackNet(requester)) {
            try {
                // The login fields go into the map before the URL is built, so they end up in the
                // query string.
                if (AccountHelper.isLogin()) {
                    out.put("asign", AccountHelper.getUser().getAuthAsignStr());
                    out.put("version", "A" + App.getVersionName());
                }
                StringRequest request = new StringRequest(Request.Method.GET, buildGetUrl(AppConfig.server(out.get("url")), out), getsucceedListener(classOfT, requester, out.get("url")), getErrorListener(requester, out.get("url"))) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        if (AccountHelper.isLogin()) {
                            out.put("asign", AccountHelper.getUser().getAuthAsignStr());
                            out.put("version", "A" + App.getVersionName());
                        }
                        return out;
                    }
                };
                request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
                queues.add(request);
                nets.add(request);
            } catch (Exception e) {
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = e.getMessage();
                in.requestSucceeUrl = out.get("url");
                requester.RequestData(in);
            }
        }
    }

    private static String buildGetUrl(String base, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static Response.Listener<String> getsucceedListener(final Class<?> classOfT, final Requester requester, final String url) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Gson yields null for an empty reply, and a classOfT that is not a BaseBean type
                // makes the cast throw; both cases fall into the null branch below.
                BaseBean in = null;
                try {
                    in = (BaseBean) gson.fromJson(result, classOfT);
                } catch (Exception e) {
                }
                if (in == null) {
                    in = new BaseBean();
                    in.isSuccee = false;
                    in.errorInfo = "";
                    in.requestSucceeUrl = url;
                    requester.RequestData(in);
                    return;
                }
                // isSuccee=true only means a reply arrived and parsed; whether the server accepted
                // the call is decided by errCode in isSuccee.
                in.errorInfo = "";
                in.isSuccee = true;
                in.requestSucceeUrl = url;
                requester.RequestData(in);
            }
        };
    }

    public static Response.ErrorListener getErrorListener(final Requester requester, final String url) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("test", error.toString()+"      "+error.getLocalizedMessage());
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "";
                in.requestSucceeUrl = url;
                requester.RequestData(in);
            }
        };
    }

    /**
     * Returns true only when the transport succeeded and errCode is "0". Otherwise it shows a
     * toast and returns false. A null bean returns false without a toast.
     */
    public static boolean isSuccee(BaseBean bean) {
        boolean isSuccee = false;
        if (bean != null) {
            if (!bean.isSuccee) {
                if (!TextUtils.isEmpty(bean.errorInfo)) {
                    if(bean.errCode.equals("9999")){
                        ToastUtils.showTESTtoast("系统错误啦，请稍后重试或联系管理员!");
                    }else{
                        ToastUtils.showTESTtoast("系统错误啦，请稍后重试或联系管理员!");
                    }

                } else {
                    ToastUtils.showTESTtoast("请求失败");
                }
            } else {
                if (bean.errCode.equals("0")) {
                    isSuccee = true;
                } else {
                    if(bean.errCode.equals("9999")){
                        ToastUtils.showTESTtoast("系统错误啦，请稍后重试或联系管理员!");
                    }else{
                        ToastUtils.showTESTtoast( bean.errMsg);
                    }
                }
            }
        }
        return isSuccee;
    }

    /**
     * True if any reported network is in the CONNECTED state.
     */
    public static boolean isNetworkAvailable() {
        // Obtain the connectivity manager
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * When offline it calls the requester synchronously with a bean that has no requestSucceeUrl,
     * then toasts. The toast appears even with a null requester. Returning false stops any request
     * from being queued.
     */
    private static boolean cheackNet(Requester requester) {
        boolean isWork = false;
        if (!isNetworkAvailable()) {
            if (requester != null) {
                BaseBean in = new BaseBean();
                in.isSuccee = false;
                in.errorInfo = "当前无网络连接";
                requester.RequestData(in);
            }
            ToastUtils.showToast("当前无网络连接，请设置网络");
        } else {
            isWork = true;
        }
        return isWork;
    }

    public interface Requester {
        void RequestData(BaseBean result);
    }
}
