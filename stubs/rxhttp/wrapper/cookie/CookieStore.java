package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** Stand-in for RxHttp's CookieStore (not served): an OkHttp CookieJar kept in files, one per host. */
public class CookieStore implements CookieJar {
    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // a new cookie replaces the stored one of the same name, domain and path; expired ones go
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie c : read(url.host())) kept.put(c.name() + ";" + c.domain() + ";" + c.path(), c);
        for (Cookie c : cookies) kept.put(c.name() + ";" + c.domain() + ";" + c.path(), c);
        StringBuilder text = new StringBuilder();
        for (Cookie c : kept.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) text.append(c).append('\n');
        }
        File file = new File(dir, url.host());
        if (text.length() == 0) {
            file.delete();
            return;
        }
        dir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.writeUtf8(text.toString());
        } catch (IOException ignored) {
            // cookies are kept best effort
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return list;
        for (File f : files) {
            for (Cookie c : read(f.getName())) {
                if (c.matches(url)) list.add(c);
            }
        }
        return list;
    }

    /** The unexpired cookies stored for a host. */
    private List<Cookie> read(String host) {
        List<Cookie> list = new ArrayList<>();
        File file = new File(dir, host);
        if (!file.isFile()) return list;
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            HttpUrl origin = new HttpUrl.Builder().scheme("https").host(host).build();
            for (String line; (line = in.readUtf8Line()) != null; ) {
                Cookie c = Cookie.parse(origin, line);
                if (c != null && c.expiresAt() > System.currentTimeMillis()) list.add(c);
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // an unreadable file holds no cookies
        }
        return list;
    }
}
