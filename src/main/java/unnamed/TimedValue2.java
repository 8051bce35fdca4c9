/*
 * TimedNode that carries one arbitrary value; copyFrom overwrites it from another node, and
 * cloneAt copies it under a new id.
 */
package unnamed;

public final class TimedValue2 extends TimedNode
{
	public Object value;

	public TimedValue2(final long id, final Object value) {
		super(id);
		this.value = value;
	}

	@Override
	public final void copyFrom(final TimedNode timedNode) {
		// A null node throws NullPointerException here, and a node that is not a TimedValue2 fails
		// at the cast.
		timedNode.getClass();
		this.value = ((TimedValue2)timedNode).value;
	}

	@Override
	public final TimedNode cloneAt(final long id) {
		return new TimedValue2(id, this.value);
	}
}
