/* How a scrolling modifier settles after a fling (its fling behavior). */
package unnamed;

public interface FlowStrategy {
}
