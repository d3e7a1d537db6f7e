/*
 * Gives access to a Context and to an Activity that may be null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

public interface ContextProvider2 {

    Context getContext();

    @Nullable
    Activity getActivity();

}
