/*
 * Wraps a ScaledTransform as an element key whose equality and hash depend only on the transform,
 * and creates or updates ParamsState nodes that carry it.
 */
package unnamed;

final class ScaledTransformKey extends ElementBase {
	public final ScaledTransform key;

	public ScaledTransformKey(ScaledTransform scaledTransform) {
		this.key = scaledTransform;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ScaledTransformKey) || !((ScaledTransformKey) obj).key.equals(this.key) || !Cache.defaultValue.equals(Cache.defaultValue)) {
			return false;
		}
		return true;
	}

	@Override
	public final BaseNode createState() {
		return new ParamsState(this.key);
	}

	/**
	 * Overwrites the transform of an existing node in place; the node must be a ParamsState.
	 */
	@Override
	public final void restoreState(BaseNode baseNode) {
		((ParamsState) baseNode).transform = this.key;
	}

	/**
	 * Equal keys give equal hashes because key.hashCode() is the only term that varies.
	 */
	@Override
	public final int hashCode() {
		return (Float.hashCode(-1.0f) + Float.hashCode(-1.0f) * 31 + this.key.hashCode() * 31) * 31;
	}
}
