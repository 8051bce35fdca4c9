/* Stand-in for WorkManager's constraints state base (renamed); its subclasses are the states. */
package unnamed;

public abstract class gz1 {
}
