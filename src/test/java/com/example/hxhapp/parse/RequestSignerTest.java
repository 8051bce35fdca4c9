/*
 * Checks RequestSigner's canonical query string and its JSON rendering of nested values.
 */
package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class RequestSignerTest {
    @Test
    public void queryStringSortsKeysSkipsSignatureAndStablyEncodesValues() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("b", 1);
        params.put("a", "x\"y");
        params.put("signature", "ignored");
        Map<String, Object> nested = new LinkedHashMap<>();
        nested.put("z", 3.0);
        nested.put("y", Arrays.asList(true, null, 2.5));
        params.put("c", nested);
        // Keys come out sorted a, b, c with signature dropped. The string is JSON-quoted with its
        // inner quote escaped, 3.0 prints as 3, and the nested map's keys are sorted y before z
        // although z was put first.
        assertEquals("a=\"x\\\"y\"&b=1&c={\"y\":[true,null,2.5],\"z\":3}",
                RequestSigner.buildQueryString(params));
    }

    @Test
    public void nestedMapWithNumberKeysKeepsItsValues() {
        Map<Object, Object> nested = new HashMap<>();
        nested.put(1, "a");
        nested.put(2L, 5);
        // Integer and Long map keys are written as the JSON string keys "1" and "2", with their
        // values kept.
        assertEquals("{\"1\":\"a\",\"2\":5}", RequestSigner.toJson(nested));
    }
}
