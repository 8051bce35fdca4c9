/*
 * Stand-in for the Facebook SDK's app-indexing response handler: logs the response.
 */
package unnamed;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class IndexingCallback implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
        Log.d("l08", "App index sent: " + response);
    }
}
