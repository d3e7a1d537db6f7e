package unnamed;

/**
 * Looks up the full extension registry by reflection when it is available.
 */
public final class ExtensionRegistryLoader {
  /**
   * Null when com.google.protobuf.ExtensionRegistry is not on the classpath.
   */
  public static final Class<?> registryClass = loadRegistryClass();

  public static com.google.protobuf.ExtensionRegistryLite getEmptyRegistry() {
    com.google.protobuf.ExtensionRegistryLite accessor = invokeRegistryMethod("getEmptyRegistry");
    // Falls back to the lite empty registry when the class or method is missing or the reflective
    // call fails.
    return accessor == null ? com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry() : accessor;
  }

  public static final com.google.protobuf.ExtensionRegistryLite invokeRegistryMethod(String methodName) {
    if (registryClass == null) {
      return null;
    }
    try {
      // The method is static and takes no arguments, so it is invoked with a null receiver.
      return (com.google.protobuf.ExtensionRegistryLite) registryClass.getDeclaredMethod(methodName).invoke(null);
    } catch (Exception e) {
      return null;
    }
  }

  public static Class<?> loadRegistryClass() {
    try {
      return Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
