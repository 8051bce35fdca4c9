/* Holds the PreviewView whose stream state is updated. */
package unnamed;

public final class PreviewHolder {
    public final Object view;

    public PreviewHolder(Object view) {
        this.view = view;
    }
}
