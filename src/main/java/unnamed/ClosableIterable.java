/*
 * Single-method interface whose iterator() returns an ry over its elements.
 */
package unnamed;

public interface ClosableIterable<E>
{
    ry<E> iterator();
}
