/*
 * Stand-in for zip4j's ZipModel (renamed in this app): the archive file, whether it is split,
 * its end-of-central-directory record and its central directory headers.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class ZipModel {
    public File zipFile;
    public boolean splitArchive;
    public EndRecord endRecord = new EndRecord();
    public CentralDirectory centralDirectory = new CentralDirectory();

    public static final class EndRecord {
        public int diskNumber;
    }

    public static final class CentralDirectory {
        public ArrayList<FileHeader> fileHeaders = new ArrayList<FileHeader>();
    }
}
