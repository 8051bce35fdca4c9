/* Told each time a seek passes an entry. */
package unnamed;

public interface SeekListener {
    void onSeek();
}
