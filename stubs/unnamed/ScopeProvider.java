package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/* Stand-in for lifecycle's viewModelScope (renamed): the served scope seen as a LaunchScope. */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static LaunchScope getScope(ViewModel viewModel) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        return scope::getCoroutineContext;
    }

    public static LaunchScope scopeOf(ViewModel viewModel) {
        return getScope(viewModel);
    }
}
