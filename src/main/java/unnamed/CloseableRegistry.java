/* A view model created by reflection; hands on to androidx's ViewModel. */
package unnamed;

public abstract class CloseableRegistry extends androidx.lifecycle.ViewModel {
}
