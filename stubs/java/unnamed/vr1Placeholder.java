// Stand-in for kotlinx.coroutines' MissingMainCoroutineDispatcher (private there): the dispatcher that stands for a missing Main dispatcher.
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class vr1Placeholder extends MainCoroutineDispatcher {
    public vr1Placeholder(Throwable cause, String errorHint) {
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
    }
}
