package unnamed;

/**
 * Interface instance storage.
 */
public interface InstanceHolder {

     /**
      * An interface field is implicitly public static final, so it is created once when the
      * interface is initialized.
      */
     InstanceHolder DEFAULT_INSTANCE = new DefaultInstanceHolder();
}
