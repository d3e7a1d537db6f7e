// Stand-in for a Yandex AppMetrica internal (not served): the SDK's event bus.
package com.yandex.metrica.impl.ob;

public final class EventBus {
    public static EventBus getInstance() {
        return null;
    }

    public <T> void subscribe(Object subscriber, Class<T> eventClass, EventListener<T> listener) {
    }

    public void post(Object event) {
    }
}
