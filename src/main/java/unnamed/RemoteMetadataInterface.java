/*
 * Binder interface type that adds no methods beyond IInterface's asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteMetadataInterface extends IInterface {
}
