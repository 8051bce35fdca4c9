/* Stand-in for a generated type named only in a type chain (renamed). */
package unnamed;

public final class EncodedRecord {
}
