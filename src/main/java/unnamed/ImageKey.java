/*
 * Key of a pending image download: the image uri and the caller's tag.
 */
package unnamed;

import android.net.Uri;

public final class ImageKey {
    public final Uri uri;
    public final Object tag;

    public ImageKey(Uri uri, Object tag) {
        this.uri = uri;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageKey)) {
            return false;
        }
        ImageKey key = (ImageKey) other;
        return key.uri == uri && key.tag == tag;
    }

    @Override
    public int hashCode() {
        return (1073 + (uri == null ? 0 : uri.hashCode())) * 37 + (tag == null ? 0 : tag.hashCode());
    }
}
