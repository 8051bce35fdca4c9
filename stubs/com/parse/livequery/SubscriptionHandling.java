/*
 * Stand-in for Parse LiveQuery's subscription handle (not served): the callbacks registered for
 * each kind of event on one subscribed query.
 */
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SubscriptionHandling<T extends ParseObject> {
    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    public final ParseQuery<T> query;
    public final int requestId;
    /**
     * This stub keeps only per-event callbacks, whereas the Parse LiveQuery handle also takes
     * error, subscribe and unsubscribe callbacks.
     */
    private final Map<Event, List<HandleEventCallback<T>>> callbacks = new EnumMap<>(Event.class);

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public synchronized SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        List<HandleEventCallback<T>> list = callbacks.get(event);
        if (list == null) callbacks.put(event, list = new ArrayList<>());
        list.add(callback);
        return this;
    }

    synchronized void dispatch(Event event, T object) {
        List<HandleEventCallback<T>> list = callbacks.get(event);
        if (list == null) return;
        for (HandleEventCallback<T> callback : new ArrayList<>(list)) callback.onEvents(query, event, object);
    }
}
