// Stand-in for OkGo (com.lzy.okgo), which no reachable registry serves: a small working replacement that hands
// GET requests on to OkHttp and calls back on the main thread. Only the members that this app calls.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient client = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
