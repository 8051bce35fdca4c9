/*
 * Validated font weight in 1..1000 with value semantics: instances compare, hash and test equal by
 * their weight alone. The static initializer builds the nine standard weights 100 through 900 and
 * exposes some of them as named constants.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight SemiBold;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight DemiBold;
    public static final FontWeight Bold;
    public static final FontWeight Black;
    public static final FontWeight MEDIUM;
    public static final FontWeight BOLD;
    public static final FontWeight EMPHASIZED;
    public static final FontWeight LARGE;
    public static final FontWeight SMALL;
    public final int weight;

    static {
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        FontWeight normal = new FontWeight(400);
        FontWeight medium = new FontWeight(500);
        SemiBold = new FontWeight(600);
        FontWeight bold = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        Normal = normal;
        Medium = medium;
        // DemiBold and SemiBold hold the same 600 instance, so both names refer to one object.
        DemiBold = SemiBold;
        Bold = bold;
        Black = black;
        MEDIUM = Medium;
        BOLD = Bold;
        EMPHASIZED = SemiBold;
        LARGE = Bold;
        SMALL = Normal;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = DemiBold;
        weights[6] = Bold;
        weights[7] = extraBold;
        weights[8] = Black;
        CollectionUtils2.listOf(weights);
    }

    public FontWeight(int i) {
        this.weight = i;
        boolean inRange = false;
        // The check i < 1001 makes the upper bound inclusive: 1000 passes, while 1001 and 0 go to
        // Check.fail. The weight is assigned before the check runs.
        if (1 <= i && i < 1001) {
            inRange = true;
        }
        if (!inRange) {
            Check.fail("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering follows the weight, so 400 sorts before 700, and two 400 instances compare as
        // 0, consistent with equals.
        return Objects2.compare(this.weight, ((FontWeight) obj).weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        int i = ((FontWeight) obj).weight;
        return this.weight == i;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return Strings.surround(this.weight, "FontWeight(weight=", ")");
    }
}
