/*
 * Robolectric tests of the policy screen's fetch of its page address. Each test points
 * HttpSetup.apiDomain at a local HTTP server or at a closed port, opens the screen with a type,
 * and reads the URL the web view loads: the server's answer, a bundled asset page on failure or a
 * non-200 code, and a cached answer once the server is gone. The server is stopped after each
 * test.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pelsaren.review.generator.common.PrivacyActivity;
import pelsaren.review.generator.data.HttpSetup;
import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Stops with no delay; the field is null when a test used only a closed port or stopped
        // the server itself.
        if (server != null) server.stop(0);
    }

    private void useServer(HttpServer started) {
        server = started;
        // Points every later request at the local server on its own port.
        HttpSetup.apiDomain = "http://127.0.0.1:" + started.getAddress().getPort() + "/";
    }

    /** A server of the test's own that answers every request with this JSON, and keeps the Cookie headers. */
    private HttpServer replying(String json, List<String> cookies) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", exchange -> {
            // Records the Cookie header of each request, "null" when none was sent, so tests can
            // check what the client sent back.
            cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        own.start();
        return own;
    }

    /** Opens the screen of this type and waits until its web view loads a url. */
    private static WebView openedPage(int type) {
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView webView = screen.findViewById(R.id.webView);
        Ui.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return webView;
    }

    private static String openedUrl(int type) {
        return shadowOf(openedPage(type)).getLastLoadedUrl();
    }

    @Test
    public void policyPageComesFromTheServerAndGetsTheNames() throws Exception {
        useServer(PolicyServer.start(0));
        WebView webView = openedPage(0);
        assertEquals("http://advert.example/m/privacy.html", shadowOf(webView).getLastLoadedUrl());

        // Simulates the page finishing so the follow-up script, which passes the app name to
        // textModify, can be checked.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals("textModify('" + webView.getContext().getString(R.string.app_name) + "')",
                shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals("http://advert.example/m/agreement.html", openedUrl(1));
    }

    @Test
    public void networkErrorOrOtherCodeLoadsTheBundledPage() throws Exception {
        // Binds and then closes a socket, so the port is free but nothing listens there and the
        // request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpSetup.apiDomain = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        assertEquals("file:///android_asset/user_agreement.html", openedUrl(1));

        // A reply that parses but has code 500 also leads to the bundled page.
        useServer(replying("{\"code\":500,\"msg\":\"down\"}", new ArrayList<>()));
        assertEquals("file:///android_asset/privacy_policy.html", openedUrl(0));
    }

    @Test
    public void httpSetupKeepsCookiesAndAnswersFromCacheWhenTheNetworkFails() throws Exception {
        List<String> cookies = new ArrayList<>();
        useServer(replying("{\"code\":200,\"obj\":{\"pageUrl\":\"cached.html\"}}", cookies));
        assertEquals("http://advert.example/m/cached.html", openedUrl(0));
        openedUrl(0);
        // The second request must send back the sid cookie set by the first response.
        assertTrue(cookies.get(1).contains("sid=42"));

        server.stop(0);
        // Clearing the field keeps stopServer from stopping the server again.
        server = null;
        // With the server down, the same URL still comes back, answered from the HTTP cache.
        assertEquals("http://advert.example/m/cached.html", openedUrl(0));
    }
}
