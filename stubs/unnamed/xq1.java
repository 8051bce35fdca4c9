/*
 * Column measure policies under their shrunk name; see ColumnPolicies.
 */
package unnamed;

public final class xq1 {
    private xq1() {
    }

    public static zq1 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnPolicies.policy(arrangement, alignment, composer, changed);
    }
}
