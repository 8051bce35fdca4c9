/* Holds a computed result. */
package unnamed;

public class Holder3 {
    public Object result;
}
