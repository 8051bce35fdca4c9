package unnamed;

/* Stand-in for a text layout result holder (renamed): the value it carries. */
public final class MemberTimestampUpdate {
    public final Object value;

    public MemberTimestampUpdate(Object value) {
        this.value = value;
    }
}
