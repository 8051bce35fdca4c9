package unnamed;

/*
 * Stand-in for WorkManager's WorkRequest.Builder (renamed): holds the request's id (a), work spec (b)
 * and tags (c); build() makes the request through the subclass's f().
 */
public abstract class y34 {
    public Object a;
    public Object b;
    public Object c;

    public abstract a88 f();

    public final a88 build() {
        return f();
    }
}
