// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a channel with a fixed-size buffer.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ArrayBackedChannel<E> extends AbstractMessageChannel<E> {
    public ArrayBackedChannel(int capacity, BufferOverflow onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
    }
}
