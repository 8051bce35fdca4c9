/*
 * Stand-in for zip4j's extract-all task parameters (renamed in this app): the reading options and
 * the output folder.
 */
package unnamed;

public final class ExtractParams {
    public Object config;
    public Object outputPath;

    public ExtractParams(Object outputPath, Object config) {
        this.outputPath = outputPath;
        this.config = config;
    }
}
