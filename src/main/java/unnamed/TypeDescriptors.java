/*
 * Static holder of TypeDescriptor constants, each pairing an int key and a false flag with
 * something that renders. Most use a ListRenderer or DialogButtonRenderer picked by a byte
 * variant, while typeDescriptor13 uses a lambda that renders nothing. Field initializers run
 * first, then the static block builds the rest in a fixed order, which lets typeDescriptor03 alias
 * a descriptor made earlier in that block. Alongside, of and level build small two-element list
 * descriptors, and register appends to one shared list.
 */
package unnamed;

public abstract class TypeDescriptors
{
    public static SharedState sharedState;
    /**
     * Each list and dialog button descriptor field is final and set once in the static block. Its
     * number suffix is the byte variant given to its renderer; for example, listDescriptor12 wraps
     * ListRenderer((byte) 12).
     */
    public static final TypeDescriptor listDescriptor12;
    public static final TypeDescriptor listDescriptor13;
    public static final TypeDescriptor dialogButtonDescriptor13;
    public static final TypeDescriptor dialogButtonDescriptor14;
    public static final TypeDescriptor dialogButtonDescriptor15;
    public static final TypeDescriptor dialogButtonDescriptor16;
    public static final TypeDescriptor dialogButtonDescriptor17;
    public static final TypeDescriptor listDescriptor15;
    public static final TypeDescriptor listDescriptor16;
    public static final TypeDescriptor dialogButtonDescriptor19;
    public static final TypeDescriptor dialogButtonDescriptor18;
    public static final TypeDescriptor dialogButtonDescriptor20;
    public static final TypeDescriptor listDescriptor17;
    public static final TypeDescriptor listDescriptor18;
    public static final TypeDescriptor listDescriptor19;
    public static final TypeDescriptor listDescriptor20;
    public static final TypeDescriptor listDescriptor21;
    public static final TypeDescriptor listDescriptor22;
    public static final TypeDescriptor dialogButtonDescriptor21;
    public static final TypeDescriptor dialogButtonDescriptor11;
    public static final TypeDescriptor dialogButtonDescriptor12;
    public static final TypeDescriptor listDescriptor14;
    // The legacy-watch refresh button's label, as SearchHeaderLambda names it.
    public static final TypeDescriptor typeDescriptor03;
    // The legacy-watch one-tap sync sheet's title (bold label).
    public static final TypeDescriptor typeDescriptor22;
    // The empty content of the dashboard's marker dot.
    public static final TypeDescriptor typeDescriptor13 = new TypeDescriptor(-1290422553, false, (BinaryCallback) (composer, changed) -> kotlin.Unit.INSTANCE);
    // Nested type descriptors registered by of, level and register.
    public static final java.util.List<Object> registered = new java.util.ArrayList<>();

    // A descriptor of a class with one type argument.
    public static Object of(Class<?> type, Object argument) {
        // Returns a fixed-size two-element list; for example, of(List.class, String.class) gives
        // [List.class, String.class]. Calling add or remove on it throws
        // UnsupportedOperationException.
        return java.util.Arrays.asList(type, argument);
    }

    // A descriptor marked with its nesting level.
    public static Object level(Object descriptor, int level) {
        // The int is boxed to Integer, so level(d, 2) gives [d, 2].
        return java.util.Arrays.asList(descriptor, level);
    }

    /**
     * Appends to the one shared ArrayList without locking or de-duplication, so registering the
     * same descriptor twice stores it twice.
     */
    public static void register(Object descriptor) {
        registered.add(descriptor);
    }
    
    static {
        // Every renderer is a new object, so no two descriptors share one, even where variant
        // numbers match across the two renderer types.
        final ListRenderer listRenderer12 = new ListRenderer((byte) 12);
        // Each descriptor gets its own int key, all distinct within this class, and every one
        // passes false as the second argument.
        listDescriptor12 = new TypeDescriptor(820128798, false, listRenderer12);
        final ListRenderer listRenderer13 = new ListRenderer((byte) 13);
        listDescriptor13 = new TypeDescriptor(-402555714, false, listRenderer13);
        final DialogButtonRenderer dialogButtonRenderer13 = new DialogButtonRenderer((byte) 13);
        dialogButtonDescriptor13 = new TypeDescriptor(1410868180, false, dialogButtonRenderer13);
        final DialogButtonRenderer dialogButtonRenderer14 = new DialogButtonRenderer((byte) 14);
        dialogButtonDescriptor14 = new TypeDescriptor(-404727484, false, dialogButtonRenderer14);
        final DialogButtonRenderer dialogButtonRenderer15 = new DialogButtonRenderer((byte) 15);
        dialogButtonDescriptor15 = new TypeDescriptor(-1835416263, false, dialogButtonRenderer15);
        final DialogButtonRenderer dialogButtonRenderer16 = new DialogButtonRenderer((byte) 16);
        dialogButtonDescriptor16 = new TypeDescriptor(-1814077537, false, dialogButtonRenderer16);
        final DialogButtonRenderer dialogButtonRenderer17 = new DialogButtonRenderer((byte) 17);
        dialogButtonDescriptor17 = new TypeDescriptor(1485673530, false, dialogButtonRenderer17);
        final ListRenderer listRenderer15 = new ListRenderer((byte) 15);
        listDescriptor15 = new TypeDescriptor(-1645511507, false, listRenderer15);
        final ListRenderer listRenderer16 = new ListRenderer((byte) 16);
        listDescriptor16 = new TypeDescriptor(-1234829759, false, listRenderer16);
        final DialogButtonRenderer dialogButtonRenderer19 = new DialogButtonRenderer((byte) 19);
        dialogButtonDescriptor19 = new TypeDescriptor(-1054004585, false, dialogButtonRenderer19);
        final DialogButtonRenderer dialogButtonRenderer18 = new DialogButtonRenderer((byte) 18);
        dialogButtonDescriptor18 = new TypeDescriptor(49003249, false, dialogButtonRenderer18);
        final DialogButtonRenderer dialogButtonRenderer20 = new DialogButtonRenderer((byte) 20);
        dialogButtonDescriptor20 = new TypeDescriptor(1359382042, false, dialogButtonRenderer20);
        final ListRenderer listRenderer17 = new ListRenderer((byte) 17);
        listDescriptor17 = new TypeDescriptor(1495055977, false, listRenderer17);
        final ListRenderer listRenderer18 = new ListRenderer((byte) 18);
        listDescriptor18 = new TypeDescriptor(-1444942850, false, listRenderer18);
        final ListRenderer listRenderer19 = new ListRenderer((byte) 19);
        listDescriptor19 = new TypeDescriptor(2070448437, false, listRenderer19);
        final ListRenderer listRenderer20 = new ListRenderer((byte) 20);
        listDescriptor20 = new TypeDescriptor(1740000950, false, listRenderer20);
        final ListRenderer listRenderer21 = new ListRenderer((byte) 21);
        listDescriptor21 = new TypeDescriptor(-836750774, false, listRenderer21);
        final ListRenderer listRenderer22 = new ListRenderer((byte) 22);
        listDescriptor22 = new TypeDescriptor(-1805012887, false, listRenderer22);
        final DialogButtonRenderer dialogButtonRenderer21 = new DialogButtonRenderer((byte) 21);
        dialogButtonDescriptor21 = new TypeDescriptor(-123780482, false, dialogButtonRenderer21);
        final DialogButtonRenderer dialogButtonRenderer11 = new DialogButtonRenderer((byte) 11);
        dialogButtonDescriptor11 = new TypeDescriptor(-424188453, false, dialogButtonRenderer11);
        final DialogButtonRenderer dialogButtonRenderer12 = new DialogButtonRenderer((byte) 12);
        dialogButtonDescriptor12 = new TypeDescriptor(-474277974, false, dialogButtonRenderer12);
        final ListRenderer listRenderer14 = new ListRenderer((byte) 14);
        listDescriptor14 = new TypeDescriptor(-1640301329, false, listRenderer14);
        // Holds the same object as dialogButtonDescriptor13, so identity checks match either
        // field. This line must stay after that field is set, or it would copy null.
        typeDescriptor03 = dialogButtonDescriptor13;
        // Variant 22 of DialogButtonRenderer appears only here, and its descriptor lives in this
        // field alone.
        typeDescriptor22 = new TypeDescriptor(1977462806, false, new DialogButtonRenderer((byte) 22));
    }
}
