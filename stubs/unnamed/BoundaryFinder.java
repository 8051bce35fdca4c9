/*
 * Finds word boundaries next to non-space characters (a renamed Compose text internal).
 */
package unnamed;

public interface BoundaryFinder {
    int previousNonSpace(int offset);

    int previousNonSpaceFrom(int offset);

    int previousNonSpaceBefore(int offset);

    int nextNonSpace(int offset);
}
