/*
 * Fixes the value at construction; the same instance goes to every listener of one CreateEvent
 * call.
 */
package nahon.comm.event;

/**
 * One event, carrying its value to the listeners.
 */
public class Event<T> {

    private final T event;

    public Event(T event) {
        this.event = event;
    }

    public T GetEvent() {
        return event;
    }
}
