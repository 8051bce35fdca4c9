/*
 * Callback of an HttpCall: the call failed, or its response arrived.
 */
package unnamed;

import java.io.IOException;

public interface Handler22 {
    void onDownloadFailed(HttpCall call, IOException e);

    void importCatalogZip(HttpCall call, HttpResponse response) throws IOException;
}
