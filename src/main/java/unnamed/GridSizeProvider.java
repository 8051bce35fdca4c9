/*
 * Reports the size of a grid's current layout through the Extent interface, reading each value
 * from the PageLayout that table.g() returns. getCount estimates how many lines fit in the
 * viewport: it averages the largest item size of each line, adds pageCount, and divides the
 * viewport extent along the layout direction by that sum. The other methods return the layout's
 * cross size, a value from table.d.b, whether items exist, and the a field of the item
 * CollectionUtils.I picks.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class GridSizeProvider implements Extent {
   public final GridModel table;

   public GridSizeProvider(GridModel table) {
      this.table = table;
   }

   @Override
   public final int getLength() {
      return this.table.g().crossSize;
   }

   @Override
   public final int getOffset() {
      return this.table.d.b.g();
   }

   @Override
   public final int getCount() {
      GridModel table = this.table;
      boolean empty = table.g().items.isEmpty();
      int lineSize = 0;
      // With no items the count is 0; in every other case it is at least 1.
      if (empty) {
         return 0;
      }
      PageLayout layout = table.g();
      Orientation direction = layout.layoutDirection;
      Orientation vertical = Orientation.Vertical;
      // getPackedSize holds two ints: the low 32 bits are used when the layout is vertical and the
      // high 32 bits otherwise. For example, packed 0x0000012C00000320 gives 800 when vertical and
      // 300 when horizontal.
      int viewportSize = (int) (direction == vertical ? layout.getPackedSize() & 0xffffffffL : layout.getPackedSize() >> 32);
      PageLayout current = table.g();
      Orientation currentDirection = current.layoutDirection;
      List items = current.items;
      int isVertical;
      // When vertical, the line key is x and the item size is the low half of v; otherwise they
      // are y and the high half.
      if (currentDirection == vertical) {
         isVertical = 1;
      } else {
         isVertical = 0;
      }
      if (!items.isEmpty()) {
         // Average the largest item size of each visible line.
         int index = 0;
         int totalSize = 0;
         int lineCount = 0;
         while (index < items.size()) {
            GridItem item = (GridItem) items.get(index);
            int line;
            if (isVertical != 0) {
               line = item.x;
            } else {
               line = item.y;
            }
            // Items whose line key is -1 are skipped and do not count as a line.
            if (line == -1) {
               index++;
               continue;
            }
            int maxSize = 0;
            // Items of one line must sit next to each other in the list; the inner loop stops at
            // the first item with another key, so a line that is split apart counts as two lines.
            for (; index < items.size(); index++) {
               GridItem other = (GridItem) items.get(index);
               if ((isVertical != 0 ? other.x : other.y) != line) {
                  break;
               }
               maxSize = Math.max(maxSize, (int) (isVertical != 0 ? ((GridItem) items.get(index)).v & 0xffffffffL : ((GridItem) items.get(index)).v >> 32));
            }
            totalSize += maxSize;
            lineCount++;
         }
         // For example, lines with largest sizes 40 and 60 and a pageCount of 10 give 100/2+10 =
         // 60, and a viewport of 300 then yields 5 lines.
         lineSize = totalSize / lineCount + current.pageCount;
      }
      // A zero line size, or a viewport smaller than one line, falls through to return 1.
      if (lineSize != 0) {
         int lines = viewportSize / lineSize;
         if (lines >= 1) {
            return lines;
         }
      }
      return 1;
   }

   @Override
   public final boolean isEmpty2() {
      // Returns true when the layout has at least one item.
      return !((Collection) this.table.g().items).isEmpty();
   }

   @Override
   public final int getFlags() {
      return ((GridItem) CollectionUtils.I(this.table.g().items)).a;
   }
}
