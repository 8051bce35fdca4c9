/*
 * Serializes an enum list as only its enum class and rebuilds it on reading as an EnumEntryList of
 * that class's current constants.
 */
package unnamed;

import java.io.Serializable;

public final class EnumValuesSerialWrapper implements Serializable {

    private static final long serialVersionUID = 0L;
    public final Class enumClass;

    public EnumValuesSerialWrapper(Enum[] enums) {
        // These bare getClass calls act as null checks.
        enums.getClass();
        Class<?> componentType = enums.getClass().getComponentType();
        componentType.getClass();
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        enumConstants.getClass();
        return kotlin.enums.EnumEntriesKt.enumEntries((Enum[]) enumConstants);
    }
}
