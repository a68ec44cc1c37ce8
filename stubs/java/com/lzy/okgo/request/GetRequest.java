// Stand-in for OkGo's GET request (see OkGo): runs on OkHttp, converts the body on OkHttp's thread and
// delivers progress, success or error, then finish, on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {
    private final Request.Builder builder;

    public GetRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public GetRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean ok = false;
                try {
                    if (response.isSuccessful()) {
                        body = callback.convertResponse(response);
                        ok = true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                deliver(body, ok);
            }

            private void deliver(final T body, final boolean ok) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(new Response<>(body));
                        } else {
                            // The stub's error Response carries no exception or raw response,
                            // unlike OkGo's, which offers getException() and getRawResponse().
                            callback.onError(new Response<T>(null));
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
