// Stand-in for a Yandex AppMetrica internal (not served): the registry of the SDK's components.
package com.yandex.metrica.impl.ob;

public final class AppComponentRegistry {
    public static AppComponentRegistry getInstance() {
        return null;
    }

    public ExecutorProvider getExecutorProvider() {
        return null;
    }

    public interface ExecutorProvider {
        TaskExecutor getTaskExecutor();
    }
}
