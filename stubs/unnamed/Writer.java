package unnamed;

/* Stand-in for the base of Room's database class under the name the DAOs use (see RoomDatabase). */
public abstract class Writer {
}
