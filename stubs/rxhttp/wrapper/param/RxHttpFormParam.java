/*
 * Posts the collected form fields with OkHttp on the io scheduler, logs both directions and parses
 * the body with Gson; a failed or non-2xx call falls back to the RxHttpPlugins cache, and any
 * other error reaches the subscriber.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pelsaren.review.generator.data.HttpSetup;
import rxhttp.RxHttpPlugins;

/** Stand-in for RxHttp's RxHttpFormParam (not served): posts the form and parses the JSON reply with Gson. */
public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();

    RxHttpFormParam(String url) {
        super(url);
    }

    /** Posts on Schedulers.io(); a non-2xx reply is an IOException (answered from the cache when set). */
    public <T> Observable<T> asClass(Class<T> type) {
        Map<String, Object> form = new LinkedHashMap<>(params);
        return Observable.<T>create(emitter -> {
            try {
                T value = GSON.fromJson(fetch(form, emitter), type);
                if (value == null) throw new IOException("empty reply from " + url);
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String fetch(Map<String, Object> form, ObservableEmitter<?> emitter) throws IOException {
        HttpUrl target = HttpUrl.parse(url);
        if (target == null) target = HttpUrl.get(HttpSetup.apiDomain).resolve(url);
        if (target == null) throw new IllegalArgumentException("bad url: " + url);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Call call = client().newCall(new Request.Builder().url(target).post(body.build()).build());
        emitter.setCancellable(call::cancel);
        log("--> POST " + target + " " + form);
        try (Response response = call.execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            log("<-- " + response.code() + " " + target + " " + text);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " from " + target);
            RxHttpPlugins.writeCache(target.toString(), form, text);
            return text;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(target.toString(), form);
            log("<-- " + target + " failed: " + e.getMessage() + (cached != null ? "; cached reply " + cached : ""));
            if (cached == null) throw e;
            return cached;
        }
    }
}
