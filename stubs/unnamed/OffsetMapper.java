/*
 * Maps an offset in the original text to the shown text (the renamed OffsetMapping).
 */
package unnamed;

public interface OffsetMapper {
    OffsetMapper IDENTITY = offset -> offset;

    int mapOffset(int offset);
}
