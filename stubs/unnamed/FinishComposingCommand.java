package unnamed;

/* Stand-in for Compose's FinishComposingTextCommand (renamed): ends the composition. */
public final class FinishComposingCommand implements EditCommand {
    @Override
    public void applyTo(EditingBuffer buffer) {
        buffer.composition = null;
    }
}
