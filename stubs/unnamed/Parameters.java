/* Stand-in for the parameters of a Compose change operation (renamed): its object arguments. */
package unnamed;

public class Parameters {
    public Object[] objects = new Object[0];
}
