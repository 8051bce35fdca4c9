/*
 * The colours a selection indicator is drawn with (the renamed indicator colours).
 */
package unnamed;

public interface ComposeBrush {
}
