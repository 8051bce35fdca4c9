/*
 * R8-merged action. Kind 14 runs a prepared DELETE/UPDATE whose first parameter is a team id and
 * whose next parameters are a list of values, and returns the number of changed rows. Kind 12
 * is the settings screen's switch for the vertical date layout: it stores the choice in both
 * preference files and in the screen state.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class ProductBatchUpdate implements ConfigAction, ChangeCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ProductBatchUpdate(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        if (kind == 12) {
            boolean vertical = Boolean.TRUE.equals(input);
            ((MutableValue) first).setValue(vertical);
            for (Object prefs : new Object[]{second, third}) {
                if (prefs != null) {
                    ((SharedPreferences) prefs).edit().putBoolean("vertical_date_layout", vertical).apply();
                }
            }
            return null;
        }
        SQLiteConnection connection = (SQLiteConnection) input;
        SQLiteStatement st = connection.prepare((String) first);
        try {
            TeamDao.bind(st, 1, (String) second);
            List<String> values = (List<String>) third;
            if (values == null) {
                st.bindNull(2);
            } else {
                for (int i = 0; i < values.size(); i++) {
                    TeamDao.bind(st, i + 2, values.get(i));
                }
            }
            st.step();
        } finally {
            st.close();
        }
        SQLiteStatement changes = connection.prepare("SELECT changes()");
        try {
            return changes.step() ? (int) changes.getLong(0) : 0;
        } finally {
            changes.close();
        }
    }
}
