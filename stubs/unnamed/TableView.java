/* Stand-in for an emoji metadata item's flatbuffers table view (one per thread, repositioned per item). */
package unnamed;

public final class TableView extends TableReader {
}
