/* Stand-in for Material3's remembered date picker state holder: state holds the DatePickerState the dialog reads. */
package unnamed;

public final class ComposeResult {
    public Object state;

    public ComposeResult(Object state) {
        this.state = state;
    }
}
