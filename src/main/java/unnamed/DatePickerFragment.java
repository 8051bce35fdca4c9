/*
 * Hosts a material DateSelector's view inside a themed fragment. The theme, selector and
 * constraints are kept in fields, saved into the instance bundle, and restored on recreation. On
 * first creation they are taken from the fragment arguments instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

public final class DatePickerFragment<S> extends BaseFragment
{
    public DateSelector<S> dateSelector;

    public CalendarConstraints calendarConstraints;

    public int themeResId;


    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // These three keys must match those read in onCreate, or restored state comes back as 0 or
        // null.
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A saved bundle wins over the arguments, so a recreated fragment keeps the selector it
        // had rather than its initial one.
        if(bundle == null)
            bundle = getArguments();
        themeResId = bundle.getInt("THEME_RES_ID_KEY");
        dateSelector = (DateSelector)bundle.getParcelable("DATE_SELECTOR_KEY");
        calendarConstraints = (CalendarConstraints)bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The inflater is re-themed with themeResId so the selector's views inflate in that theme.
        // A missing theme key yields 0.
        layoutinflater = layoutinflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        return dateSelector.onCreateTextInputView(layoutinflater, viewgroup, bundle, calendarConstraints, new DateSelectionListener(this, (byte) 1));
    }

    public DatePickerFragment()
    {
    }
}
