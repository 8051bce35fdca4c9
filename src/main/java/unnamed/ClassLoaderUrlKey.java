/*
 * Value key that pairs a class loader with a resource URL.
 */
package unnamed;

import java.net.URL;
import java.util.Objects;

public final class ClassLoaderUrlKey {
    public final ClassLoader classLoader;
    public final URL resourceUrl;

    public ClassLoaderUrlKey(ClassLoader classLoader, URL resourceUrl) {
        this.classLoader = classLoader;
        this.resourceUrl = resourceUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClassLoaderUrlKey) {
                ClassLoaderUrlKey that = (ClassLoaderUrlKey) other;
                // classLoader must be non-null for equals and hashCode. resourceUrl may be null
                // and is compared with Objects.equals.
                return this.classLoader.equals(that.classLoader) && Objects.equals(this.resourceUrl, that.resourceUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike.
        return Objects.hashCode(this.resourceUrl) + this.classLoader.hashCode();
    }
}
