/*
 * Mutable holder for one ValueRef, which stays null until a caller assigns it.
 */
package unnamed;

public final class ValueHolder4
{
	public ValueRef value;

	public ValueHolder4() {
		super();
	}
}
