/* Stand-in for a library Date converter (renamed): the DateConverter for one Date type. */
package unnamed;

public final class DateAdapter extends DateConverter {
    public DateAdapter(Class<?> type) {
        super(type);
    }
}
