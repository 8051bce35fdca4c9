/* Holds a text field's current layout result, null before the first layout. */
package unnamed;

public class TextLayoutHolder {
    public Object layout;

    public Object layout() {
        return layout;
    }
}
