/*
 * Persists the area chosen in a spinner to SharedPreferences under selected_area, and clears any
 * error shown on the selected row's TextView.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AreaSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ArrayList areaNames;
    public final ValueHolder3 preferences;

    public AreaSpinnerListener(MainActivity mainActivity, ArrayList arrayList, ValueHolder3 preferenceHolder) {
        this.areaNames = arrayList;
        this.preferences = preferenceHolder;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        View view2 = view;
        // position indexes areaNames directly, so the list must follow the spinner's item order; a
        // shorter list throws IndexOutOfBoundsException.
        String str = (String) this.areaNames.get(position);
        // preferences.value must hold a SharedPreferences. apply() writes asynchronously, so this
        // returns before the value reaches disk.
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.value).edit();
        edit.putString("selected_area", str).apply();
        if (view2 instanceof TextView) {
            TextView tv = (TextView) view2;
            tv.setError(null);
        }
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = MainActivity.numberUnitPattern;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
