/* Receives taps on the bottom navigation bar's items. */
package unnamed;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationListener extends NavigationBarView.OnItemSelectedListener {
}
