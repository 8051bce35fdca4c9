/* Makes an EnumAdapter for an enum class (or an enum constant's class), else null. */
package unnamed;

public final class EnumAdapterFactory {
    public JsonAdapterBase create(Class<?> type) {
        if (!Enum.class.isAssignableFrom(type) || type == Enum.class) {
            return null;
        }
        if (!type.isEnum()) {
            type = type.getSuperclass();
        }
        return new EnumAdapter(type);
    }
}
