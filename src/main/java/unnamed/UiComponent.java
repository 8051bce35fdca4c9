/* Marks the holders of the screens' shared composable pieces (CacheUiComponents). */
package unnamed;

public interface UiComponent {
}
