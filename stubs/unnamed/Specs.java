/* The default animation specs for a transform origin and an offset (renamed); the stand-in animations reach their targets at once. */
package unnamed;

public final class Specs {
    public static final Object originSpec = new Object(), offsetSpec = new Object();

    private Specs() {
    }
}
