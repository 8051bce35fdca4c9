/*
 * A read-only view of a span given by offset, length, count, flags and an emptiness check.
 */
package unnamed;

public interface Extent {
   int getLength();

   int getOffset();

   int getCount();

   boolean isEmpty2();

   int getFlags();
}
