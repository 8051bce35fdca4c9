/*
 * Imports a product workbook that arrives packed in a ZIP archive (such as the catalog archive):
 * an archive that is not itself a workbook is unpacked, with the catalog password when encrypted,
 * and its first .xlsx or .xls goes through SpreadsheetImporter. Anything else gives null.
 */
package unnamed;

import com.example.hxhapp.security.SecureKeyStore;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Checks first that the file is a ZIP that is not itself an Office workbook. It then extracts the
 * archive into a sibling folder, searches that folder for a spreadsheet, and passes the
 * spreadsheet to SpreadsheetImporter. The sibling folder is removed afterwards whatever the
 * outcome.
 */
public final class ZipImporter {
    private ZipImporter() {
    }

    public static ZipImportResult importFile(File file, ProductDao productDao, ProgressAdapter progress) throws IOException {
        try (ZipFile zip = new ZipFile(file)) {
            // An .xlsx file is a ZIP container too. Finding either of these entries marks the file
            // as a workbook, and the method returns null for it.
            if (zip.getEntry("[Content_Types].xml") != null || zip.getEntry("xl/workbook.xml") != null) return null;
        } catch (IOException notZip) {
            // A file that cannot be opened as a ZIP gives null, not an exception.
            return null;
        }
        // The folder name is the file name plus "_unzipped", placed next to the file.
        File dir = new File(file.getParentFile(), file.getName() + "_unzipped");
        try {
            EncryptedZipFile archive = new EncryptedZipFile(file);
            if (archive.isEncrypted()) {
                String password = SecureKeyStore.getZipDecryptPassword();
                // A missing or empty password stops the import with an exception. The finally
                // block still runs its cleanup.
                if (password == null || password.isEmpty()) throw new ZipExtractException("no password for encrypted archive");
                archive.password = password.toCharArray();
            }
            archive.extractAll(dir.getAbsolutePath());
            File workbook = findWorkbook(dir);
            if (workbook == null) return null;
            ImportResult inner = SpreadsheetImporter.parseSpreadsheet(workbook, productDao, (ProgressListener) progress.target);
            // The archive result carries the inner count and payload, with the workbook's file
            // name as the detail.
            return inner == null ? null : new ZipImportResult(inner.count, workbook.getName(), inner.payload);
        } finally {
            // Deletes the extracted files on every path, including early returns and exceptions.
            deleteTree(dir);
        }
    }

    /**
     * Checks the files at each level before going into subfolders, so a workbook at the top is
     * found ahead of a nested one. Hidden dot-files and __MACOSX folders are skipped.
     */
    private static File findWorkbook(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return null;
        for (File f : files) {
            String name = f.getName().toLowerCase(java.util.Locale.ROOT);
            if (f.isFile() && !name.startsWith(".") && (name.endsWith(".xlsx") || name.endsWith(".xls"))) return f;
        }
        for (File f : files) {
            File found = f.isDirectory() && !f.getName().startsWith("__MACOSX") ? findWorkbook(f) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Deletes children before their parent, because a directory has to be empty before it can be
     * deleted. For a plain file or a missing path, listFiles returns null and only delete runs.
     */
    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
