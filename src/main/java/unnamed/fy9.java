/*
 * Shared singleton in a. The static block nests kg9 calls around ri9(1) for dj9, passing 2 through
 * 11 in turn, as the existing comment numbers them. Calling a always throws whatever n30.i builds
 * from the value, so target is never used.
 */
package unnamed;

public final class fy9 implements d85 {
    public static final fy9 a = new fy9();

    static {
        Class<dj9> type0 = dj9.class;
        Class<dj9> type1 = dj9.class;
        Class<dj9> type2 = dj9.class;
        Class<dj9> type3 = dj9.class;
        Class<dj9> type4 = dj9.class;
        Class<dj9> type5 = dj9.class;
        Class<dj9> type6 = dj9.class;
        Class<dj9> type7 = dj9.class;
        Class<dj9> type8 = dj9.class;
        Class<dj9> type9 = dj9.class;
        // Chains eleven indexed entries, numbered 1 to 11, for the same type.
        kg9.k(kg9.e(dj9.class,
                kg9.i(kg9.e(type9,
                kg9.i(kg9.e(type8,
                kg9.i(kg9.e(type7,
                kg9.i(kg9.e(type6,
                kg9.i(kg9.e(type5,
                kg9.i(kg9.e(type4,
                kg9.i(kg9.e(type3, kg9.i(kg9.e(type2, kg9.i(kg9.e(type1, kg9.i(kg9.e(type0, new ri9(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)));
    }

    @Override
    public final void a(Object value, Object target) {
        throw n30.i(value);
    }
}
