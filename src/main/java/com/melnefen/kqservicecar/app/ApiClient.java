/*
 * Sends POST form requests through one shared Volley queue and reports every outcome as a BaseBean
 * passed to a RequestCallback, including outcomes that never reach the network. init must run
 * before any request, because the queue and the context used by the network check are set only
 * there. A request takes its address from the params entry "url", rewritten by AppConfig.server.
 * It gains login fields in getParams and ends in createSuccessListener or createErrorListener.
 * Callers usually hand the resulting bean to isResponseValid, which decides pass or fail from
 * errCode and shows the matching toast.
 */
package com.melnefen.kqservicecar.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class ApiClient {
    public static RequestQueue requestQueue;
    public static Context context;
    /**
     * Read by postRequest as the timeout in milliseconds. A caller may change it just before one
     * call; it is put back to 10 000 as soon as that request is built, so a change lasts for one
     * request.
     */
    public static int timeoutMs = 10 * 1000;// volley默认5s
    /**
     * Each queued request is appended here. Within this class, entries leave the list only through
     * cancelAll, not when a response arrives.
     */
    public static List<StringRequest> pendingRequests = new ArrayList();
    public static Gson gson = new Gson();

    public static void init(Context ctx) {
        context = ctx;
        requestQueue = Volley.newRequestQueue(ctx);
    }

    /**
     * Walks from the last index down, so remove(i) never shifts an element that has not been
     * visited yet, and the list ends empty. Volley does not deliver results for cancelled
     * requests, so their callbacks are not called.
     */
    public static void cancelAll() {

        for (int i = pendingRequests.size() - 1; i >= 0; i--) {
            StringRequest request = pendingRequests.remove(i);
            request.cancel();
        }
    }


    /**
     * The map must hold the key "url". The whole map, that key included, is also sent as the form
     * body. On every path after the network check, the callback is called without a null check.
     */
    public static void postRequest(final Map<String, String> params, final Class<?> className, final RequestCallback callback) {
        if (!checkNetwork(callback)) {
            return;
        }

        try {
            StringRequest request = new StringRequest(Request.Method.POST, AppConfig.server(params.get("url")),
                    createSuccessListener(className, callback, params.get("url")), createErrorListener(callback, params.get("url"))) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Runs when Volley builds the body, so login state is read at send time. The
                    // two fields are written into the caller's own map; with no login, the map
                    // goes out unchanged.
                    if (AccountHelper.isLogin()) {
                        params.put("asign", AccountHelper.getUser().getAuthAsignStr());
                        params.put("version", "A" + App.getVersionName());
                    }
                    return params;
                }
            };

            // Allows one retry with a backoff multiplier of 1. With 10 000 ms, the first attempt
            // times out after 10 s and the retry gets 20 s, because Volley adds timeout times
            // multiplier to the timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1));
            timeoutMs = 10 * 1000;
            requestQueue.add(request);
            pendingRequests.add(request);
        } catch (Exception e) {
            BaseBean bean = new BaseBean();
            bean.isSuccee = false;
            bean.errorInfo = e.getMessage();
            bean.requestSucceeUrl = params.get("url");
            callback.RequestData(bean);
        }
    }


    /**
     * Same flow as postRequest, with the given timeout for this one request. It still resets
     * timeoutMs, so a value set for the next postRequest is dropped.
     */
    public static void postRequestWithTimeout(final Map<String, String> params, final Class<?> clz, final RequestCallback callback, int timeout) {
        if (!checkNetwork(callback)) {
            return;
        }

        try {
            StringRequest request = new StringRequest(Request.Method.POST, AppConfig.server(params.get("url")),

                    createSuccessListener(clz, callback, params.get("url")), createErrorListener(callback, params.get("url"))) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    if (AccountHelper.isLogin()) {
                        params.put("asign", AccountHelper.getUser().getAuthAsignStr());
                        params.put("version", "A" + App.getVersionName());
                    }
                    return params;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1));
            timeoutMs = 10 * 1000;
            requestQueue.add(request);
            pendingRequests.add(request);
        } catch (Exception e) {
            BaseBean bean = new BaseBean();
            bean.isSuccee = false;
            bean.errorInfo = e.getMessage();
            bean.requestSucceeUrl = params.get("url");
            callback.RequestData(bean);
        }
    }

    /**
     * Gson fills an instance of clz, which must be BaseBean or a subclass; any other type fails
     * the cast and is caught like a malformed body. For an empty body Gson returns null, which
     * yields a failed bean with an empty errorInfo.
     */
    public static Response.Listener<String> createSuccessListener(final Class<?> clz, final RequestCallback callback, final String url) {
        return new Response.Listener<String>() {
            public void onResponse(String response) {
                BaseBean baseBean = null;
                String parseError = "";
                try {
                    baseBean = (BaseBean) gson.fromJson(response, clz);
                } catch (Exception e) {
                    parseError = e.getMessage();
                }
                if (baseBean == null) {
                    BaseBean errorBean = new BaseBean();
                    errorBean.isSuccee = false;
                    errorBean.errorInfo = parseError;
                    errorBean.requestSucceeUrl = url;
                    callback.RequestData(errorBean);
                    return;
                }
                // A parsed body is marked successful whatever errCode the server sent; the
                // business verdict is left to isResponseValid.
                baseBean.errorInfo = "";
                baseBean.isSuccee = true;
                baseBean.requestSucceeUrl = url;


                callback.RequestData(baseBean);
            }
        };
    }

    /**
     * Every VolleyError, whether a timeout, a lost connection or an HTTP error status, becomes the
     * same bean with errCode "555" and the timeout message.
     */
    public static Response.ErrorListener createErrorListener(final RequestCallback callback, final String url) {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("test", volleyError.toString() + "      " + volleyError.getLocalizedMessage());

                BaseBean baseBean = new BaseBean();
                baseBean.isSuccee = false;
                baseBean.errorInfo = "";
                baseBean.errMsg = "网络超时，请重试";
                baseBean.errCode = "555";
                baseBean.requestSucceeUrl = url;
                callback.RequestData(baseBean);
            }
        };
    }


    /**
     * Checks run in this order. "0" passes even when isSuccee is false. "1001" fails without a
     * toast. "555" shows the bean's own errMsg, and "9999" shows a fixed system-error text. Any
     * other nonzero errCode with a message shows that message. isSuccee decides only when errCode
     * or errMsg is empty. Example: the checkNetwork bean has the no-network text as errCode and no
     * errMsg, so it reaches the last branch and shows the system-error toast. A parse-failure bean
     * has no errCode, so it shows the request-failed toast.
     */
    public static boolean isResponseValid(BaseBean bean) {
        if (bean == null) {
            return false;
        }

        if ("0".equals(bean.errCode)) {
            return true;
        } else if ("1001".equals(bean.errCode)) {
            return false;
        } else if ("555".equals(bean.errCode)) {
            ToastUtils.showToast(bean.errMsg);
            return false;
        } else if ("9999".equals(bean.errCode)) {
            ToastUtils.showToast("系统错误啦，请稍后重试!");
            return false;
        } else if (!TextUtils.isEmpty(bean.errMsg) && !TextUtils.isEmpty(bean.errCode) && !bean.errCode.equals("0")) {

            ToastUtils.showToast(bean.errMsg);
            return false;
        } else {
            if (bean.isSuccee) {
                if (!TextUtils.isEmpty(bean.errCode) && !bean.errCode.equals("0")) {

                    if (bean.errCode.equals("9999")) {
                        ToastUtils.showToast("系统错误啦，请稍后重试或联系管理员!");
                    } else {
                        ToastUtils.showToast(bean.errMsg);
                    }
                    return false;
                } else {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(bean.errCode)) {
                    if (bean.errCode.equals("9999")) {
                        ToastUtils.showToast("系统错误啦，请稍后重试或联系管理员!");
                    } else {
                        ToastUtils.showToast("系统错误啦，请稍后重试或联系管理员!");
                    }
                } else {
                    ToastUtils.showToast("请求失败");
                }

                return false;
            }
        }
    }

    /**
     * Needs the context from init. Returns true as soon as any network is in the CONNECTED state,
     * and false when none is or there is no ConnectivityManager.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int index = 0; index < info.length; index++) {
                    if (info[index].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * On no connection, the callback, if given, gets a bean whose errorInfo and errCode both hold
     * the no-network text. The toast is shown even with a null callback, and the request is not
     * sent.
     */
    private static boolean checkNetwork(RequestCallback callback) {
        if (!isNetworkAvailable()) {
            if (callback != null) {
                BaseBean bean = new BaseBean();
                bean.isSuccee = false;
                bean.errorInfo = "当前无网络连接";
                bean.errCode = "当前无网络连接";

                callback.RequestData(bean);
            }

            ToastUtils.showToast("当前无网络连接，请设置网络");
            return false;
        }

        return true;
    }

    /**
     * Called on the main thread for Volley listener results, and directly on the caller's thread
     * for the no-network and exception paths.
     */
    public interface RequestCallback {
        void RequestData(BaseBean response);
    }
}
