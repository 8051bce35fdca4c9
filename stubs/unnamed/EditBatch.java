package unnamed;

/* Stand-in for a batch of edit commands (renamed): applies them in order. */
public final class EditBatch implements EditCommand {
    public final EditCommand[] commands;

    public EditBatch(EditCommand[] commands) {
        this.commands = commands;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        for (EditCommand command : commands) {
            command.applyTo(buffer);
        }
    }
}
