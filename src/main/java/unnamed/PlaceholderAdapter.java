/*
 * Declares a final BaseListAdapter subclass that adds no members.
 */
package unnamed;

public final class PlaceholderAdapter extends BaseListAdapter {}
