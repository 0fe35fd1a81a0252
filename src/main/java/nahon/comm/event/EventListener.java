package nahon.comm.event;

public interface EventListener<T> {

    void recevieEvent(Event<T> event);
}
