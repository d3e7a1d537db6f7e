// Stand-in for a Yandex AppMetrica internal (not served): wraps a listener for the event bus.
package com.yandex.metrica.impl.ob;

public final class EventListenerBuilder<T> {
    public static <T> EventListenerBuilder<T> of(EventListener<T> listener) {
        return null;
    }

    public EventListener<T> build() {
        return null;
    }
}
