/*
 * Raises events asynchronously: raiseEvents logs the count, copies the list and posts a single
 * Runnable to the EventDispatcher taken from the core, and that Runnable calls a() on each event
 * in list order.
 */
package unnamed;

import com.google.firebase.database.core.view.Event;

import java.util.ArrayList;
import java.util.List;

public class EventRaiser {

    public final EventDispatcher eventQueue;

    public final com.google.firebase.database.logging.c logger;

    public EventRaiser(com.google.firebase.database.core.a_2 core) {
        this.eventQueue = core.o();
        this.logger = core.q("EventRaiser");
    }

    public static com.google.firebase.database.logging.c getLogger(EventRaiser raiser) {
        return raiser.logger;
    }

    public void raiseEvents(List<? extends Event> eventsList) {
        // Log strings are built only when logger.f() is true, both here and per event.
        if (this.logger.f()) {
            this.logger.b("Raising " + eventsList.size() + " event(s)");
        }
        // Copying means later changes to the caller's list do not change which events the posted
        // task raises.
        final ArrayList eventsCopy = new ArrayList<>(eventsList);
        this.eventQueue.post(new Runnable() {

            @Override
            public void run() {
                ArrayList<Event> events = eventsCopy;
                for (Event event : events) {
                    if (EventRaiser.getLogger(EventRaiser.this).f()) {
                        EventRaiser.getLogger(EventRaiser.this).b("Raising " + event.toString());
                    }
                    event.a();
                }
            }
        });
    }
}
