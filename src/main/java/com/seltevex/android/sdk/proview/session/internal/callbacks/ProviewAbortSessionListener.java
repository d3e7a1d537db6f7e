/*
 * Callback for the result of aborting a session: success or an error code.
 */
package com.seltevex.android.sdk.proview.session.internal.callbacks;

import androidx.annotation.Keep;

@Keep
public interface ProviewAbortSessionListener {

    void onSuccess();

    void onFailure(int errorCode);
}
