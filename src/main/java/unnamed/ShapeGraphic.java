/*
 * Declares a final ShapeBase subclass implementing java.awt.Shape, adding no members.
 */
package unnamed;

import java.awt.Shape;

public final class ShapeGraphic extends ShapeBase implements Shape {
}
