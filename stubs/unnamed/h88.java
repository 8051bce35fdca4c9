/* Stand-in for a WorkManager DAO (renamed): a is the database its queries run on. */
package unnamed;

public final class h88 {
    public final Object a;

    public h88(Object a) {
        this.a = a;
    }
}
