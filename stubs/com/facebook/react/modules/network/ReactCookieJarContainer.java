// Stand-in for React Native's ReactCookieJarContainer (React Native can't run on the JVM): the cookie
// jar of the app's OkHttp clients, keeping the cookies servers set in memory.
package com.facebook.react.modules.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies of responses and sends back, with each request, the unexpired ones that match
 * its URL. A cookie replaces the one of the same name, domain and path; an expired one removes it.
 */
public class ReactCookieJarContainer implements CookieJar {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            cookies.removeIf(kept -> kept.name().equals(cookie.name())
                    && kept.domain().equals(cookie.domain())
                    && kept.path().equals(cookie.path()));
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> iterator = cookies.iterator(); iterator.hasNext(); ) {
            Cookie cookie = iterator.next();
            if (cookie.expiresAt() <= now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
