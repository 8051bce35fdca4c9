/*
 * The renamed composer under its shrunk name; every wrapper made by Composer.of is one.
 */
package unnamed;

public final class je3 extends UiComposer {
    je3(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
