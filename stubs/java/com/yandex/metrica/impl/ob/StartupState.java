// Stand-in for a Yandex AppMetrica internal (not served): the state the startup request returned.
package com.yandex.metrica.impl.ob;

public final class StartupState {
    public CollectingFlags collectingFlags;
    public boolean restricted;

    public static final class CollectingFlags {
        public boolean advertisingIdEnabled;
    }
}
