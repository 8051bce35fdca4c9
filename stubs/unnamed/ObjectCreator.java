/* Stand-in for Gson's ObjectConstructor (renamed): makes a new instance of one type. */
package unnamed;

public interface ObjectCreator {
    Object create();
}
