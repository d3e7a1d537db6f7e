// Stand-in for a Yandex AppMetrica internal (not served): takes events of one type.
package com.yandex.metrica.impl.ob;

public interface EventListener<T> {
    void onEvent(T event);
}
