/*
 * Thin subclass that passes a GeneratedMessageLite to its superclass constructor and adds nothing
 * else.
 */
package unnamed;

public final class DelegatingTypeAdapter extends ContextWrapper {
   public DelegatingTypeAdapter(GeneratedMessageLite message) {
      super(message);
   }
}
