// Stand-in for a Yandex AppMetrica internal (not served): the SDK's shared components.
package com.yandex.metrica.impl.ob;

public final class AppComponents {
    public static AppComponents getInstance() {
        return null;
    }

    public TaskExecutor getTaskExecutor() {
        return null;
    }
}
