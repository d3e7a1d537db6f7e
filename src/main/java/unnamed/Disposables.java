/*
 * Static helpers that produce RxJava Disposable instances: one already disposed, and others that
 * run a given Action or Runnable when disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables
{
    public static Disposable disposed()
    {
        return EmptyDisposable.INSTANCE;
    }
    
    public static Disposable empty()
    {
        // Unlike disposed(), this gives a new instance that starts undisposed and runs a no-op
        // runnable when disposed.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }
    
    public static Disposable fromAction(Action paramAction)
    {
        // A null argument fails here with a NullPointerException carrying "run is null", before
        // any disposable is built.
        ObjectHelper.requireNonNull(paramAction, "run is null");
        return io.reactivex.disposables.Disposables.fromAction(paramAction);
    }
    
    public static Disposable fromRunnable(Runnable paramRunnable)
    {
        ObjectHelper.requireNonNull(paramRunnable, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(paramRunnable);
    }
}
