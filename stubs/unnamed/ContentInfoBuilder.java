/* Stand-in for AndroidX's ContentInfoCompat builder (renamed): sets the parts of a ContentInfo, then builds it. */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
