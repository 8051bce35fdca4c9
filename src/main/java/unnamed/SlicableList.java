package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access List type that adds slice, taking an int and returning another SlicableList.
 */
public interface SlicableList extends List, RandomAccess {
    SlicableList slice(int i);
}
