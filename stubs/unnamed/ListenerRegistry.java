/*
 * A renamed AndroidX internal: the owner of a lifecycle (a) that observers are added to (c) and
 * removed from (k).
 */
package unnamed;

public class ListenerRegistry {
    public LifecycleHandle a;
}
