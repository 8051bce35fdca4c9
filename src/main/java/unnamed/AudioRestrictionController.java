/*
 * Tracks audio restrictions in a map and reports the strongest one present. The constructor builds
 * a scope from the config source and the context flow under a fixed name, then subscribes a
 * RunnableTask to SCOPE events on the bus. currentRestriction checks the stored values for state
 * 3, then 1, then 0.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineName;

public final class AudioRestrictionController {
    public final SessionManager2 dispatcher;
    public final Object lock;
    public final LinkedHashMap restrictionMap;
    public final CoroutineScope2 scope;
    public final CopyOnWriteArrayList listeners;

    public AudioRestrictionController(ControllerContext controllerContext, EventBus eventBus, ConfigSource configSource) {
        this.scope = PreferenceHelper.createScope(FlowBuilder.combine(new NeverRetryFailure(configSource), FlowBuilder.combine(controllerContext.flow, new CoroutineName("CXCP-AudioRestrictionControllerImpl"))));
        this.dispatcher = new SessionManager2((byte) 7);
        this.lock = new Object();
        this.restrictionMap = new LinkedHashMap();
        this.listeners = new CopyOnWriteArrayList();
        // Subscribing last means every field above is set before the bus can run the task.
        eventBus.subscribe(EventKind.SCOPE, new RunnableTask(this, (byte) 6));
    }

    public final RestrictionState currentRestriction() {
        LinkedHashMap linkedHashMap = this.restrictionMap;
        RestrictionState restrictionState = new RestrictionState(3);
        Object obj = this.lock;
        // containsValue compares with equals, so a fresh RestrictionState matches only if equals
        // compares values.
        if (linkedHashMap.containsValue(restrictionState)) {
            return new RestrictionState(3);
        }
        // Empty lock sections act only as memory barriers.
        synchronized (obj) {
        }
        if (linkedHashMap.containsValue(new RestrictionState(1))) {
            return new RestrictionState(1);
        }
        synchronized (obj) {
        }
        if (linkedHashMap.containsValue(new RestrictionState(0))) {
            return new RestrictionState(0);
        }
        synchronized (obj) {
        }
        return null;
    }
}
