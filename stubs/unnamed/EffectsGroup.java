/*
 * Stand-in for Material clock-face internals (renamed): KEYS are the clock's numbers in order,
 * item draws one of them, and a tap makes it the state's selection.
 */
package unnamed;

import kotlin.Unit;

public final class EffectsGroup {
    public static final Keys KEYS = new Keys(new int[]{12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});

    private EffectsGroup() {
    }

    /* A fixed list of ints. */
    public static final class Keys {
        public final int size;
        private final int[] values;

        Keys(int[] values) {
            this.values = values;
            this.size = values.length;
        }

        public int get(int index) {
            return values[index];
        }
    }

    public static void item(Object modifier, GroupState state, int value, boolean enabled, Composer composer, int changed) {
        ClickBoxes.box(composer, 0x6e71, modifier, enabled, () -> {
            state.selected = value;
            return Unit.INSTANCE;
        }, (ComposeLambda) (scope, c, flags) -> {
            TextComposables.text(String.valueOf(value), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        });
    }
}
