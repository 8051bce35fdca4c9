/* Holds a value filter that may be replaced later. */
package unnamed;

public class FilterHolder {
    public ValueFilter filter;
}
