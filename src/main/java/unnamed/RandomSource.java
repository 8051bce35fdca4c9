/*
 * Holds one shared java.util.Random for every caller of RandomSource.random.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource {
    public static final Random random = new Random();
}
