// Stand-in for a Yandex AppMetrica internal (not served): runs the SDK's background tasks.
package com.yandex.metrica.impl.ob;

public interface TaskExecutor {
    void execute(Runnable task);
}
