/*
 * A renamed library internal: keeps the latest pending emission until the scheduled run emits it.
 */
package unnamed;

public abstract class EmissionBuffer {
    public final Object lock = new Object();
    public Object scheduled;
    public Emission pending;

    public abstract void emit(Emission emission);
}
