/*
 * Checks that h.a adds a map's pairs to a base URL as an encoded query and returns the base as is
 * for a null or empty map.
 */
package com.umeng.common.b;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class hTest {

    @Test
    public void queryUrlEncodesEachPairAndWritesNullAsEmpty() {
        // A LinkedHashMap fixes the pair order that the expected strings rely on.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("q", "a b&c");
        params.put("none", null);
        params.put("k/1", 5);
        assertEquals("http://x/s?q=a+b%26c&none=&k%2F1=5", h.a(params, "http://x/s"));
        // A base that already ends in ? gets no second one.
        assertEquals("http://x/s?q=a+b%26c&none=&k%2F1=5", h.a(params, "http://x/s?"));
        assertEquals("http://x/s", h.a(new HashMap<>(), "http://x/s"));
        assertEquals("http://x/s", h.a(null, "http://x/s"));
    }
}
