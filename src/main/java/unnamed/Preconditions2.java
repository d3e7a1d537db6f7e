package unnamed;

import java.util.Objects;

/**
 * Static validation methods for provided values.
 */
public final class Preconditions2 {
  /**
   * Returns the given instance, throwing a NullPointerException if it is null.
   */
  public static Object requireNonNullProvision(Object instance) {
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Throws an IllegalStateException naming the given class if the instance has not been set.
   */
  public static void requireSet(Object instance, Class<?> key) {
    if (instance == null) {
      // Example: String.class gives "java.lang.String must be set". A class with no canonical
      // name, such as an anonymous one, gives "null must be set".
      throw new IllegalStateException(String.valueOf(key.getCanonicalName()).concat(" must be set"));
    }
  }
}
