/* Background step of the retail export: gathers the report for the given time range. */
package unnamed;

public final class Supplier implements BackgroundTask2 {
    public final PriceQueryFragment fragment;
    public final String start;
    public final String end;
    public final byte kind;

    public Supplier(PriceQueryFragment fragment, String start, String end, byte kind) {
        this.fragment = fragment;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return new DispatchTask(fragment, start, end, kind).execute();
    }
}
