/* Holds the scaffold's content padding state (a snapshot state the content reads). */
package unnamed;

public final class PaddingHolder {
    public Object state = States.mutableStateOf(null);
}
