package unnamed;

import java.util.Objects;

/* Stand-in for Compose's typeface request (renamed): family, weight, style and synthesis; the
 * cache key of a loaded typeface. */
public final class TypefaceRequest {
    public final TypefaceSource family;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object resourceLoaderKey;

    public TypefaceRequest(TypefaceSource family, FontWeight weight, int style, int synthesis, Object resourceLoaderKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.resourceLoaderKey = resourceLoaderKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest r = (TypefaceRequest) o;
        return Objects.equals(family, r.family) && Objects.equals(weight, r.weight) && style == r.style
                && synthesis == r.synthesis && Objects.equals(resourceLoaderKey, r.resourceLoaderKey);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives other numbers than the Kotlin data class's generated hashCode, though
        // requests that are equal here still hash alike.
        return Objects.hash(family, weight, style, synthesis, resourceLoaderKey);
    }
}
