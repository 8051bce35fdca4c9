/*
 * Fixed two-way table between ar5 priorities and the ints 0, 1 and 2, built once in a static
 * initializer. The SparseArray is derived from the HashMap, so values must stay unique or a later
 * key would overwrite an earlier one.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static final SparseArray priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(ar5.DEFAULT, 0);
        valueByPriority.put(ar5.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(ar5.HIGHEST, Integer.valueOf(2));
        for (Object obj : valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get((ar5) obj)).intValue(), (ar5) obj);
        }
    }

    public static int getValue(ar5 priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num == null) {
            // If fail returns, an unmapped priority yields 0.
            ExceptionUtil.fail(priority, "PriorityMapping is missing known Priority value ");
            num = 0;
        }
        return num;
    }

    public static ar5 getPriority(int value) {
        ar5 priority = (ar5) priorityByValue.get(value);
        if (priority == null) {
            // If Checks.fail returns, null is returned for an unmapped value such as 3.
            Checks.fail(ClassBinder.concat(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
