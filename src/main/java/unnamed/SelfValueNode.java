/*
 * A node whose transform ignores its input and always returns the node itself.
 */
package unnamed;

public final class SelfValueNode extends BaseNode implements NodeInterface {
   public Object value;

   @Override
   public final Object transform(final Object input) {
      return this;
   }
}
