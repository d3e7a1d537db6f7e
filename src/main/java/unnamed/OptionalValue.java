/*
 * Serializable optional value: absent() returns the shared Absent singleton cast to the requested
 * type, and of() wraps a value in a new Present.
 */
package unnamed;

import java.io.Serializable;

public abstract class OptionalValue<T>
        implements Serializable
{
    public abstract T get();
    
    public abstract boolean isPresent();

    /**
     * Gives the same answer as isPresent.
     */
    public boolean isAvailable() {
        return isPresent();
    }
    
    public static <T> OptionalValue<T> absent()
    {
        return (OptionalValue<T>) Absent.INSTANCE;
    }
    
    public static <T> OptionalValue<T> of(T paramT)
    {
        return new Present<>(paramT);
    }
}
