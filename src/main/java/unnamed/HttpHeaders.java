/* Response headers by name (names compared without case), each with its values in order. */
package unnamed;

import com.huawei.hms.network.base.common.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each header name maps to a list of its values.
 */
public final class HttpHeaders {
    /**
     * Keys are ordered with String.CASE_INSENSITIVE_ORDER, so "Content-Type" and "content-type"
     * share one entry and one list.
     */
    public final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public static HttpHeaders fromHeaders(Headers headers) {
        HttpHeaders result = new HttpHeaders();
        List<String> pairs = headers.namesAndValues;
        // namesAndValues alternates name and value, so the loop steps by two. The i + 1 guard
        // drops a trailing name that has no value: with size 5, only pairs 0–1 and 2–3 are read.
        for (int i = 0; i + 1 < pairs.size(); i += 2) {
            List<String> list = result.values.get(pairs.get(i));
            if (list == null) {
                list = new ArrayList<>();
                result.values.put(pairs.get(i), list);
            }
            // A repeated name appends to its existing list rather than replacing it, so values
            // keep their arrival order.
            list.add(pairs.get(i + 1));
        }
        return result;
    }

}
