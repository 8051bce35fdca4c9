/*
 * A renamed library internal: the item a row binder shows.
 */
package unnamed;

public class RowItem {
}
