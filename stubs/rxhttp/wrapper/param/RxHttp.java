package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/** Stand-in for RxHttp's RxHttp (not served): the shared client and settings, and one request's form. */
public class RxHttp {
    private static final String TAG = "RxHttp";
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static synchronized void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** When debug, each request and its reply go to the log; segmentPrint splits long ones. */
    public static synchronized void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    /** A form POST; a relative url is resolved against HttpSetup.apiDomain. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** Adds a form field (a null value is left out). */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    static synchronized void log(String msg) {
        if (!debug) return;
        int step = segmentPrint ? 3000 : Math.max(msg.length(), 1);
        for (int i = 0; i < msg.length(); i += step) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }
}
