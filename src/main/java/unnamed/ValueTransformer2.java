/*
 * Single-method interface that maps one object to another through transform.
 */
package unnamed;

public interface ValueTransformer2 {
   Object transform(Object obj);
}
