/* Something that a scroll-to-index step works on (a lazy grid's state, a paged store). */
package unnamed;

public interface ScrollableModel {
}
