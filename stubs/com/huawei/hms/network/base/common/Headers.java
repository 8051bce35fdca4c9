/* Stand-in for Huawei Network Kit's Headers: name and value pairs in order. */
package com.huawei.hms.network.base.common;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final List<String> namesAndValues = new ArrayList<>();

    /* Headers holding every value of the given map, name by name. */
    public static Headers of(java.util.Map<String, List<String>> map) {
        Headers headers = new Headers();
        if (map != null) {
            for (java.util.Map.Entry<String, List<String>> entry : map.entrySet()) {
                for (String value : entry.getValue()) {
                    headers.namesAndValues.add(entry.getKey());
                    headers.namesAndValues.add(value);
                }
            }
        }
        return headers;
    }
}
