/*
 * Static factories that each create a fresh wrapper and store the value in its field a. A boolean
 * is stored as 1 or 0, so true gives a == 1. Nothing shown reads or writes registry.
 */
package unnamed;

public abstract class ValueWrappers {
    public static StyleKey registry;

    public static final zr ofBoolean(boolean value) {
        zr wrapper = new zr();
        wrapper.a = value ? 1 : 0;
        return wrapper;
    }

    public static final as ofInt(int value) {
        as wrapper = new as();
        wrapper.a = value;
        return wrapper;
    }

    public static final ds ofObject(Object value) {
        ds wrapper = new ds();
        wrapper.a = value;
        return wrapper;
    }
}
