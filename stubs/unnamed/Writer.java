package unnamed;

import java.util.concurrent.Callable;

/* Stand-in for the base of Room's database class under the name the DAOs use (see RoomDatabase). */
public abstract class Writer {
    public abstract void runInTransaction(Runnable body);

    public abstract <V> V runInTransaction(Callable<V> body);
}
