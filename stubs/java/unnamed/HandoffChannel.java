// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a channel without a buffer.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandoffChannel<E> extends AbstractMessageChannel<E> {
    public HandoffChannel(Function1<? super E, Unit> onUndeliveredElement) {
    }
}
