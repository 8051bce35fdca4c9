/* A response body whose reads are tracked; delegate is the body read from. */
package unnamed;

import okhttp3.ResponseBody;

public final class TrackedBody {
    public final ResponseBody delegate;

    public TrackedBody(ResponseBody delegate) {
        this.delegate = delegate;
    }
}
