/*
 * Immutable BooleanState holding a fixed boolean; getValue returns it boxed as a Boolean.
 */
package unnamed;

public final class BooleanValue implements BooleanState
{
	public final boolean value;

	public BooleanValue(final boolean value) {
		super();
		this.value = value;
	}

	public final Object getValue() {
		return this.value;
	}
}
