/*
 * Picks a channel implementation from a capacity code and an overflow policy. A mask-driven
 * overload fills in defaults for left-out arguments. The one-argument createChannel goes through
 * createChannelWithDefaults, which substitutes those defaults and then calls the three-argument
 * createChannel that makes the choice.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactory {
    public static final <E> MessageChannel<E> createChannel(int capacity) {
        // Mask 6 sets bits 2 and 4, so the overflow policy becomes SUSPEND and the
        // undelivered-element callback becomes null, while the capacity is kept as given.
        return createChannelWithDefaults(capacity, null, null, 6, null);
    }

    public static final <E> MessageChannel<E> createChannel(int capacity, BufferOverflow onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
        boolean suspendOnOverflow = true;
        // Capacity -2 uses the default capacity only under SUSPEND; any other policy gets an array
        // channel of size 1.
        if (capacity == -2) {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                suspendOnOverflow = false;
            }

            return new ArrayBackedChannel(suspendOnOverflow ? MessageChannel.Defaults.defaultCapacity() : 1, onBufferOverflow, onUndeliveredElement);
        } else if (capacity == -1) {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                suspendOnOverflow = false;
            }

            if (!suspendOnOverflow) {
                String message = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
                throw new IllegalArgumentException(message);
            } else {
                return (AbstractMessageChannel) (new LatestValueChannel(onUndeliveredElement));
            }
        } else if (capacity == 0) {
            return onBufferOverflow == BufferOverflow.SUSPEND ? (AbstractMessageChannel) (new HandoffChannel(onUndeliveredElement)) : (AbstractMessageChannel) (new ArrayBackedChannel(1, onBufferOverflow, onUndeliveredElement));
        } else {
            return capacity == Integer.MAX_VALUE ? (AbstractMessageChannel) (new UnlimitedQueueChannel(onUndeliveredElement)) : (AbstractMessageChannel) (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST ? new LatestValueChannel(onUndeliveredElement) : new ArrayBackedChannel(capacity, onBufferOverflow, onUndeliveredElement));
        }
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static MessageChannel createChannelWithDefaults(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }

        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }

        if ((mask & 4) != 0) {
            onUndeliveredElement = (Function1) null;
        }

        return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
