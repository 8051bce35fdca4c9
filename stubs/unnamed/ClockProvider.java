package unnamed;

/* Stand-in for a component's clock dependency (renamed). */
public interface ClockProvider {
}
