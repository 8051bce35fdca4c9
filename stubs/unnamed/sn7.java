/*
 * An animated float value as a state (the renamed animation State<Float>).
 */
package unnamed;

public interface sn7 extends sv6 {
}
