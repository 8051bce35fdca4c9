/*
 * Stand-in for zip4j's AESExtraDataRecord (renamed in this app): AES strength code (1, 2, 3) and
 * the real compression method of an AES-encrypted entry.
 */
package unnamed;

public final class AesExtraRecord {
    public int versionNumber;
    public String vendor;
    public int keyStrength;
    public int compressionMethod;
}
