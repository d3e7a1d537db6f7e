// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): the base of the channel kinds.
package unnamed;

public abstract class AbstractMessageChannel<E> implements MessageChannel<E> {
}
