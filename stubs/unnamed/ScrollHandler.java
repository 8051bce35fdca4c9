package unnamed;

/* Stand-in for the density a lazy layout measured with (renamed). */
public interface ScrollHandler {
}
