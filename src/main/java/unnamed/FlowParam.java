/* The state a scrolling modifier moves (its scrollable state). */
package unnamed;

public interface FlowParam {
}
