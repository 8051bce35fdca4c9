/*
 * Has the same shape as its sibling wrapper: it holds a HolderState, a() returns the inherited a
 * field, and clone calls d_3.
 */
package unnamed;

public final class ProtoDescriptorWrapperAlt extends AbstractHolder implements CloneableMessage {
   @Override
   public final HolderState a() {
      return this.a;
   }

   @Override
   public final Object clone() {
      return this.d_3();
   }

   public ProtoDescriptorWrapperAlt(HolderState state) {
      super(state);
   }
}
