/* Stand-in for material's date picker fragment base (renamed; package-private there): a Fragment that keeps the listeners told when its selection changes. */
package unnamed;

import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import java.util.LinkedHashSet;

public abstract class BaseFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> onSelectionChangedListeners = new LinkedHashSet<>();
}
