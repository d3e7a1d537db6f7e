/*
 * A growable FIFO queue backed by a circular array whose size stays a power of two, so indices
 * wrap with a bit mask; dequeue returns null when the queue is empty.
 */
package unnamed

class RingQueue<T : Any> {
    private var items: Array<Any?> = arrayOfNulls(16)
    private var head = 0
    private var tail = 0
    fun enqueue(e: T) {
        items[tail] = e
        val modMask = items.size - 1
        // Parsed as (tail + 1) and modMask, so with 16 slots a tail of 15 wraps to 0.
        tail = tail + 1 and modMask
        if (tail == head) grow()
    }

    // doubles the capacity, moving the queued items to the front in order
    fun grow() {
        val length = items.size
        val expanded =
            arrayOfNulls<Any>(length shl 1)
        items.copyInto(expanded, 0, head, items.size)
        items.copyInto(expanded, items.size - head, 0, head)
        items = expanded
        head = 0
        tail = length
    }

    val isEmpty: Boolean
        get() = head == tail

    fun dequeue(): T? {
        if (head == tail) return null
        val result = items[head]
        items[head] = null
        val modMask = items.size - 1
        head = head + 1 and modMask
        return result as T
    }
}
