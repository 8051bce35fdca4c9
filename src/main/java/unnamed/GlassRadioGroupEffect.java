/* Lifts the checked option of a settings radio group above its neighbours (elevation), lowering the others. */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

public final class GlassRadioGroupEffect {
    private GlassRadioGroupEffect() {
    }

    public static void promoteCheckedToTop(RadioGroup group) {
        float lifted = 2f * group.getResources().getDisplayMetrics().density;
        int checked = group.getCheckedRadioButtonId();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setTranslationZ(child.getId() == checked ? lifted : 0f);
        }
    }
}
