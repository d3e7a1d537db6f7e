// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a channel with an unlimited buffer.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnlimitedQueueChannel<E> extends AbstractMessageChannel<E> {
    public UnlimitedQueueChannel(Function1<? super E, Unit> onUndeliveredElement) {
    }
}
