/*
 * Stand-in for Compose's SlotWriter (renamed), without a gap: groups are rows of five ints in
 * groupArray whose fifth is the index of the group's first slot; slots are kept in slotArray.
 * Addresses equal indexes. deleteSlots removes slots of a group and moves later groups' data back.
 */
package unnamed;

public class GapBuffer {
    public int[] groupArray = new int[0];
    public Object[] slotArray = new Object[0];
    public int slotCount;
    public int parentIndex = -1;
    public int slotCursor;

    public int toGroupAddress(int index) {
        return index;
    }

    public int toSlotAddress(int index) {
        return index;
    }

    /* First slot of the group at an address; a group past the end starts after the last slot. */
    public int slotIndexOf(int[] groups, int address) {
        return address * 5 + 4 < groups.length ? groups[address * 5 + 4] : slotCount;
    }

    public int dataIndexOf(int[] groups, int address) {
        return slotIndexOf(groups, address);
    }

    public void deleteSlots(int start, int count, int group) {
        if (count <= 0) {
            return;
        }
        System.arraycopy(slotArray, start + count, slotArray, start, slotCount - start - count);
        for (int i = slotCount - count; i < slotCount; i++) {
            slotArray[i] = null;
        }
        slotCount -= count;
        for (int g = group + 1; g * 5 + 4 < groupArray.length; g++) {
            groupArray[g * 5 + 4] -= count;
        }
    }
}
