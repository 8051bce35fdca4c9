/*
 * One HTTP call (renamed okhttp Call): runs the request through the client's OkHttpClient, either
 * at once (execute) or in the background (enqueue), and hands the answer to a callback.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps one okhttp3 Call, built once in the constructor. cancel, execute and enqueue all act on
 * that same Call, so each HttpCall can be executed or enqueued only once, as okhttp allows.
 */
public class HttpCall {
  public final ProtocolDefaults client;
  public final HttpRequest originalRequest;
  public final Call call;

  public HttpCall(ProtocolDefaults client, HttpRequest request, boolean forWebSocket) {
    this.client = client;
    this.originalRequest = request;
    // Only url, headers and method are copied, and null is always passed as the body. The method
    // must therefore be one okhttp accepts without a body; a null method becomes GET.
    Request.Builder builder = new Request.Builder().url(request.url);
    for (java.util.Map.Entry<String, String> header : request.headers.entrySet()) {
      builder.header(header.getKey(), header.getValue());
    }
    builder.method(request.method == null ? "GET" : request.method, null);
    this.call = client.client.newCall(builder.build());
  }

  public HttpRequest request() {
    return originalRequest;
  }

  public void cancel() {
    call.cancel();
  }

  /**
   * Blocks the calling thread until the response arrives or the call fails.
   */
  public HttpResponse execute() {
    try {
      return toResponse(call.execute());
    } catch (IOException e) {
      // callers catch the IOException itself, as okhttp's execute throws it
      throw HttpCall.<RuntimeException>rethrow(e);
    }
  }

  /**
   * The unchecked cast to the type parameter T is erased at runtime, so the original IOException
   * escapes execute unwrapped even though execute does not declare it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable e) throws T {
    throw (T) e;
  }

  public void enqueue(Callback callback) {
    call.enqueue(callback);
  }

  public void enqueue(final Handler22 callback) {
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call c, IOException e) {
        callback.onDownloadFailed(HttpCall.this, e);
      }

      @Override
      public void onResponse(Call c, Response response) throws IOException {
        // close() is called on the wrapped response as soon as importCatalogZip returns or throws.
        try (HttpResponse r = toResponse(response)) {
          callback.importCatalogZip(HttpCall.this, r);
        }
      }
    });
  }

  /**
   * A response with no body gives a null stream, a null content type and length -1. okhttp also
   * reports -1 when the length is unknown.
   */
  static HttpResponse toResponse(Response response) {
    okhttp3.ResponseBody body = response.body();
    okhttp3.MediaType type = body == null ? null : body.contentType();
    InputStream in = body == null ? null : body.byteStream();
    long length = body == null ? -1 : body.contentLength();
    HttpResponse result = new HttpResponse(response.code(), type == null ? null : type.toString(), in, length);
    result.code = response.code();
    result.successful = response.isSuccessful();
    result.body = in == null ? null : new StreamBody(in, length);
    // response.header(name) returns the last value of that name, so a header sent several times
    // keeps only its last value here.
    for (String name : response.headers().names()) {
      result.addHeader(name, response.header(name));
    }
    return result;
  }

  /* A response body read from an input stream. */
  static final class StreamBody extends SizedStreamSource implements BufferSource {
    final InputStream in;
    final long length;

    StreamBody(InputStream in, long length) {
      this.in = in;
      this.length = length;
    }

    @Override
    public long size() {
      return length;
    }

    @Override
    public BufferSource getSource() {
      return this;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
      // Reads at most 8192 bytes per call, or fewer when byteCount is smaller. End of stream gives
      // n = -1, which is returned unchanged; byteCount 0 gives an empty array, n = 0 and nothing
      // written.
      byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
      int n = in.read(bytes);
      if (n > 0) {
        sink.write(bytes, 0, n);
      }
      return n;
    }

    @Override
    public Timeout timeout() {
      // Timeout.NONE puts no time limit on reads; how long a read blocks depends only on the
      // stream.
      return Timeout.NONE;
    }

    @Override
    public InputStream inputStream() {
      return in;
    }

    @Override
    public void close() {
      // Errors from closing the stream are swallowed, so close() never throws.
      try {
        in.close();
      } catch (IOException ignored) {
      }
    }
  }
}
