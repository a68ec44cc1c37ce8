package com.example.zhou.screeneffects;

import android.content.Intent;
import android.os.Looper;

import com.example.zhou.screeneffects.activity.ListHostActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a local server that the app reaches as its HTTP proxy, a wait that runs
 * the main looper, and the list host.
 */
public class TestSupport {

    /**
     * Starts a server that answers each path of the map (404 for others) and makes it the JVM's
     * HTTP proxy, so the hosts that the app names reach it.
     */
    public static MockWebServer proxy(final Map<String, MockResponse> replies) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A proxy's request line holds the whole URL: GET http://host/path HTTP/1.1
                MockResponse reply = replies.get(HttpUrl.get(request.getRequestLine().split(" ")[1]).encodedPath());
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /**
     * Runs the main looper, and the frames it draws, until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static ListHostActivity openList(int tile) {
        return Robolectric.buildActivity(ListHostActivity.class,
                new Intent().putExtra(ListHostActivity.EXTRA_LIST, tile)).setup().get();
    }
}
