package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import rxhttp.wrapper.cahce.CacheMode;

/** Stand-in for RxHttp's RxHttpPlugins (not served): cache settings, and the reply cache itself. */
public final class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static synchronized void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Form fields left out of the cache key. */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        excludedKeys.clear();
        excludedKeys.addAll(Arrays.asList(keys));
    }

    /** Internal (RxHttpFormParam): the last good reply to this request, or null. */
    public static synchronized String readCache(String url, Map<String, ?> form) {
        File file = cacheFile(url, form);
        if (file == null || !file.isFile()) return null;
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            return in.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** Internal (RxHttpFormParam): keeps a good reply; the oldest files go past maxSize. */
    public static synchronized void writeCache(String url, Map<String, ?> form, String body) {
        File file = cacheFile(url, form);
        if (file == null) return;
        cacheDir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.writeUtf8(body);
        } catch (IOException e) {
            file.delete();
        }
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        // oldest first, the reply just written last
        Arrays.sort(files, (a, b) -> Long.compare(a.equals(file) ? Long.MAX_VALUE : a.lastModified(),
                b.equals(file) ? Long.MAX_VALUE : b.lastModified()));
        for (int i = 0; i < files.length && total > cacheMaxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static File cacheFile(String url, Map<String, ?> form) {
        // REQUEST_NETWORK_FAILED_READ_CACHE is the only mode in this stub, and before setCache
        // runs, reads and writes do nothing; RxHttp's own CacheMode also has other modes, such as
        // ONLY_NETWORK and ONLY_CACHE.
        if (cacheDir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : form.entrySet()) {
            if (!excludedKeys.contains(e.getKey())) key.append('\n').append(e.getKey()).append('=').append(e.getValue());
        }
        return new File(cacheDir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }
}
