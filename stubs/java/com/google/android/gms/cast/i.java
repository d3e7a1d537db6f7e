// Stand-in for the Cast framework (play-services-cast-framework 21.2.0 is served, but not under this shrunk name): only what the app's files call.
package com.google.android.gms.cast;

import com.google.android.gms.tasks.Task;

/** The Cast client of a session. */
public interface i {
    void S0(String namespace);

    void U0(String namespace, a_2.d callback);

    void U(String sessionId);

    Task V0(String applicationId, LaunchOptions launchOptions);
}
