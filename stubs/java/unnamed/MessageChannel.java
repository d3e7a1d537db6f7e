// Stand-in for a kotlinx.coroutines internal (gone or internal in the served 1.7.3): a channel, with its default capacity.
package unnamed;

public interface MessageChannel<E> {
    final class Defaults {
        public static int defaultCapacity() {
            return 0;
        }
    }
}
