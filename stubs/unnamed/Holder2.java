/* Holds a mode config. */
package unnamed;

public class Holder2 {
    public ModeConfig config;
}
