/*
 * Abstract dispatcher base that adds only a static flags constant, which is always zero.
 */
package unnamed;

public abstract class BaseFlags extends CoroutineDispatcherBase {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
   }
}
