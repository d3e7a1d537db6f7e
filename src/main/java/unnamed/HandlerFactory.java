/*
 * Declares a factory that builds a HandlerWrapper for a given Looper and an optional
 * Handler.Callback, with HandlerFactoryImpl as the shared default.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public interface HandlerFactory {

  HandlerFactory DEFAULT_FACTORY = new HandlerFactoryImpl();

  HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);

}
