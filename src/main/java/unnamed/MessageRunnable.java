/* Shows a message on the team screen (kind 1: as a snackbar). */
package unnamed;

public final class MessageRunnable implements Runnable {
    public final TeamFragment fragment;
    public final String message;
    public final byte kind;

    public MessageRunnable(TeamFragment fragment, String message, byte kind) {
        this.fragment = fragment;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.showSnackbar(message);
        }
    }
}
