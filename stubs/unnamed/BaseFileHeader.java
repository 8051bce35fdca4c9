/*
 * Stand-in for zip4j's AbstractFileHeader (renamed in this app): the fields a central or local
 * ZIP file header shares.
 */
package unnamed;

import java.util.List;

public class BaseFileHeader {
    public String fileName;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public long lastModifiedTime;
    public int compressionMethod;
    public int encryptionMethod;
    public boolean encrypted;
    public boolean directory;
    public boolean dataDescriptorExists;
    public boolean fileNameUTF8Encoded;
    public byte[] generalPurposeFlag;
    public int extraFieldLength;
    public List extraDataRecords;
    public Zip64Info zip64ExtendedInfo;
    public AesExtraRecord aesExtraDataRecord;
}
