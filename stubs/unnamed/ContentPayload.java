/* Stand-in for AndroidX's ContentInfoCompat (renamed): holds the built content. */
package unnamed;

public final class ContentPayload {
    public final ConfigBuilder compat;

    public ContentPayload(ConfigBuilder compat) {
        this.compat = compat;
    }
}
