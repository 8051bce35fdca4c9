/*
 * Stand-in for zip4j's ZipFile (renamed in this app): an archive opened for extraction, possibly
 * password-protected: reads the central directory into a ZipModel, tells whether any entry is encrypted, and
 * extracts every entry through ProductBatchDao.extractZip with the password set here.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EncryptedZipFile {
    public final File file;
    public char[] password;
    private ZipModel model;

    public EncryptedZipFile(File file) {
        this.file = file;
    }

    public boolean isEncrypted() throws ZipExtractException {
        for (FileHeader header : readModel().centralDirectory.fileHeaders) {
            if (header.encrypted) return true;
        }
        return false;
    }

    /**
     * Unlike zip4j's extractAll, this method makes no check of outputPath and creates no directory
     * for it before extracting.
     */
    public void extractAll(String outputPath) throws ZipExtractException {
        ZipModel zipModel = readModel();
        ProgressTracker progress = new ProgressTracker((byte) 0);
        for (FileHeader header : zipModel.centralDirectory.fileHeaders) progress.totalWork += header.uncompressedSize;
        try {
            new ProductBatchDao(null, zipModel, password, null).extractZip(new ExtractParams(outputPath, new ZipConfig()), progress);
        } catch (ZipExtractException e) {
            throw e;
        } catch (IOException e) {
            throw new ZipExtractException(e.getMessage());
        }
    }

    private ZipModel readModel() throws ZipExtractException {
        if (model != null) return model;
        if (!file.exists()) throw new ZipExtractException("zip file does not exist: " + file);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            int tail = (int) Math.min(length, 65557L);
            byte[] end = new byte[tail];
            raf.seek(length - tail);
            raf.readFully(end);
            ByteBuffer e = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (e.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) throw new ZipExtractException("Zip headers not found. Probably not a zip file");
            ZipModel m = new ZipModel();
            m.zipFile = file;
            m.endRecord.diskNumber = e.getShort(eocd + 4) & 0xffff;
            m.splitArchive = m.endRecord.diskNumber > 0;
            // Only the entry count, central directory size and offset are read from the end
            // record; zip4j also keeps the archive comment, which is not read here.
            long count = e.getShort(eocd + 10) & 0xffff;
            long cdSize = e.getInt(eocd + 12) & 0xffffffffL;
            long cdOffset = e.getInt(eocd + 16) & 0xffffffffL;
            if (eocd >= 20 && e.getInt(eocd - 20) == 0x07064b50) {
                // Zip64: the locator points at the Zip64 end record with the real counts.
                byte[] z = new byte[56];
                raf.seek(e.getLong(eocd - 12));
                raf.readFully(z);
                ByteBuffer zb = ByteBuffer.wrap(z).order(ByteOrder.LITTLE_ENDIAN);
                count = zb.getLong(32);
                cdSize = zb.getLong(40);
                cdOffset = zb.getLong(48);
            }
            // The central directory is read from this one file even when the end record names a
            // later disk, whereas zip4j reads a split archive across its parts.
            byte[] cd = new byte[(int) cdSize];
            raf.seek(cdOffset);
            raf.readFully(cd);
            ByteBuffer b = ByteBuffer.wrap(cd).order(ByteOrder.LITTLE_ENDIAN);
            RawIo raw = new RawIo();
            int pos = 0;
            for (long n = 0; n < count; n++) {
                if (b.getInt(pos) != 0x02014b50) throw new ZipExtractException("Expected central directory entry not found (#" + (n + 1) + ")");
                FileHeader h = new FileHeader();
                h.generalPurposeFlag = new byte[]{cd[pos + 8], cd[pos + 9]};
                int flags = b.getShort(pos + 8) & 0xffff;
                h.encrypted = (flags & 1) != 0;
                h.dataDescriptorExists = (flags & 8) != 0;
                h.fileNameUTF8Encoded = (flags & 0x800) != 0;
                h.compressionMethod = ZipEnums.compressionFromCode(b.getShort(pos + 10) & 0xffff);
                h.lastModifiedTime = b.getInt(pos + 12) & 0xffffffffL;
                h.crc = b.getInt(pos + 16) & 0xffffffffL;
                h.compressedSize = b.getInt(pos + 20) & 0xffffffffL;
                h.uncompressedSize = b.getInt(pos + 24) & 0xffffffffL;
                int nameLength = b.getShort(pos + 28) & 0xffff;
                h.extraFieldLength = b.getShort(pos + 30) & 0xffff;
                int commentLength = b.getShort(pos + 32) & 0xffff;
                h.diskNumberStart = b.getShort(pos + 34) & 0xffff;
                h.externalFileAttributes = new byte[]{cd[pos + 38], cd[pos + 39], cd[pos + 40], cd[pos + 41]};
                h.offsetLocalHeader = b.getInt(pos + 42) & 0xffffffffL;
                byte[] name = new byte[nameLength];
                System.arraycopy(cd, pos + 46, name, 0, nameLength);
                h.fileName = NameDecoder.decode(name, h.fileNameUTF8Encoded, null);
                h.directory = h.fileName.endsWith("/") || h.fileName.endsWith("\\");
                byte[] extra = new byte[h.extraFieldLength];
                System.arraycopy(cd, pos + 46 + nameLength, extra, 0, extra.length);
                h.extraDataRecords = new ZipHeaderParser((byte) 6).parseExtraData(extra.length, extra);
                Zip64Info zip64 = ZipHeaderParser.readZip64Info(h.extraDataRecords, raw, h.uncompressedSize, h.compressedSize, h.offsetLocalHeader, h.diskNumberStart);
                h.zip64ExtendedInfo = zip64;
                if (zip64 != null) {
                    if (zip64.uncompressedSize != -1L) h.uncompressedSize = zip64.uncompressedSize;
                    if (zip64.compressedSize != -1L) h.compressedSize = zip64.compressedSize;
                    if (zip64.offsetLocalHeader != -1L) h.offsetLocalHeader = zip64.offsetLocalHeader;
                    if (zip64.diskNumberStart != -1) h.diskNumberStart = zip64.diskNumberStart;
                }
                if (h.encrypted) {
                    h.encryptionMethod = (flags & 0x40) != 0 ? 3 : 2;
                    ZipHeaderParser.readAesRecord(h, raw);
                }
                m.centralDirectory.fileHeaders.add(h);
                // Version fields, internal attributes and the entry comment are skipped here, so
                // those FileHeader fields stay unset, while zip4j's header reader fills them in.
                pos += 46 + nameLength + h.extraFieldLength + commentLength;
            }
            model = m;
            return m;
        } catch (ZipExtractException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new ZipExtractException(e.toString());
        }
    }
}
