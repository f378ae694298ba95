package pelsaren.review.generator.data;

import android.app.Application;

import h.e_2;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {
    private static OkHttpClient client=new OkHttpClient.Builder().build();

    public static void init(Application app){

        // Cookie and cache files both sit under the external cache directory, so clearing the app
        // cache removes them.
        File cookieStorageDir = new File(app.getExternalCacheDir(), "RxHttpCookie");

        // Connect, read and write each time out after 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(cookieStorageDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(client);
        p.p(true, true);

        e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);

        e_2.j("time");
    }
}
