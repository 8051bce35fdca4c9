/*
 * Callback that binds a holder to the item at a given position.
 */
package unnamed;

public interface ViewBinder {
  void bind(ItemHolder holder, int position);
}
