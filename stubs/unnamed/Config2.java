/*
 * A shared settings value chosen by a kind byte (AppGlobals.defaults is kind 0).
 */
package unnamed;

public final class Config2 {
    public final byte kind;

    public Config2(byte kind) {
        this.kind = kind;
    }
}
