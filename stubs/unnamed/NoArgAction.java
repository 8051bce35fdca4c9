/* A no-argument click callback (another renamed Function0). */
package unnamed;

public interface NoArgAction extends ActionFunction {
}
