/* Lazy grid span layout: the first item and the item spans of a grid line. */
package unnamed;

public interface wf1 {
    DialogBuilder g(int line);
}
