/*
 * Holder of views and values handed between a screen and its workers: the team security panel
 * (container, summary and status lines, the four inputs) and the keyset settings (context,
 * keyset name, preference file, keyset manager), and a grade resolver.
 */
package unnamed;

public final class ViewHolder {
    public Object container;
    public Object infoText;
    public Object statusText;
    public Object teamNameInput;
    public Object teamPasswordInput;
    public Object adminPasswordInput;
    public Object adminNameInput;
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object keysetManager;
    public GradeResolver resolver;

    public ViewHolder(int kind) {
    }
}
