/*
 * A downloaded catalogue ZIP, opened through zip4j: tells whether it is encrypted and unpacks it
 * into a folder with the password set on it.
 */
package unnamed;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.IOException;

public final class ExcelWorkbook {
    public final File file;
    public char[] password;

    public ExcelWorkbook(File file) {
        this.file = file;
    }

    public boolean isEncrypted() throws ExcelException {
        try (ZipFile zip = new ZipFile(file)) {
            return zip.isEncrypted();
        } catch (IOException e) {
            throw new ExcelException(e.getMessage(), e);
        }
    }

    public void extractAll(String destination) throws ExcelException {
        try (ZipFile zip = new ZipFile(file, password)) {
            zip.extractAll(destination);
        } catch (IOException e) {
            throw new ExcelException(e.getMessage(), e);
        }
    }

    public void extractTo(String destination) throws ExcelException {
        extractAll(destination);
    }
}
