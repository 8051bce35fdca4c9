/*
 * Stand-in for zip4j's HeaderReader (renamed in this app): splits a header's extra field into
 * records and reads the Zip64 and AES records from them.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ZipHeaderParser {
    public final byte kind;
    public Object rawIo = new RawIo();

    public ZipHeaderParser(byte kind) {
        this.kind = kind;
    }

    /** One extra field record: its header id and data. */
    public static final class ExtraRecord {
        public long header;
        public int sizeOfData;
        public byte[] data;
    }

    public List parseExtraData(int length, byte[] extra) {
        List<ExtraRecord> records = new ArrayList<ExtraRecord>();
        int pos = 0;
        while (pos + 4 <= length) {
            ExtraRecord record = new ExtraRecord();
            record.header = RawIo.readShort(pos, extra);
            record.sizeOfData = RawIo.readShort(pos + 2, extra);
            pos += 4;
            // A record whose stated size runs past length keeps only the bytes that remain, and
            // fewer than four trailing bytes end the loop; zip4j copies the full stated size
            // instead.
            int size = Math.min(record.sizeOfData, length - pos);
            record.data = new byte[size];
            System.arraycopy(extra, pos, record.data, 0, size);
            pos += size;
            records.add(record);
        }
        return records;
    }

    private static ExtraRecord find(List records, long header) {
        if (records != null) {
            for (Object o : records) {
                if (o instanceof ExtraRecord && ((ExtraRecord) o).header == header) {
                    return (ExtraRecord) o;
                }
            }
        }
        return null;
    }

    /** The Zip64 record's values for the fields whose 32-bit value overflowed, or null. */
    public static Zip64Info readZip64Info(List records, RawIo raw, long uncompressedSize, long compressedSize, long offset, int diskNumber) {
        ExtraRecord record = find(records, 0x0001);
        if (record == null) {
            return null;
        }
        Zip64Info info = new Zip64Info();
        byte[] data = record.data;
        int pos = 0;
        if (uncompressedSize == 0xFFFFFFFFL && pos + 8 <= data.length) {
            info.uncompressedSize = raw.readLong(pos, data);
            pos += 8;
        }
        if (compressedSize == 0xFFFFFFFFL && pos + 8 <= data.length) {
            info.compressedSize = raw.readLong(pos, data);
            pos += 8;
        }
        if (offset == 0xFFFFFFFFL && pos + 8 <= data.length) {
            info.offsetLocalHeader = raw.readLong(pos, data);
            pos += 8;
        }
        if (diskNumber == 0xFFFF && pos + 4 <= data.length) {
            info.diskNumberStart = (int) raw.readLong(pos, new byte[] {data[pos], data[pos + 1], data[pos + 2], data[pos + 3]});
        }
        return info;
    }

    /** Reads the AES record (0x9901) into the header and marks it AES-encrypted. */
    public static void readAesRecord(BaseFileHeader header, RawIo raw) throws IOException {
        ExtraRecord record = find(header.extraDataRecords, 0x9901);
        // A missing, empty or short AES record is skipped silently here, where zip4j throws a
        // ZipException for a record with no data.
        if (record == null || record.data == null || record.data.length < 7) {
            return;
        }
        AesExtraRecord aes = new AesExtraRecord();
        aes.versionNumber = RawIo.readShort(0, record.data);
        aes.vendor = new String(record.data, 2, 2, "US-ASCII");
        aes.keyStrength = record.data[4] & 0xff;
        aes.compressionMethod = ZipEnums.compressionFromCode(RawIo.readShort(5, record.data));
        header.aesExtraDataRecord = aes;
        header.encryptionMethod = 4;
    }
}
