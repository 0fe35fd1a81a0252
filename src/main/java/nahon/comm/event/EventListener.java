/*
 * The callback that EventCenter invokes once per created event, on the creating thread.
 */
package nahon.comm.event;

public interface EventListener<T> {

    void receiveEvent(Event<T> event);
}
