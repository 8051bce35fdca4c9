/*
 * Contract for objects that can be cleared and switched to an integer mode.
 */
package unnamed;

public interface Resettable {
   void clear();

   void setMode(int mode);
}
