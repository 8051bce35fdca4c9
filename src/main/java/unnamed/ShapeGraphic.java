/*
 * A final ShapeBase implementation adding no members.
 */
package unnamed;

public final class ShapeGraphic implements ShapeBase {
}
