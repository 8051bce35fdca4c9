package unnamed;

import java.util.ArrayList;

public abstract class ObjectListUtil {

    /**
     * Providing a unified and flexible way to append values to a collection-like structure.
     * If the {@code current} value is {@code null}, the {@code next} value is returned.
     * If the {@code current} is an {@link ArrayList}, the {@code next} value is added to it.
     * Otherwise, a new {@link ArrayList} is created to hold both the {@code current} and {@code next} values.
     */
    public static final Object appendValue(Object current, Object next){
        if (current == null) {
            return next;
        }else if (current instanceof ArrayList) {
            ((ArrayList<Object>)current).add(next);
            return current;
        } else {
            ArrayList<Object> list = new ArrayList<>(4);
            list.add(current);
            list.add(next);

            return list;
        }
    }
}
