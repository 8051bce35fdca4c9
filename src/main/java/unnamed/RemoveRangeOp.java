/*
 * Removes the last count slots of the current parent group in a GapBuffer, where count is read
 * from the op context. Slot values that need cleanup are released before deletion, and the slot
 * cursor is moved back past the removed range.
 */
package unnamed;

public final class RemoveRangeOp extends BaseFilter {
    /**
     * Its three constructor values are passed unchanged to BaseFilter.
     */
    public final static RemoveRangeOp DEFAULT = new RemoveRangeOp(1, 0, 2);

    public RemoveRangeOp(int opcodesCount, int locations, int resources) {
        super(opcodesCount, locations, resources);
    }

    @Override
    public final void apply(OpContext applyContext, Parameters parameters, GapBuffer slots, ProductDraft rememberManager, Options errorContext) {
        int count = applyContext.readInt(0);
        int parent = slots.parentIndex;
        int start = slots.slotIndexOf(slots.groupArray, slots.toGroupAddress(parent));
        int end = slots.dataIndexOf(slots.groupArray, slots.toGroupAddress(parent + 1));

        // Release the trailing slots of the parent group before they are removed
        for (int i = Math.max(start, end - count); i < end; i++) {
            Object slot = slots.slotArray[slots.toSlotAddress(i)];
            if (slot instanceof ne3) {
                rememberManager.forget((ne3) slot);
            } else if (slot instanceof RequestState2) {
                ((RequestState2) slot).release();
            }
        }

        // Checked only after the cleanup loop; a count of 0 makes that loop empty and then fails
        // here.
        if (count <= 0) {
            RuntimeErrors.fail("Check failed");
        }
        int group = slots.parentIndex;
        int groupStart = slots.slotIndexOf(slots.groupArray, slots.toGroupAddress(group));
        int removeStart = slots.dataIndexOf(slots.groupArray, slots.toGroupAddress(group + 1)) - count;
        // Fails when count exceeds the number of slots in the group, instead of deleting into the
        // previous group.
        if (removeStart < groupStart) {
            RuntimeErrors.fail("Check failed");
        }
        slots.deleteSlots(removeStart, count, group);
        int cursor = slots.slotCursor;
        // The cursor shifts back by count only when it sits at or after the group's first slot.
        if (cursor >= groupStart) {
            slots.slotCursor = cursor - count;
        }
    }
}
