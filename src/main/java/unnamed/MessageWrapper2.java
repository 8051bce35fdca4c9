/*
 * Holder over a HolderState schema. getSchema returns the inherited schema field, and clone
 * returns copy().
 */
package unnamed;

public final class MessageWrapper2 extends AbstractHolder implements CloneableMessage {
   @Override
   public final HolderState getSchema() {
      return this.schema;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public MessageWrapper2(HolderState schema) {
      super(schema);
   }
}
