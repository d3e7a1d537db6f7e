// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a channel that keeps only the latest element.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LatestValueChannel<E> extends AbstractMessageChannel<E> {
    public LatestValueChannel(Function1<? super E, Unit> onUndeliveredElement) {
    }
}
