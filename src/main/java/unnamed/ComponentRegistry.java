/*
 * Keeps the ComponentListeners given to addListener in one list, and offers a static initialize
 * that hands the Context to ContextInitializer's shared instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayList;
import java.util.Collection;

public class ComponentRegistry {

  /**
   * ArrayList keeps listeners in insertion order and accepts duplicates and null.
   */
  public final Collection<ComponentListener> listeners = new ArrayList<>();

  public ComponentRegistry() {
    new ArrayList<>();
    new ArrayList<>();
  }

  @KeepForSdk
  public static void initialize(final Context context) {
    ContextInitializer.getInstance().initialize(context);
  }

  public final void addListener(ComponentListener listener) {
    listeners.add(listener);
  }
}
