/*
 * Callback that, given a UiComposer and an Integer, passes its seven stored values to
 * CacheUiComponents.showProgressBar and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class FrameInvoker implements BinaryCallback
{
	public final int slot;
	public final ComposeModifier spec;
	public final boolean flag;
	public final float scale;
	public final long offsetMicros;
	public final long durationMicros;
	public final long periodMicros;

	public FrameInvoker(final int slot, final ComposeModifier spec, final boolean flag, final float scale, final long offsetMicros, final long durationMicros, final long periodMicros, final int n) {
		super();
		this.slot = slot;
		this.spec = spec;
		this.flag = flag;
		this.scale = scale;
		this.offsetMicros = offsetMicros;
		this.durationMicros = durationMicros;
		this.periodMicros = periodMicros;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		((Integer)o2).getClass();
		// The flags argument is recomputed from the same constant on every call, and the first
		// argument must be a UiComposer.
		CacheUiComponents.showProgressBar(this.slot, this.spec, this.flag, this.scale, this.offsetMicros, this.durationMicros, this.periodMicros, (UiComposer)o, BitMaskUtils.adjustFlags(391));
		return Unit.INSTANCE;
	}
}
