package unnamed;

/**
 * Singleton d85 whose a method always throws whatever n30.i builds from the value. Its static
 * block runs nested kg9 calls once, at class load.
 */
public final class ErrorThrower3 implements d85 {

	public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

	static {
		kg9.k(
				kg9.e(dj9.class,
						kg9.i(
								kg9.e(dj9.class,
										kg9.i(
												kg9.e(dj9.class,
														new ri9(1)),
												2)),
										3)));
	}

	@Override
	public final void a(Object value, Object context) {
		throw n30.i(value);
	}
}
