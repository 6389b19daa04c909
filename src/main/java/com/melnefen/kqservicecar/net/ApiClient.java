/*
 * Builds the app's single Retrofit ApiService lazily and attaches an interceptor that signs POST
 * requests while a user is logged in.
 */
package com.melnefen.kqservicecar.net;

import com.blankj.utilcode.util.AppUtils;
import com.calsalia.common.util.RetrofitHelper;

import java.io.IOException;

import com.melnefen.kqservicecar.app.AppConfig;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    private static ApiService service;

    // Adds the sign and app version to every POST form while logged in
    private static final Interceptor signInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (AccountHelper.isLogin()) {
                Request.Builder newBuilder = request.newBuilder();
                if ("POST".equalsIgnoreCase(request.method())) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    RequestBody body = request.body();
                    // Existing fields are copied in encoded form so they are not encoded twice; a
                    // body that is not a FormBody, such as the empty body of logout, is replaced
                    // by a form holding only the two added fields.
                    if (body instanceof FormBody) {
                        FormBody formBody = (FormBody) body;
                        for (int i = 0; i < formBody.size(); i++) {
                            formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                    formBuilder.add("asign", AccountHelper.getAsign());
                    // The version value is the app's version name prefixed with A.
                    formBuilder.add("version", "A" + AppUtils.getAppVersionName());
                    newBuilder.method(request.method(), formBuilder.build());
                }
                // Non-POST requests are rebuilt unchanged.
                request = newBuilder.build();
            }

            return chain.proceed(request);
        }
    };

    /**
     * Double-checked locking creates the service once; later calls return the same instance.
     */
    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiClient.class) {
                if (service == null) {
                    service = RetrofitHelper.createService(AppConfig.server("http://api.carservice.example:9090"), ApiService.class, signInterceptor);
                }
            }
        }
        return service;
    }
}
