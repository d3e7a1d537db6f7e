/*
 * Abstract source of a Context and of a supplier of an optional result value.
 */
package unnamed;

import android.content.Context;

public abstract class AppContextProvider {
    public abstract Context getContext();

    public abstract DataSupplier<OptionalValue<ResultValue>> getDataFuture();
}
