/*
 * Builds the main coroutine dispatcher from a MainDispatcherFactory. Any failure is turned into a
 * vr1Placeholder dispatcher that carries the cause and the factory's hint. With assertionsEnabled
 * set to true in the static block, createDispatcherError returns that placeholder instead of
 * throwing, so a failing factory does not throw at creation time.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherUtilsKt {
    public static final boolean assertionsEnabled;

    static {
        assertionsEnabled = true;
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask nulls th, bit 2 nulls hint, and handler is
     * ignored.
     */
    public static vr1Placeholder createDispatcherError$default(Throwable th, String hint, int mask, Object handler) {
        if ((mask & 1) != 0) {
            th = null;
        }
        if ((mask & 2) != 0) {
            hint = null;
        }
        return createDispatcherError(th, hint);
    }

    /**
     * When assertionsEnabled is false, a given cause is rethrown unchanged, and without a cause an
     * IllegalStateException about the missing module is thrown. The KotlinNothingValueException
     * only satisfies the return type.
     */
    public static final vr1Placeholder createDispatcherError(Throwable th, String hint) {
        if (assertionsEnabled) {
            return new vr1Placeholder(th, hint);
        }
        if (th != null) {
            throw sneakyThrow(th);
        }
        throwMissingMainDispatcher();
        throw new KotlinNothingValueException();
    }

    /**
     * Declared to return Void but always throws.
     */
    public static final Void throwMissingMainDispatcher() {
        StringBuilder sb = new StringBuilder();
        sb.append("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version");
        sb.append(" as 'kotlinx-coroutines-core'");
        throw new IllegalStateException(sb.toString());
    }

    public static final MainCoroutineDispatcher createMainDispatcher(MainDispatcherFactory mainDispatcherFactory, List<? extends MainDispatcherFactory> list) {
        MainCoroutineDispatcher mainDispatcher;
        // Any Throwable from createDispatcher, Errors included, is caught, so the caller receives
        // a dispatcher object carrying the failure instead of an exception.
        try {
            mainDispatcher = mainDispatcherFactory.createDispatcher(list);
        } catch (Throwable th) {
            mainDispatcher = createDispatcherError(th, mainDispatcherFactory.hintOnError());
        }
        return mainDispatcher;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        // Callers write throw sneakyThrow(...) only to tell the compiler that the path ends.
        throw (T) thrown;
    }
}
