/* Stand-in for Huawei Network Kit's Headers: name and value pairs in order. */
package com.huawei.hms.network.base.common;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final List<String> namesAndValues = new ArrayList<>();
}
