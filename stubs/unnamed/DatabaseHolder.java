/* Keeps the database a callback was handed. */
package unnamed;

public class DatabaseHolder {
    public Object database;
}
