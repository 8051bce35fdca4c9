/* Stand-in for Room's RoomDatabase type under its renamed name: what blocking DAO calls run on (unnamed.RoomDatabase implements it). */
package unnamed;

public interface n96 {
}
