/*
 * Stand-in for the ML Kit text library's line-box list converter (an internal); only its shared
 * instance is referenced.
 */
package unnamed;

public final class LineBoxParcelsConverter {
}
