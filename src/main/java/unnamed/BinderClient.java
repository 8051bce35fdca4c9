/*
 * Concrete BinderBase that passes its binder, string and byte arguments unchanged to the
 * superclass constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderBase
{
	public BinderClient(final IBinder binder, final String s, final byte b) {
		super(binder, s, b);
	}
}
