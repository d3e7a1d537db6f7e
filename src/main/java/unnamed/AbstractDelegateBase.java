/*
 * Abstract Delegate base; its constructor ignores the given DelegateSource.
 */
package unnamed;

public abstract class AbstractDelegateBase implements Delegate {
    public AbstractDelegateBase(DelegateSource source) {
    }
}
