/*
 * LongPredicate that, for kind 0, delegates to a wrapped LongPredicate. For any other kind, it
 * adds the value's bit count to the int[] target's first slot (a bit map cardinality count).
 */
package unnamed;

import java.util.function.LongPredicate;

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
				((int[]) target)[0] += Long.bitCount(n);
				return true;
			}
			case 0: {
				return ((LongPredicate)target).test(n);
			}
		}
	}
}
