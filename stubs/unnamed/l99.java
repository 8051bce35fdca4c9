/* Stand-in for protobuf-lite empty unknown field set (renamed). */
package unnamed;

public final class l99 extends t89 {
    public static final l99 d = new l99();
}
