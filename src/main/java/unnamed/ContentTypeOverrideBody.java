/*
 * Wraps a request body so that its length and written bytes come from the delegate, while the
 * reported content type is the one given at construction.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

public final class ContentTypeOverrideBody extends RequestBody {

    public final RequestBody delegate;

    public final String contentType;

    public ContentTypeOverrideBody(RequestBody delegate, String contentType) {
        this.delegate = delegate;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override
    public final String contentType() {
        // Returned as given, even when null, without consulting the delegate.
        return this.contentType;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        this.delegate.writeTo(outputStream);
    }
}
