/* A node of a source tree; no children makes it a leaf match. */
package unnamed;

import java.util.ArrayList;

public class SourceNode {
    public ArrayList children;
}
