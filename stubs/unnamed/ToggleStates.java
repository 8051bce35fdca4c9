package unnamed;

/* Stand-in for Compose's ToggleableState (renamed). */
public enum ToggleStates {
    On, Off, Indeterminate
}
