/* Stand-in for a CameraX output sink (renamed): receives one result. */
package unnamed;

public interface EntryWriter {
    void write(Object value);
}
