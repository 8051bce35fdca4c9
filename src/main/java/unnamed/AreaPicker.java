/*
 * The product form's area picker: invoking it applies the area chosen in its dropdown.
 */
package unnamed;

public interface AreaPicker extends ActionFunction {
}
