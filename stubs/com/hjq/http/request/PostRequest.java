/*
 * Stand-in for EasyHttp's PostRequest (com.hjq.http, not served). Sends the api object as a POST
 * to the configured server + getApi() over OkHttp: its non-null fields as form fields, @HttpHeader
 * fields and EasyConfig's headers as headers; an api with MultipartBody.Part fields sends only
 * those parts, as a multipart body. The reply is parsed with Gson into the type argument of the
 * (anonymous) listener; the listener is called on the main thread, onHttpFail on any network,
 * HTTP or parse error; nothing is called once the lifecycle owner is destroyed.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        this.requestApi = api;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Request request;
        try {
            request = createRequest();
        } catch (Exception e) {
            deliver(() -> callback.onHttpFail(e));
            return;
        }
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onHttpFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + requestApi.getApi());
                    }
                    Object result = GsonFactory.getSingletonGson().fromJson(response.body().string(), resultType(listener));
                    deliver(() -> callback.onHttpSuccess(result));
                } catch (Exception e) {
                    deliver(() -> callback.onHttpFail(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Runnable runnable) {
        MAIN.post(() -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    private Request createRequest() throws IllegalAccessException {
        Request.Builder builder = new Request.Builder().url(EasyConfig.getInstance().getServer() + requestApi.getApi());
        for (Map.Entry<String, String> header : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = null;
        for (Field field : requestApi.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(requestApi);
            if (value == null) {
                continue;
            }
            if (field.isAnnotationPresent(HttpHeader.class)) {
                builder.header(field.getName(), String.valueOf(value));
            } else if (value instanceof MultipartBody.Part) {
                if (multipart == null) {
                    multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                }
                multipart.addPart((MultipartBody.Part) value);
            } else {
                form.add(field.getName(), String.valueOf(value));
            }
        }
        return builder.post(multipart != null ? multipart.build() : form.build()).build();
    }

    /** The type argument the listener was declared with, e.g. HttpData<GetOvvApi.Bean>. */
    private static Type resultType(OnHttpListener<?> listener) {
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
