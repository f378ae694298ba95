/*
 * Configures the shared RxHttp client once at startup. It persists cookies to a folder in the
 * external cache directory, sets 10-second connect, read and write timeouts, turns on debug
 * logging, and sets up a response cache.
 */
package pelsaren.review.generator.data;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {
    // The API domain that relative request urls resolve against; a run or test may point it elsewhere.
    public static String apiDomain = "http://advert.example/";
    private static OkHttpClient client=new OkHttpClient.Builder().build();

    public static void init(Application app){

        File cookieStorageDir = new File(app.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieStorageDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);

        // Caps the cache at 100000 bytes. In this mode a request goes to the network and falls
        // back to a cached response only when the network call fails.
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaves the time parameter out of cache keys, so requests that differ only in time share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
