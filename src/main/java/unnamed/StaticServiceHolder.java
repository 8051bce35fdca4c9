/*
 * Three static service slots, each null until some code assigns it.
 */
package unnamed;

public abstract class StaticServiceHolder {
   public static cf primaryService = null;
   public static zb secondaryService = null;
   public static tf1 tertiaryService = null;
}
