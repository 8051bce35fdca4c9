/*
 * LongPredicate that, for kind 0, delegates to a wrapped LongPredicate. For any other kind, it
 * passes the target as an int[], together with the value, to SetOperations.b.
 */
package unnamed;

import java.util.function.LongPredicate;

import org.apache.commons.collections4.bloomfilter.SetOperations;

public final class BitTestPredicate implements LongPredicate
{
	public final byte kind;
	public final Object target;

	/**
	 * The target's type must fit kind, or test throws ClassCastException.
	 */
	public BitTestPredicate(final Object target, final byte kind)
	{
		this.kind = kind;
		this.target = target;
	}

	public final boolean test(final long n) {
		final byte kind = this.kind;
		final Object target = this.target;
		switch (kind) {
			default: {
				return SetOperations.b((int[])target, n);
			}
			case 0: {
				return ((LongPredicate)target).test(n);
			}
		}
	}
}
