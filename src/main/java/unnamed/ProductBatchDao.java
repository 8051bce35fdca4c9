/*
 * Serves three roles through four untyped fields, whose meaning depends on who built the object.
 * As a Room data-access object, it runs every query or write on the AppDatabase_Impl in
 * db. As a ZIP extractor, it reads a ZipModel, a char[] password and a SplitInput. As a
 * settings callback, it updates StateHolder flags and shows a Toast. For extraction, extractZip
 * calls extractEntry once to open a HeaderReader and the split input. Then, for each central
 * directory header, it parses the local header, stacks decrypting and decompressing streams on it
 * and writes a file, directory or symbolic link. The one split input in zipInput is shared by all
 * entries and closed only at the end.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

public class ProductBatchDao implements SettingsCallback {
    /**
     * In the DAO role this is the AppDatabase_Impl that every RoomRunner.run call uses; in the
     * callback role it is the Android Context used for strings and the Toast.
     */
    public Object db;
    /** The same database as db, under the name some callers read. */
    public Object database;
    /**
     * Holds the ZipModel read by extractZip and extractEntry, or the loading StateHolder that both
     * callback methods clear.
     */
    public Object zipModel;
    /**
     * Holds the char[] password given to each HeaderReader, or the StateHolder for the enabled
     * flag.
     */
    public Object sharedState2;
    /**
     * Holds the SplitInput that extractEntry opens and extractZip closes in its finally block, or
     * the StateHolder that receives error text.
     */
    public Object zipInput;

    /**
     * Stores the four role-dependent values as given with no checks, so a value of the wrong type
     * only shows up as a ClassCastException at first use.
     */
    public ProductBatchDao(Object sharedState, Object zipModel, Object sharedState2, Object zipInput) {
        this.db = sharedState;
        this.zipModel = zipModel;
        this.sharedState2 = sharedState2;
        this.zipInput = zipInput;
    }

    /**
     * Leaves every field null; the public fields have to be assigned before any method that casts
     * and dereferences them.
     */
    public ProductBatchDao() {}

    /**
     * Each DAO method hands a small query or writer object to RoomRunner.run on the database in
     * db. Reads pass true, false as the two flags and writes pass false, true. The byte
     * picks a variant inside each helper class, so the same code means different statements in
     * different classes: 5 is used by BatchWriter, BatchListWriter and LongArgQuery alike.
     */
    public void delete(ProductBatch p) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchWriter(this, p, (byte) 5));
    }

    /**
     * Takes a raw ArrayList and passes it, together with this DAO, to BatchListWriter variant 5 as
     * a single write.
     */
    public void insertAll(ArrayList list) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchListWriter(this, list, (byte) 5));
    }

    public void deleteByKey(String s) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchQuery(s, (byte) 24));
    }

    /**
     * The int, long and filter arguments go to PageQuery unchanged; the cast assumes the query
     * yields a List.
     */
    public List getPage(int i2, long j2, String filter) {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new PageQuery(i2, j2, filter));
    }

    /**
     * A null result passes through the cast as null, so callers get null when the query finds no
     * row.
     */
    public ProductBatch getById(long j) {
        return (ProductBatch) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new LongArgQuery(j, (byte) 7));
    }

    /**
     * getListByName, getItemByName and getListBySource differ only in the BatchQuery code: 19, 17
     * and 21. getAllRecords also uses 21, but on ProductQuery, which is a separate class.
     */
    public List getListByName(String s) {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new BatchQuery(s, (byte) 19));
    }

    /**
     * ProductQuery codes 28, 21, 19 and 22 back getAllHistory, getAllRecords, getAllPending and
     * getAllSettings respectively.
     */
    public List getAllHistory() {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductQuery((byte) 28));
    }

    public ProductBatch getItemByName(String s) {
        return (ProductBatch) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new BatchQuery(s, (byte) 17));
    }

    /**
     * updateItem, insert and insertAndGetId use BatchWriter codes 1, 2 and 0, next to delete's 5;
     * only code 0's result is read back.
     */
    public void updateItem(ProductBatch p) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchWriter(this, p, (byte) 1));
    }

    /**
     * Sends the row key, the sample name and the new Date to TimestampUpdate as one write.
     */
    public void updateTimestamp(long l, String sampleName, Date newTimestamp) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new TimestampUpdate(l, sampleName, newTimestamp));
    }

    public List getAllRecords() {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductQuery((byte) 21));
    }

    public List getListBySource(String s) {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new BatchQuery(s, (byte) 21));
    }

    /**
     * removeById and deleteById run LongArgQuery codes 5 and 6 as writes, while getById runs code
     * 7 of the same class as a read.
     */
    public void removeById(long i) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new LongArgQuery(i, (byte) 5));
    }

    public void deleteById(long i) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new LongArgQuery(i, (byte) 6));
    }

    /**
     * Runs with the read flags true, false and ProductBatchQuery variant 0, and returns the
     * resulting row cast to ProductBatch.
     */
    public ProductBatch insertEntry(String s, String type, String s3, String s4) {
        return (ProductBatch) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductBatchQuery(s, type, s3, s4, (byte) 0));
    }

    public List getAllPending() {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductQuery((byte) 19));
    }

    public void insert(ProductBatch p) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchWriter(this, p, (byte) 2));
    }

    /**
     * Unboxes the writer's Long result, so a null result throws NullPointerException here.
     */
    public long insertAndGetId(ProductBatch p) {
        return ((Long) RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchWriter(this, p, (byte) 0))).longValue();
    }

    public ProductBatch findExisting(String s, String s2, String s3, String s4) {
        return (ProductBatch) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductBatchQuery(s, s2, s3, s4, (byte) 0));
    }

    public void update(ProductBatch p) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new BatchWriter(this, p, (byte) 1));
    }

    public void deleteByTeam(String teamId) {
        RoomRunner.run((AppDatabase_Impl) this.db, false, true, new ProductBatchQuery2(teamId, (byte) 24));
    }

    public List getBatchesForTeam(String teamId) {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductBatchQuery2(teamId, (byte) 22));
    }

    public List getAll() {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new LongArgQuery(0L, (byte) 8));
    }

    public List getAllBatches() {
        return getAll();
    }

    public List getAllSettings() {
        return (List) RoomRunner.run((AppDatabase_Impl) this.db, true, false, new ProductQuery((byte) 22));
    }

    /**
     * Extracts every central directory entry into params.outputPath and reports byte counts to
     * progressCallback. extractEntry has to run first, because it also sets zipInput, which the
     * loop and the finally block use.
     */
    public void extractZip(ExtractParams params, ProgressTracker progressCallback) throws IOException {
        try {
            // The try-with-resources closes the HeaderReader before the outer finally closes the
            // split input.
            try (HeaderReader rd = this.extractEntry((ZipConfig) params.config)) {
                // Entries are handled in central directory order through the one split input. Each
                // header goes to prepareFor before its local header is read from that shared
                // stream.
                for (FileHeader header : (ArrayList<FileHeader>) ((ZipModel) this.zipModel).centralDirectory.fileHeaders) {
                    // macOS resource fork entries are skipped but still counted as done
                    if (header.fileName.startsWith("__MACOSX")) {
                        progressCallback.addProgress(header.uncompressedSize);
                        continue;
                    }
                    ((SplitInput) this.zipInput).prepareFor(header);
                    // A fresh 4096-byte copy buffer is made for each entry and passed on for the
                    // file copy loop.
                    byte[] bytes = new byte[4096];
                    this.checkPermissions(rd, header, (String) params.outputPath, progressCallback, bytes);
                }
            }
        } finally {
            // Runs on both success and failure. zipInput is still null only if extractEntry threw
            // before assigning it and nothing had been set earlier.
            InputStream input = (SplitInput) this.zipInput;
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Despite its name, this extracts one entry. It checks the output path, parses the entry's
     * local header from reader.input, and stacks limit, cipher and decompressor streams on it. It
     * then creates the directory, symbolic link or file and applies attributes. Failures either go
     * through ZipErrors.fail or StreamErrors.raise followed by return, or throw a
     * ZipExtractException.
     */
    public void checkPermissions(HeaderReader reader, FileHeader header, String outputPath, ProgressTracker progress, byte[] buffer) throws IOException {
        String targetDir = outputPath;
        byte[] attributes = header.externalFileAttributes;
        boolean symlink;
        // Bit 5 of the fourth external attribute byte marks a symbolic link; shorter or missing
        // attributes mean a regular entry.
        if (attributes != null && attributes.length >= 4) {
            symlink = BitUtil.isSet(attributes[3], 5);
        } else {
            symlink = false;
        }
        String separator = PathConstants.SEPARATOR;
        // The trailing separator makes the later prefix test treat outputPath as a directory and
        // not as a name prefix.
        if (!outputPath.endsWith(separator)) {
            targetDir = StringConcat.join(outputPath, separator);
        }
        // Each colon-backslash pair becomes an underscore, then every slash or backslash becomes
        // the separator. For example, C:\a/b.txt becomes C_a, the separator, then b.txt.
        String relativeName = header.fileName.replaceAll(":\\\\", "_").replaceAll("[/\\\\]", Matcher.quoteReplacement(separator));
        File file = new File(targetDir, relativeName);
        file.getAbsolutePath();
        // Canonical paths resolve .. segments and symbolic links, so the prefix test below sees
        // where the file would really land.
        String canonicalPath = file.getCanonicalPath();
        // An existing directory gets a trailing separator, so an entry that names the target
        // directory itself still matches the prefix.
        String entryPath = file.isDirectory() && !canonicalPath.endsWith(separator) ? StringConcat.join(canonicalPath, separator) : canonicalPath;
        String targetCanonical = new File(targetDir).getCanonicalPath();
        // refuse entries that would be written outside the target directory
        if (!entryPath.startsWith(!targetCanonical.endsWith(separator) ? StringConcat.join(targetCanonical, separator) : targetCanonical)) {
            // With outputPath /data/out, an entry named ../x resolves to /data/x. That path lacks
            // the /data/out/ prefix, so extraction stops here before any byte is written.
            String message = "illegal file name that breaks out of the target directory: " + header.fileName;
            throw new ZipExtractException(message);
        }
        // When bit 6 of the first flag byte is set, all reading is skipped and the entry ends in
        // the strong encryption error at the bottom.
        if (!BitUtil.isSet(header.generalPurposeFlag[0], 6)) {
            PushbackInputStream input = reader.input;
            ZipHeaderParser parser = reader.headerParser;
            // raw's intBuffer and shortBuffer are reused for every field, so each value is decoded
            // before the buffer is filled again.
            RawIo raw = (RawIo) parser.rawIo;
            LocalHeader local = new LocalHeader();
            byte[] intBytes = new byte[4];
            byte[] intBuffer = (byte[]) raw.intBuffer;
            byte[] shortBuffer = (byte[]) raw.shortBuffer;
            // The fields below are read strictly in local header order. Each read advances the
            // stream, so no step can be moved or dropped.
            int signature = raw.readInt(input);
            // a split archive marker may precede the first local header
            int headerSignature = signature == 808471376L ? raw.readInt(input) : signature;
            long dataLength = -1L;
            // Any value other than the one accepted signature leaves local null, which later ends
            // in the could-not-read error.
            if (headerSignature != 67324752L) {
                local = null;
            } else {
                RawIo.readBytes(input, shortBuffer, shortBuffer.length);
                RawIo.readShort(0, shortBuffer);
                // Flag bits give encrypted (bit 0), data descriptor (bit 3) and UTF-8 name (bit 3
                // of the second byte); a short read fails the entry.
                byte[] flags = new byte[2];
                if (ZipIo.readFully(input, flags) != 2) {
                    ZipErrors.fail("Could not read enough bytes for generalPurposeFlags");
                    return;
                }
                local.encrypted = BitUtil.isSet(flags[0], 0);
                local.dataDescriptorExists = BitUtil.isSet(flags[0], 3);
                local.fileNameUTF8Encoded = BitUtil.isSet(flags[1], 3);
                local.generalPurposeFlag = (byte[]) flags.clone();
                RawIo.readBytes(input, shortBuffer, shortBuffer.length);
                local.compressionMethod = ErrorFactory.compressionMethod(RawIo.readShort(0, shortBuffer));
                local.lastModifiedTime = raw.readInt(input);
                ZipIo.readFully(input, intBytes);
                local.crc = raw.readLong(0, intBytes);
                // Zeroing before each 4-byte read means any bytes past the four just read are
                // zero, not left over from an earlier field.
                Arrays.fill(intBuffer, (byte) 0);
                RawIo.readBytes(input, intBuffer, 4);
                local.compressedSize = raw.readLong(0, intBuffer);
                Arrays.fill(intBuffer, (byte) 0);
                RawIo.readBytes(input, intBuffer, 4);
                local.uncompressedSize = raw.readLong(0, intBuffer);
                RawIo.readBytes(input, shortBuffer, shortBuffer.length);
                int nameLength = RawIo.readShort(0, shortBuffer);
                RawIo.readBytes(input, shortBuffer, shortBuffer.length);
                local.extraFieldLength = RawIo.readShort(0, shortBuffer);
                // A zero-length name is rejected, since the entry is later matched to its central
                // header by name.
                if (nameLength <= 0) {
                    ZipErrors.fail("Invalid entry name in local file header");
                    return;
                }
                byte[] nameBytes = new byte[nameLength];
                ZipIo.readFully(input, nameBytes);
                String name = NameDecoder.decode(nameBytes, local.fileNameUTF8Encoded, null);
                local.fileName = name;
                // A trailing slash or backslash marks a directory, but the central header's
                // directory flag replaces this value before it is used.
                local.directory = name.endsWith("/") || name.endsWith("\\");
                int extraLength = local.extraFieldLength;
                if (extraLength > 0) {
                    List list;
                    // Under the ZIP extra field layout, fewer than 4 bytes cannot hold a record
                    // header, so they are skipped. A longer field that fails to parse becomes an
                    // empty list instead of aborting the entry.
                    if (extraLength < 4) {
                        if (extraLength > 0) {
                            input.skip(extraLength);
                        }
                        list = null;
                    } else {
                        byte[] extra = new byte[extraLength];
                        ZipIo.readFully(input, extra);
                        try {
                            list = parser.parseExtraData(extraLength, extra);
                        } catch (Exception e) {
                            list = Collections.EMPTY_LIST;
                        }
                    }
                    local.extraDataRecords = list;
                }
                List records = local.extraDataRecords;
                if (records != null && records.size() > 0) {
                    // Zip64 sizes replace the 32-bit ones only when present; -1 means the record
                    // did not carry that size.
                    Zip64Info zip64 = ZipHeaderParser.readZip64Info(local.extraDataRecords, raw, local.uncompressedSize, local.compressedSize, 0L, 0);
                    if (zip64 != null) {
                        local.zip64ExtendedInfo = zip64;
                        long uncompressed = zip64.uncompressedSize;
                        if (uncompressed != -1L) {
                            local.uncompressedSize = uncompressed;
                        }
                        long compressed = zip64.compressedSize;
                        if (compressed != -1L) {
                            local.compressedSize = compressed;
                        }
                    }
                }
                ZipHeaderParser.readAesRecord(local, raw);
                // Non-AES encrypted entries get method 3 when flag bit 6 is set and 2 otherwise;
                // only 2 and 4 can be decrypted further down.
                if (local.encrypted && local.encryptionMethod != 4) {
                    if (BitUtil.isSet(local.generalPurposeFlag[0], 6)) {
                        local.encryptionMethod = 3;
                    } else {
                        local.encryptionMethod = 2;
                    }
                }
            }
            reader.localHeader = local;
            BaseFileHeader opened;
            if (local == null) {
                opened = null;
            } else {
                String localName = local.fileName;
                // A stored (method 1) entry that is not a directory needs a non-negative
                // uncompressed size, because that size alone bounds its data below.
                if (!localName.endsWith("/") && !localName.endsWith("\\") && local.compressionMethod == 1 && local.uncompressedSize < 0L) {
                    StreamErrors.raise(StringJoin.finish(new StringBuilder("Invalid local file header for: "), local.fileName,
                            ". Uncompressed size has to be set for entry of compression type store which is not a directory"));
                    return;
                }
                // reader is shared by all entries, so the CRC accumulator is reset for each one.
                reader.crc.reset();
                LocalHeader current = reader.localHeader;
                // From here on, the central directory's CRC, sizes and directory flag overwrite
                // the local ones, so the read limit and later checks use the central header.
                current.crc = header.crc;
                current.compressedSize = header.compressedSize;
                current.uncompressedSize = header.uncompressedSize;
                current.directory = header.directory;
                reader.canSkipDataDescriptor = true;
                // Stored data is bounded by its uncompressed size. Other methods are bounded by
                // the compressed size minus the encryption overhead. For example, a method 2
                // encrypted entry with compressedSize 1000 has overhead 12 and a limit of 988
                // bytes.
                if (ZipEnums.matches(ZipIo.compressionMethodOf(current), 1)) {
                    dataLength = current.uncompressedSize;
                } else if (!current.dataDescriptorExists || reader.canSkipDataDescriptor) {
                    long compressed = current.compressedSize;
                    int overhead;
                    if (current.encrypted) {
                        if (ZipEnums.matches(current.encryptionMethod, 4)) {
                            AesExtraRecord aes = current.aesExtraDataRecord;
                            int strength;
                            if (aes == null || (strength = aes.keyStrength) == 0) {
                                ZipErrors.fail("AesExtraDataRecord not found or invalid for Aes encrypted entry");
                                return;
                            }
                            // AES overhead is the salt length for the key strength plus 12 more
                            // bytes. A missing record, or a strength of zero, stops the entry.
                            overhead = ZipEnums.saltLength(strength) + 12;
                        } else if (ZipEnums.matches(current.encryptionMethod, 2)) {
                            overhead = 12;
                        } else {
                            overhead = 0;
                        }
                    } else {
                        overhead = 0;
                    }
                    dataLength = compressed - overhead;
                }
                // LimitedInput stops reading from the shared stream after dataLength bytes, so
                // this entry's stream ends where its data ends.
                LimitedInput limited = new LimitedInput();
                limited.bytesRead = 0L;
                limited.singleByte = new byte[1];
                limited.source = input;
                limited.limit = dataLength;
                CipherInputBase cipher;
                // Unencrypted entries still pass through CipherInput, variant 0, so the
                // decompressor always reads from a CipherInputBase.
                if (!current.encrypted) {
                    char[] password = reader.password;
                    cipher = new CipherInput(limited, current, password, 4096, true, (byte) 0);
                } else {
                    int method = current.encryptionMethod;
                    if (method == 4) {
                        char[] password = reader.password;
                        // The AES stream starts with an empty 16-byte block and every offset and
                        // count at zero.
                        AesCipherInput aesInput = new AesCipherInput(limited, current, password, 4096, true);
                        cipher = aesInput;
                        aesInput.singleByte = new byte[1];
                        aesInput.aesBlock = new byte[16];
                        aesInput.aesBlockPos = 0;
                        aesInput.aesBytesLeft = 0;
                        aesInput.remainingLength = 0;
                        aesInput.copyOffset = 0;
                        aesInput.copyLength = 0;
                        aesInput.readOffset = 0;
                    } else {
                        // Any encrypted method other than 2 or 4, such as the 3 set for flag bit
                        // 6, stops with the strong encryption error.
                        if (method != 2) {
                            ZipErrors.fail(ErrorFactory.concat("Entry [", current.fileName, "] Strong Encryption not supported"));
                            return;
                        }
                        char[] password = reader.password;
                        cipher = new CipherInput(limited, current, password, 4096, true, (byte) 1);
                    }
                }
                DecompressorInput decompressor;
                // Method value 2 is inflated with Inflater(true), which takes raw deflate data
                // with no zlib header. Every other method is copied through StoredInput.
                if (ZipIo.compressionMethodOf(current) == 2) {
                    InflaterInput inflaterInput = new InflaterInput(cipher);
                    decompressor = inflaterInput;
                    inflaterInput.singleByte = new byte[1];
                    inflaterInput.inflater = new Inflater(true);
                    inflaterInput.buffer = new byte[4096];
                } else {
                    decompressor = new StoredInput(cipher);
                }
                // The stream is stored on reader, so reader.read below pulls decrypted and
                // decompressed bytes through it.
                reader.entryStream = decompressor;
                reader.entryEnded = false;
                opened = reader.localHeader;
            }
            String headerName = header.fileName;
            if (opened != null) {
                // The local and central names have to match exactly, otherwise extraction stops
                // with the mismatch error.
                if (headerName.equals(opened.fileName)) {
                    if (header.directory) {
                        // An existing directory is accepted as it is; only a failed mkdirs is an
                        // error.
                        if (!file.exists() && !file.mkdirs()) {
                            ZipErrors.fail(StringConcat.withPrefix(file, "Could not create directory: "));
                            return;
                        }
                    } else if (symlink) {
                        // The link target is the entry's whole content, read in one call. A short
                        // read fails the entry, and the int cast assumes the size fits in an int.
                        int linkLength = (int) header.uncompressedSize;
                        byte[] linkBytes = new byte[linkLength];
                        if (reader.read(linkBytes, 0, linkLength) != linkLength) {
                            ZipErrors.fail("Could not read complete entry");
                            return;
                        }
                        progress.addProgress(linkLength);
                        // Decodes the bytes with the platform default charset.
                        String linkTarget = new String(linkBytes);
                        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                            ZipErrors.fail("Could not create parent directories");
                            return;
                        }
                        // link targets have to resolve to a location inside the target directory
                        File linkFile = new File(linkTarget).isAbsolute() ? new File(linkTarget) : new File(file.getParentFile(), linkTarget);
                        // For example, a link stored at /out/a/l with target ../../etc resolves to
                        // /etc and is refused. The equality test still allows a link to the target
                        // directory itself.
                        String linkCanonical = linkFile.getCanonicalPath();
                        String baseCanonical = !targetCanonical.endsWith(separator) ? StringConcat.join(targetCanonical, separator) : targetCanonical;
                        if (!linkCanonical.equals(targetCanonical) && !linkCanonical.startsWith(baseCanonical)) {
                            String message = "illegal symbolic link target that breaks out of the target directory: " + header.fileName;
                            throw new ZipExtractException(message);
                        }
                        try {
                            // The link is created with the target text as stored, so a relative
                            // target stays relative. An existing file is deleted first, because
                            // Files.createSymbolicLink fails on a path that already exists.
                            Path path = Paths.get(linkTarget);
                            if (file.exists() && !file.delete()) {
                                String message = "Could not delete existing symlink " + file;
                                throw new ZipExtractException(message);
                            }
                            Files.createSymbolicLink(file.toPath(), path);
                        } catch (NoSuchMethodError e) {
                            // without symbolic link support the link target is written as file content
                            try (OutputStream stream = new FileOutputStream(file)) {
                                stream.write(linkTarget.getBytes());
                            }
                        }
                    } else {
                        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                            String message = "Unable to create parent directories: " + file.getParentFile();
                            throw new ZipExtractException(message);
                        }
                        try {
                            // Copies until reader.read returns -1, reporting each chunk's size to
                            // progress as it is written.
                            try (OutputStream stream = new FileOutputStream(file)) {
                                while (true) {
                                    int read = reader.read(buffer, 0, buffer.length);
                                    if (read == -1) {
                                        break;
                                    }
                                    stream.write(buffer, 0, read);
                                    progress.addProgress(read);
                                }
                            }
                        } catch (Exception e) {
                            // On any failure, the partial file is deleted if it exists and the
                            // same exception is rethrown.
                            if (file.exists()) {
                                file.delete();
                            }
                            throw e;
                        }
                    }
                    // Symbolic links get no attributes or times here, since
                    // Files.setLastModifiedTime follows a link to its target by default.
                    if (!symlink) {
                        try {
                            Path path = file.toPath();
                            ZipFileUtil.setFileAttributes(path, header.externalFileAttributes);
                            long modified = header.lastModifiedTime;
                            // A DOS time of zero or less means no time is set; otherwise the DOS
                            // value is converted to Java milliseconds first.
                            if (modified > 0L && Files.exists(path)) {
                                try {
                                    Files.setLastModifiedTime(path, FileTime.fromMillis(ZipIo.dosToJavaTime(modified)));
                                } catch (Exception e) {
                                    // the modification time is applied on a best-effort basis
                                }
                            }
                        } catch (NoSuchMethodError e) {
                            // Fallback when these file methods are missing at runtime: only the
                            // modification time is set, not the attributes.
                            file.setLastModified(ZipIo.dosToJavaTime(header.lastModifiedTime));
                        }
                    }
                    return;
                }
                ZipErrors.fail("File header and local file header mismatch");
                return;
            }
            // Reached when local was null, meaning the local header signature did not match.
            ZipErrors.fail(StringConcat.join("Could not read corresponding local file header for file header: ", headerName));
            return;
        }
        ZipErrors.fail(StringJoin.finish(new StringBuilder("Entry with name "), header.fileName,
                " is encrypted with Strong Encryption. Zip4j does not support Strong Encryption, as this is patented."));
    }

    /**
     * Opens the archive and returns a HeaderReader over it. It also stores the new split input in
     * zipInput, which extractZip relies on for reading and closing.
     */
    public HeaderReader extractEntry(ZipConfig config) throws IOException {
        ZipModel model = (ZipModel) this.zipModel;
        SplitInput splitInput;
        // Names ending in .zip.001 are read as numbered parts found by ZipFileUtil.listSplitFiles;
        // every other archive is opened as one RandomAccessFile.
        if (model.zipFile.getName().endsWith(".zip.001")) {
            File file = model.zipFile;
            NumberedSplitInput numbered = new NumberedSplitInput();
            splitInput = numbered;
            File[] files = ZipFileUtil.listSplitFiles(file);
            numbered.splitFiles = new SplitFileSet(files, file);
        } else {
            File file = model.zipFile;
            boolean split = model.splitArchive;
            int diskNumber = model.endRecord.diskNumber;
            StandardSplitInput standard = new StandardSplitInput();
            splitInput = standard;
            standard.currentSplit = 0;
            standard.singleByte = new byte[1];
            standard.file = new RandomAccessFile(file, "r");
            standard.zipFile = file;
            standard.splitArchive = split;
            standard.lastSplit = diskNumber;
            // For a split archive, reading starts at the end record's disk number, while lastSplit
            // holds that number either way.
            if (split) {
                standard.currentSplit = diskNumber;
            }
        }
        this.zipInput = splitInput;
        FileHeader first;
        if (((ArrayList) model.centralDirectory.fileHeaders).size() == 0) {
            first = null;
        } else {
            first = (FileHeader) ((ArrayList) model.centralDirectory.fileHeaders).get(0);
        }
        // An empty central directory skips prepareFor and leaves the input at its start.
        if (first != null) {
            ((SplitInput) this.zipInput).prepareFor(first);
        }
        SplitInput source = (SplitInput) this.zipInput;
        char[] password = (char[]) this.sharedState2;
        HeaderReader headerReader = new HeaderReader();
        headerReader.headerParser = new ZipHeaderParser((byte) 6);
        headerReader.crc = new CRC32();
        // canSkipDataDescriptor starts false; checkPermissions sets it to true for each entry it
        // opens.
        headerReader.canSkipDataDescriptor = false;
        headerReader.closed = false;
        headerReader.entryEnded = false;
        // The 4096-byte pushback buffer lets up to that many bytes be unread back into the stream.
        headerReader.input = new PushbackInputStream(source, 4096);
        headerReader.password = password;
        headerReader.config = config;
        return headerReader;
    }

    /**
     * Clears the loading flag. It then sets the enabled flag true only when the map holds
     * Boolean.TRUE under legacyWatchEnabled; a null map or any other value gives false. A short
     * Toast is shown only when the flag ends up true.
     */
    @Override
    public void onSuccess(Map map) {
        ((StateHolder) this.zipModel).setValue(Boolean.FALSE);
        StateHolder enabled = (StateHolder) this.sharedState2;
        enabled.setValue(map != null ? Objs.areEqual(map.get("legacyWatchEnabled"), Boolean.TRUE) : false);
        if ((Boolean) enabled.getValue()) {
            Context context = (Context) this.db;
            Toast.makeText(context, context.getString(R.string.ui_watch_enabled_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears both flags and publishes a message. A null error becomes the notif_set_failed string,
     * an error containing the matched phrase becomes ui_watch_need_main, and any other text is
     * shown unchanged.
     */
    @Override
    public void onError(String s) {
        Context context = (Context) this.db;
        StateHolder loading = (StateHolder) this.zipModel;
        Boolean off = Boolean.FALSE;
        loading.setValue(off);
        ((StateHolder) this.sharedState2).setValue(off);
        StateHolder message = (StateHolder) this.zipInput;
        // an error asking to enable the main feature first gets a localized hint
        if (s != null && TextMatch.contains(s, "\u8bf7\u5148\u542f\u7528", false)) {
            s = context.getString(R.string.ui_watch_need_main);
        } else if (s == null) {
            s = context.getString(R.string.notif_set_failed);
        }
        message.setValue(s);
    }
}
