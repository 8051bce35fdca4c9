/* Stand-in for a library buffer of states (renamed): a growable list. */
package unnamed;

public final class StateListBuffer extends java.util.ArrayList {
}
