/*
 * Delivers a value synchronously to every registered listener: CreateEvent wraps it in one shared
 * Event and calls the listeners in registration order on the caller's thread.
 */
package nahon.comm.event;

import java.util.ArrayList;

/**
 * Keeps listeners and hands every created event to each of them, in the order they registered.
 */
public class EventCenter<T> {

    private final ArrayList<EventListener<T>> listeners = new ArrayList<>();

    public void RegisterListener(EventListener<T> listener) {
        listeners.add(listener);
    }

    public void CreateEvent(T value) {
        Event<T> event = new Event<>(value);
        for (EventListener<T> listener : listeners) {
            listener.receiveEvent(event);
        }
    }
}
