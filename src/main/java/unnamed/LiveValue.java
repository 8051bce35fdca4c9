/* A source whose current value can be read. */
package unnamed;

public interface LiveValue extends SourceHandle {
    Object getValue();
}
