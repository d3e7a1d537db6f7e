// Stand-in for Firebase Analytics measurement (play-services-measurement, not served): only what the app's files call.
package com.google.android.gms.measurement.internal;

import android.content.Context;

/** The measurement service. */
public class m {
    public Log d() {
        return null;
    }

    public Context y() {
        return null;
    }

    public void v() {
    }

    public t a() {
        return null;
    }

    /** The service's log and its levels. */
    public static class Log {
        public Log p() {
            return null;
        }

        public Log r() {
            return null;
        }

        public Log t() {
            return null;
        }

        public void a(String message) {
        }

        public void b(String message, Object value) {
        }
    }
}
