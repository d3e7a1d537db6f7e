/*
 * Lookup table from each BufferOverflow constant's ordinal to a case number for switching on the
 * enum: SUSPEND is 1, DROP_LATEST 2, DROP_OLDEST 3, and any other slot stays 0.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferOverflowMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = new int[BufferOverflow.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.SUSPEND.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.DROP_LATEST.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[BufferOverflow.DROP_OLDEST.ordinal()] = 3;
    }
}
