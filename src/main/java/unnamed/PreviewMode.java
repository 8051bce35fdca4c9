/*
 * Four-value enum plus one shared CODEC, built with the byte argument 24.
 */
package unnamed;

public enum PreviewMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    public static final ConnectionSpecHolder CODEC = new ConnectionSpecHolder((byte) 24);
}
