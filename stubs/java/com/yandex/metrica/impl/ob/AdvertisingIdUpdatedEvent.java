// Stand-in for a Yandex AppMetrica internal (not served): posted when the advertising id changes.
package com.yandex.metrica.impl.ob;

public final class AdvertisingIdUpdatedEvent {
    public AdvertisingIdUpdatedEvent(String advertisingId) {
    }
}
