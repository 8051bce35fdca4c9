/* A cursor over obtained rows (a renamed library internal). */
package unnamed;

public interface Cursor2 {
}
