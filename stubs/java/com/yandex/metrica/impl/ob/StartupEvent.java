// Stand-in for a Yandex AppMetrica internal (not served): posted when the startup state arrives.
package com.yandex.metrica.impl.ob;

public final class StartupEvent {
    public StartupState startupState;
}
